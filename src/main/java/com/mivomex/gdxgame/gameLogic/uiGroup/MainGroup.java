package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

/**
 * The main menu: gold, diamond and star counters, the selected role and pet, and the buttons to
 * the roles, pets, shop, tasks, world map, event mode, settings and the next run. Each button
 * calls its abstract method; the screen that mounts the group does the switch.
 */
public abstract class MainGroup extends GGroupEx {

    public MainGroup() {
        addActor(new MyImage(PAK_ASSETS.IMG_B1));
        SpineActor role = new SpineActor(MyUItools.roleSpine_home[MyData.gameData.getRoleSelectId()]);
        role.setAnimation(0, State.animation.toString(), true);
        role.setPosition(560, 330);
        addActor(role);
        // -1 is no pet.
        if (MyData.gameData.getPetSelectId() != -1) {
            SpineActor pet = new SpineActor(MyUItools.petSpine_home[MyData.gameData.getPetSelectId()]);
            pet.setAnimation(0, State.animation.toString(), true);
            pet.setPosition(780, 470);
            addActor(pet);
        }
        addMoney(this, onTap(19, this::toShop));
        addActor(new MyImage(PAK_ASSETS.IMG_MAJOR005, 560, 13, 0));
        GNumSprite star = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, MyData.gameData.getScore(), -3, 4);
        star.setPosition(692, 48);
        addActor(star);

        addButton(this, new MyImgButton(PAK_ASSETS.IMG_MAJOR008, 87, 633.5f, "role", 4), 19, this::toJueSe);
        addButton(this, new MyImgButton(PAK_ASSETS.IMG_MAJOR009, 247, 633.5f, "pet", 4), 19, this::toPet);
        addButton(this, new MyImgButton(PAK_ASSETS.IMG_MAJOR010, 407, 633.5f, "shop", 4), 19, this::toShop);
        addButton(this, new MyImgButton(PAK_ASSETS.IMG_MAJOR011, 567, 633.5f, "task", 4), 19, this::toTask);
        addButton(this, new MyImgButton(PAK_ASSETS.IMG_MAJOR002, 727, 633.5f, "set", 4), 19,
                () -> GStage.addToUILayer(GUILayer.top, new SettingGroup()));
        MyImgButton start = new MyImgButton(PAK_ASSETS.IMG_MAJOR006, 1112, 642, "start", 4);
        start.standOut(1.05f);
        addButton(this, start, 61, this::start);

        // The earth and the event mode are skeletons, which take no touches: an invisible actor
        // over each takes the tap.
        SpineActor earth = new SpineActor(PAK_ASSETS.SPINE_HOME_EARTH);
        earth.setAnimation(0, State.animation.toString(), true);
        earth.setPosition(1117, 380);
        addActor(earth);
        Actor world = new Actor();
        world.setBounds(1017, 290, 200, 180);
        addButton(this, world, 19, this::toWorld);

        // The event mode shows once FxbTeachOpen has opened it, also while this menu is up.
        GGroupEx hdms = new GGroupEx() {
            @Override
            public void act(float delta) {
                super.act(delta);
                setVisible(MyData.hdmsdata.isTeachFXBOpen());
            }
        };
        hdms.setVisible(MyData.hdmsdata.isTeachFXBOpen());
        SpineActor hd = new SpineActor(PAK_ASSETS.SPINE_HUODONGMOSHI);
        hd.setAnimation(0, State.animation.toString(), true);
        hd.setPosition(1120, 520);
        hdms.addActor(hd);
        Actor hdTouch = new Actor();
        hdTouch.setBounds(1000, 480, 240, 80);
        addButton(hdms, hdTouch, 19, this::toHDMS);
        addActor(hdms);
    }

    private void addButton(Group parent, Actor button, int sound, Runnable onTap) {
        button.addListener(onTap(sound, onTap));
        parent.addActor(button);
    }

    /** A listener that plays sound on press and runs r on release. */
    public static MyInputListener onTap(final int sound, final Runnable r) {
        return new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(sound);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                r.run();
            }
        };
    }

    /** The close button at the top right, which takes back, and the money bars (see addMoney). */
    static void addTopBar(Group group, Runnable back, Runnable toShop) {
        MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1225, 60, "x", 4);
        close.addListener(onTap(62, back));
        group.addActor(close);
        addMoney(group, onTap(19, toShop));
    }

    /**
     * Gold and diamond bars at the top left, each with a "+" that takes toShop. The counts follow
     * the save data every frame.
     */
    static void addMoney(Group group, MyInputListener toShop) {
        for (int i = 0; i < 2; i++) {
            final boolean gold = i == 0;
            group.addActor(new MyImage(gold ? 251 : 252, 10 + i * 275, 16, 0));
            GNumSprite num = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) (gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond()), -3, 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) (gold ? MyData.gameData.getGold() : MyData.gameData.getDiamond()));
                }
            };
            num.setPosition(140 + i * 275, 48);
            group.addActor(num);
            MyImgButton add = new MyImgButton(PAK_ASSETS.IMG_MAJOR001, 250 + i * 275, 48, gold ? "addGold" : "addDiam", 4);
            add.addListener(toShop);
            group.addActor(add);
        }
    }

    /**
     * Whether an owned role can be upgraded now (see JueSeGroup.canUp).
     */
    public static boolean isJueSeUp() {
        for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
            if (JueSeGroup.canUp(i))
                return true;
        }
        return false;
    }

    public abstract void toWorld();

    public abstract void shiYongStart();

    public abstract void toTask();

    public abstract void toShop();

    public abstract void toPet();

    public abstract void toJueSe();

    public abstract void start();

    public abstract void toHDMS();
}
