/*
 * Plays the opponent search: a panel pops in with the player's head in slot 0 and nine empty slots
 * that fill one per round with random heads. Each drawn head index is recorded in the static
 * headId list, which FxbRankingEx later reads for portraits, so a completed search leaves ten
 * entries. After the ninth round the cancel button fades, the abstract refresh runs and the panel
 * closes and removes itself. Cancel closes it early without calling refresh.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.action.exAction.MyDelayAction;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.mivomex.gdxgame.core.action.exAction.GSimpleAction.simpleAction;

public abstract class FxbSerch extends Group {
    //    玩家头像数据
    public static ArrayList<Integer> headId = new ArrayList<>();

    /**
     * Next slot to fill; starts at 1 because slot 0 holds the player, and matches headId.size()
     * each time the round action runs, so add appends at index num.
     */
    public int num = 1;

    public FxbSerch() {
        init();
    }

    public void init() {
        // Cleared before the player's id goes in, so every search starts from a fresh list.
        headId.clear();
        headId.add(MyData.gameData.getRoleSelectId());//第一个永远是自己
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(sequence(alpha(0), alpha(0.7f, 0.3f)));
        Group group = new Group();
        // Pivot is screen centre (640, 360), so the panel grows from scale 0 to 1 there over 0.3
        // s.
        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(scaleTo(1, 1, 0.3f, Interpolation.swingOut));


        MyImage base = new MyImage(PAK_ASSETS.IMG_HDMS12, 640, 326, 4);
        MyImage me = new MyImage(MyUItools.headPAK[MyData.gameData.getRoleSelectId()], 423, 368, 4);
        MyImage meT = new MyImage(PAK_ASSETS.IMG_HDMS08, 423, 360, 4);
        MyImage serch = new MyImage(PAK_ASSETS.IMG_HDMS10, 660, 545, 4);
        MyImage serch1 = new MyImage(PAK_ASSETS.IMG_HDMS11, 540, 545, 4);
        serch1.setOrigin(serch1.getWidth() / 2, serch1.getHeight() / 2);
        serch1.addAction(repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 5)));


        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_HDMS09, 640, 650, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                close(mengban, group);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });


        group.addActor(base);
        group.addActor(me);
        group.addActor(meT);
        group.addActor(cancel);
        group.addActor(serch);
        group.addActor(serch1);


        // Slot n sits at x = 423 + (n % 5) * 109 and y = 368 + (n / 5) * 100, two rows of five;
        // e.g. slot 7 lands at (641, 468). Slot 0 is skipped since the player's head fills it.
        for (int i = 1; i < 10; i++) {
            MyImage headBase = new MyImage(PAK_ASSETS.IMG_HDMS07, 423 + (i % 5) * 109, 368 + (i / 5) * 100, 4);
            group.addActor(headBase);
        }
        addActor(mengban);
        addActor(group);

        addPeoPle(mengban, group, cancel);

    }

    /**
     * Mask and panel fade over 0.3 s while the panel shrinks to 0.1; only after the shrink does
     * the last action hide the panel and remove and clear this group.
     */
    public void close(MyImage mengban, Group group) {
        mengban.addAction(alpha(0, 0.3f));
        Action a = simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                group.setVisible(false);
                FxbSerch.this.remove();
                FxbSerch.this.clear();
                return true;
            }
        });
        Action b = scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
        Action c = alpha(0, 0.3f);
        group.addAction(parallel(c, sequence(b, a)));
    }

    public void addPeoPle(final MyImage mengban, final Group group, final MyImgButton cancel) {
        Action d = MyDelayAction.delay(2, 0.1f, 0.9f);
        Action e = simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                cancel.addAction(alpha(0, 0.3f));
                return true;
            }
        });
        Action f = Actions.delay(1);
        Action g = simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                refresh();
                close(mengban, group);
                return true;


            }
        });
        Action h = simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                int headKid;
                headKid = GTools.getRandom(0, MyUItools.headPAK.length - 1);
                MyImage head = new MyImage(MyUItools.headPAK[headKid], 423 + (num % 5 * 109), 368 + (num / 5) * 100, 4);
                group.addActor(head);
                headId.add(headKid);


                // With 30% chance another head replaces slot underN, which is num - 1 or num but
                // never below 1, so the player's slot 0 is never overwritten; the new image is
                // stacked over the old one and headId updated to match.
                if (Math.random() > 0.7f) {
                    int underN = Math.max(1, GTools.getRandom(num - 1, num));
                    headKid = GTools.getRandom(0, MyUItools.headPAK.length - 1);

                    MyImage head1 = new MyImage(MyUItools.headPAK[headKid], 423 + (underN % 5 * 109), 368 + (underN / 5) * 100, 4);
                    group.addActor(head1);
                    headId.set(underN, headKid);
                }

                // After the nine rounds num is 10.
                num++;
                return true;
            }
        });

        // Nine rounds of delay d then head h, then e fades cancel, f waits 1 s and g runs refresh
        // before closing.
        group.addAction(sequence(repeat(9, sequence(d, h)), e, f, g));
    }


    /**
     * Called once the search finishes, just before the panel closes.
     */
    public abstract void refresh();
}
