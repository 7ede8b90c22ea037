/*
 * Builds a daily sign-in popup with seven day slots, a dim layer, a panel that scales in, and one
 * claim button chosen from the saved sign-in counters. The static day picks which slot glows. It
 * also decides whether a claim calls toOpenSignInReward or toOpenSignInBox, both of which a
 * subclass supplies. Claiming raises the saved reward count and marks today as taken. Closing
 * shrinks and fades the panel, then removes and clears the whole group.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public abstract class SignInGroup extends GGroupEx{
    /**
     * Shared by every instance and read both while the group is built and when the buttons are
     * tapped, so it has to be set before construction.
     */
    public static int day;
    /**
     * Slot centres indexed by day: three on the row at y 216 and four on the row at y 396, which
     * gives slots 0 to 6.
     */
    private float xy[][] = {{479,216},{659,216},{839,216},
        {396, 396}, {576, 396}, {756, 396}, {936, 396}};
    public SignInGroup () {
        init();
    }

    private void init() {
        setOrigin(640,360);
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // Touchable so that this full-size dim image takes touches that would otherwise reach
        // actors behind the popup; because it is added first, it stays under the panel.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(sequence(alpha(0), alpha(0.7f, 0.3f)));
        addActor(mengban);
        Group group = new Group();
        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(scaleTo(1,1,0.5f,Interpolation.swingOut));
        // The panel grows from scale 0 around (640, 360) over 0.5 seconds, and swingOut makes it
        // overshoot slightly before settling.
        MyImage imgImage = new MyImage(PAK_ASSETS.IMG_DAILY003, 600, 335, 4);
        MyImgButton get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_DAILY002), 640, 650 , "g", 4);
        MyImgButton hasGet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_DAILY002B), 640, 650 , "g", 4);
        SpineActor box = new SpineActor(PAK_ASSETS.SPINE_DAY7);
        // At (936, 401) the looping box sits on the seventh slot centre (936, 396).
        box.setPosition(936, 401);
        box.setAnimation(0, State.box.toString(), true);
        group.addActor(imgImage);
        // Always built so that the claim listener can read its isADdouble flag, but only shown
        // when isNoAandBestirAd is true.
        AdDoubleSelect adDoubleSelect = new AdDoubleSelect(640, 590);
        if (MyADTools.isNoAandBestirAd()) {
            group.addActor(adDoubleSelect);
        }
        // Example: with 3 login days and 3 rewards taken, the claim button appears unless today is
        // marked taken. With 2 login days and 3 rewards, the claimed button appears and the taken
        // flag is set.
        if (MyData.gameData.getLandingDays() >= MyData.gameData.getSiglnrewardTimes()) {
            if (MyData.gameData.isTakeSignInReward()) {
                group.addActor(hasGet);
            } else {
                group.addActor(get);
            }
        } else {
            group.addActor(hasGet);
            MyData.gameData.setTakeSignInReward(true);
        }
        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1078, 104, "x", 4);

        // Children draw in the order they are added, so the slot images and glow added by
        // addChoicePoint lie over the box, and the close button lies over those.
        group.addActor(box);
        addChoicePoint(group);

        // The panel only gets its own close button once the shop tutorial flag is set.
        if (MyData.teach.isShop()) {
            group.addActor(cancel);
        }
        addActor(group);
        cancel.addListener(new MyInputListener(){
            // Fades the dim layer and the panel over 0.3 seconds while shrinking the panel to
            // 0.01. The simple action comes after the shrink in the sequence, so the group is
            // removed and cleared only once the shrink ends; returning true finishes the action.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mengban.addAction(alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
                    @Override
                    public boolean run(float delta, Actor actor) {
                        SignInGroup.this.remove();
                        SignInGroup.this.clear();
                        return true;
                    }
                });
                Action action =scaleTo(0.01f, 0.01f, 0.3f, Interpolation.pow3In);
                Action action2 = alpha(0, 0.3f);
                group.addAction(parallel(action2, sequence(action,s)));
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });
        get.addListener(new MyInputListener(){
            // The counters are updated before the reward or box opens. The video ad plays only
            // when the double option is chosen and isNoAandAD holds.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyData.gameData.setSiglnrewardTimes(MyData.gameData.getSiglnrewardTimes() + 1);
                MyData.gameData.setTakeSignInReward(true);
                // days 0, 3 and 5 give a reward, the other days open a box
                if(day == 0 || day == 3 || day == 5){

                    toOpenSignInReward();
                } else {
                    toOpenSignInBox();
                }
                if (MyADTools.isNoAandAD() && adDoubleSelect.isADdouble) {
                    MyADTools.showViodelAd(null, 0);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });
        hasGet.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The hint shows day + 1, so day 0 is reported as the first day.
                MyHit.hint("第" + (day + 1) + "天的奖励已领取", Color.WHITE, 50);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });

        addDuoDuoTitle();
    }

    /**
     * Shown only on day 0 when the third role fragment count is zero. It is a separate overlay
     * added after the sign-in panel, so it covers that panel, and its button removes only this
     * overlay.
     */
    public void addDuoDuoTitle() {
        if (day == 0 && MyData.gameData.getRoleFrag()[2] == 0){
            GGroupEx ex = new GGroupEx();
            MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
            mengban.setTouchable(Touchable.enabled);
            mengban.addAction(sequence(alpha(0), alpha(0.7f, 0.3f)));

            Group group = new Group();
            group.setOrigin(640, 360);
            group.setScale(0);
            group.addAction(scaleTo(1,1,0.5f,Interpolation.swingOut));
            MyImage base = new MyImage(PAK_ASSETS.IMG_DAILY007, 610, 300, 4);
            MyImgButton ok = new MyImgButton(PAK_ASSETS.IMG_DAILY005, 640, 623, "x", 4);
            ok.setScale(0);
            ok.setAlpha(0);
            // The button starts at scale 0 and alpha 0, waits 1.8 seconds, jumps to full size,
            // then fades in over 0.3 seconds.
            ok.addAction(sequence(alpha(0), delay(1.8f), scaleTo(1, 1), alpha(1, 0.3f)));
            ok.addListener(new MyInputListener(){
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    ex.remove();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                    return true;
                }
            });
            ex.addActor(mengban);
            group.addActor(base);
            group.addActor(ok);
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHARACTERBG).create(640, 360, ex);
            ex.addActor(group);
            addActor(ex);
        }
    }

    /**
     * Slots whose index is below the saved reward count use DAILY001 and the rest use DAILY004;
     * with a count of 2, slots 0 and 1 use DAILY001. Only the slot equal to day gets the glow, so
     * a day outside 0 to 6 gets no glow.
     */
    public void addChoicePoint(Group group) {
        for (int i = 0; i < 7; i++) {
            if(i == day){
                GEffectGroup gEffectGroup = new GEffectGroup();
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SIGNEF).create(xy[i][0], xy[i][1], gEffectGroup);
                GStage.addToUILayer(GUILayer.top, gEffectGroup);
                group.addActor(gEffectGroup);
            }
            MyImage imgImage;
            if(i < MyData.gameData.getSiglnrewardTimes()){
                imgImage = new MyImage(PAK_ASSETS.IMG_DAILY001, xy[i][0], xy[i][1], 4);
            } else {
                imgImage = new MyImage(PAK_ASSETS.IMG_DAILY004, xy[i][0], xy[i][1], 4);
            }
            group.addActor(imgImage);
        }
    }
    /**
     * Both are called after the claim counters have already been saved.
     */
    public abstract void toOpenSignInBox();
    public abstract void toOpenSignInReward();

}
