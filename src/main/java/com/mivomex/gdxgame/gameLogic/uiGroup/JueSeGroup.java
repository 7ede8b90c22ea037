package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

/**
 * The roles: a row of cards, one per role, paged with the arrows. Under the middle card, for an
 * owned role: choose takes it into the team as the main role (the main role before becomes the
 * second), select chooses it and leaves, upgrade spends fragments on a level. Roles 4 and 9 are
 * bought. In event mode choosing fills the event team of up to four roles.
 */
public abstract class JueSeGroup extends GGroupEx {
    /** When not 0, the x of the row of cards at the start instead of the given role's; used once. */
    public static float groupPartentOffX;
    private static final int CARD = 780;
    private final int[] roleBase = {79, 79, 79, 80, 80, 80, 80, 81, 81, 81, 81};
    private final int[] roleName = {56, 57, 58, 59, 60, 92, 93, 94, 95, 96, 445};
    private final int[] roleSkill = {61, 62, 63, 64, 65, 97, 98, 99, 100, 101, -1};
    private final Group list = new Group();
    private final GGroupEx buttons = new GGroupEx();
    private int index;

    public JueSeGroup(int roleID) {
        // In event mode the last team slot may be empty (-1).
        float x = groupPartentOffX != 0 ? groupPartentOffX : -CARD * (roleID < 0 ? MyData.gameData.getRoleSelectId() : roleID);
        groupPartentOffX = 0;
        index = Math.round(-x / CARD);
        addActor(new MyImage(PAK_ASSETS.IMG_CHARACTERBG));
        list.setX(-index * CARD);
        addActor(list);
        for (int i = 0; i < roleBase.length; i++) {
            Group card = new Group();
            card.setX(i * CARD);
            list.addActor(card);
            refreshCard(i);
        }
        addActor(buttons);
        refreshButtons();
        for (int i = 0; i < 2; i++) {
            final int add = i == 0 ? -1 : 1;
            SpineActor arrow = new SpineActor(PAK_ASSETS.SPINE_JIANTOU);
            arrow.setAnimation(0, State.animation.toString(), true);
            arrow.setFlipX(i == 0);
            arrow.setPosition(i == 0 ? 150 : 1130, 296);
            Actor touch = new Actor();
            touch.setBounds(i == 0 ? 100 : 1080, 246, 100, 100);
            touch.addListener(MainGroup.onTap(29, () -> {
                index = (index + add + roleBase.length) % roleBase.length;
                list.clearActions();
                list.addAction(Actions.moveTo(-index * CARD, 0, 0.2f));
                refreshButtons();
            }));
            addActor(arrow);
            addActor(touch);
        }
        MainGroup.addTopBar(this, this::toLastScreen, this::toShop);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // A paid role 4 (purchase 10) or 9 (purchase 4) is owned now.
        if (GMessage.isBuyIDSuccess == 10 || GMessage.isBuyIDSuccess == 4) {
            GMessage.isBuyIDSuccess = -1;
            refreshCard(index);
            refreshButtons();
        }
    }

    /**
     * An owned role can level up when its fragments pay the next level and its bar is below its
     * most.
     */
    static boolean canUp(int id) {
        int lev = MyData.gameData.getRoleLev()[id];
        return MyData.gameData.getRolePurchased()[id]
                && MyData.gameData.getRoleFrag()[id] >= MyUItools.roleLevUpFragCost[lev]
                && MyUItools.roleLevBase[id] + lev < MyUItools.roleLevMax[id];
    }

    /** Levels role id up when canUp, paying its fragments; false when it can't. */
    public static boolean roleUp(int id) {
        if (!canUp(id))
            return false;
        int[] lev = MyData.gameData.getRoleLev();
        MyData.gameData.getRoleFrag()[id] -= MyUItools.roleLevUpFragCost[lev[id]];
        lev[id]++;
        GRecord.writeRecord(0, MyData.gameData);
        return true;
    }

    /** The main role becomes id and the one before the second; in event mode id joins the team. */
    private void choose(int id) {
        if (PlayData.isFXB) {
            MyData.hdmsdata.refreshFXBroleGO(id);
            MyData.gameData.setRoleSelectId(MyData.hdmsdata.roleGo.get(0));
            MyData.gameData.setRoleSecondId(MyData.hdmsdata.roleGo.get(1));
        } else if (id != MyData.gameData.getRoleSelectId()) {
            MyData.gameData.setRoleSecondId(MyData.gameData.getRoleSelectId());
            MyData.gameData.setRoleSelectId(id);
        }
        MyUItools.playRoleSound(id);
    }

    private void refreshCard(int id) {
        Group card = (Group) list.getChildren().get(id);
        card.clearChildren();
        boolean owned = MyData.gameData.getRolePurchased()[id];
        if ((id == 4 || id == 9) && !owned) {
            // The preview of a role that is bought.
            card.addActor(new MyImage(PAK_ASSETS.IMG_JIFEIJUESEBG0, 640, 316, 4));
            card.addActor(new MyImage(id == 4 ? 617 : 618, 640, 302, 4));
            SpineActor role = new SpineActor(id == 4 ? 0 : 41);
            role.setAnimation(0, "super_move", true);
            role.setScale(id == 4 ? 1 : 0.4f);
            role.setPosition(id == 4 ? 704 : 640, id == 4 ? 414 : 410);
            card.addActor(role);
            card.addActor(new MyImage(roleName[id], 840, 70, 4));
            return;
        }
        int lev = MyData.gameData.getRoleLev()[id];
        int frag = MyData.gameData.getRoleFrag()[id];
        int cost = MyUItools.roleLevUpFragCost[lev];
        card.addActor(new MyImage(roleBase[id], 640, 296, 4));
        card.addActor(new MyImage(PAK_ASSETS.IMG_CHARACTER011, 562, 107, 4));
        card.addActor(new MyImage(roleName[id], 840, 75, 4));
        // The stored level is zero-based.
        GNumSprite levNum = new GNumSprite(PAK_ASSETS.IMG_CHARACTER009, lev + 1, -3, 4);
        levNum.setPosition(561, 106);
        card.addActor(levNum);
        card.addActor(new MyImage(MyUItools.roleHead[id], 662, 230, 4));
        if (roleSkill[id] != -1)
            card.addActor(new MyImage(roleSkill[id], 627, 268, 0));
        // Bars out of 15 levels: the most the role reaches, and where it is.
        card.addActor(clip(new MyImage(PAK_ASSETS.IMG_CHARACTER012, 700, 220, 0), MyUItools.roleLevMax[id] / 15f));
        card.addActor(clip(new MyImage(PAK_ASSETS.IMG_CHARACTER013, 700, 220, 0), (MyUItools.roleLevBase[id] + lev) / 15f));
        card.addActor(new MyImage(PAK_ASSETS.IMG_CHARACTER016, 770, 350, 4));
        card.addActor(clip(new MyImage(PAK_ASSETS.IMG_CHARACTER015, 791, 351, 4), Math.min(1, (float) frag / cost)));
        GNumSprite fragNum = new GNumSprite(PAK_ASSETS.IMG_RENWU014, frag + "/" + cost, "/", -2, 4);
        fragNum.setPosition(790, 350);
        card.addActor(fragNum);
        SpineActor role = new SpineActor(MyUItools.roleSpine_card[id]);
        role.setPosition(460, 410);
        role.setAnimation(0, State.breath.toString(), true);
        card.addActor(role);
        if (!owned)
            card.addActor(new MyImage(PAK_ASSETS.IMG_CHARACTER069, 465, 303, 4));
    }

    /** Shows the left share of the bar. */
    private static MyImage clip(MyImage bar, float share) {
        TextureRegion r = bar.getTextureRegion();
        bar.setClipArea(r.getRegionX(), r.getRegionY() - bar.getHeight(), share * bar.getWidth(), bar.getHeight());
        return bar;
    }

    /** The buttons under the middle card. */
    private void refreshButtons() {
        buttons.clearChildren();
        final int id = index;
        if (!MyData.gameData.getRolePurchased()[id]) {
            if (id == 4 || id == 9) {
                MyImgButton buy = new MyImgButton(id == 9 ? 225 : 238, 640, 625, "buy", 4);
                buy.addListener(MainGroup.onTap(61, () -> {
                    final int pay = id == 9 ? 4 : 10;
                    if (GMain.payInter.getAB() == 0)
                        GStage.addToUILayer(GUILayer.top, new secondConfig(id == 9 ? "是否花费15元购买机甲乐迪？" : "是否花费6元购买特惠礼包？") {
                            @Override
                            public void yes() {
                                GMessage.send(pay);
                            }
                        });
                    else
                        GMessage.send(pay);
                }));
                buttons.addActor(buy);
            }
            return;
        }
        boolean inTeam = PlayData.isFXB ? MyData.hdmsdata.roleGo.contains(id) : id == MyData.gameData.getRoleSelectId();
        MyImgButton choose = new MyImgButton(inTeam ? 41 : 40, 640, 625, "choose", 4);
        MyImgButton select = new MyImgButton(PAK_ASSETS.IMG_CHARACTER003, 940, 625, "select", 4);
        MyImgButton up = new MyImgButton(canUp(id) ? 44 : 43, 740, 438, "up", 4);
        addTap(choose, 0);
        addTap(select, 1);
        addTap(up, 2);
        buttons.addActor(choose);
        buttons.addActor(select);
        buttons.addActor(up);
    }

    private void addTap(final MyImgButton button, final int kind) {
        button.addListener(MainGroup.onTap(19, () -> {
            int id = index;
            if (kind == 0) {
                choose(id);
                if (id == 3)
                    MyData.teach.setChoiceKuFei(true);
            } else if (kind == 1) {
                choose(id);
                MyData.teach.setSelectRole(true);
                MyData.teach.removeTeach();
                toLastScreen();
                return;
            } else if (roleUp(id)) {
                MyData.teach.setRoleUp(true);
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_UPGRADEEF).create(740, 438, this);
                refreshCard(id);
            } else {
                MyHit.hint(MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id] < MyUItools.roleLevMax[id] ? "碎片不足" : "已满级", Color.WHITE, 75);
            }
            // A tutorial step on this button is over: the player may leave.
            MyData.teach.removeTeach();
            refreshButtons();
        }));
    }

    public abstract void toLastScreen();

    public abstract void toShop();
}
