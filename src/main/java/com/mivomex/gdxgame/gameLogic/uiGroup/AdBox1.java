/*
 * Builds a modal pop-up for the level-settlement screen that offers a rewarded video: a dimming
 * backdrop fades in while a panel of images and buttons scales up from zero. Pressing the video
 * button starts the ad through MyADTools and takes the box down at once, and a successful view
 * later sets the public static flag from the ad callback. The no-thanks listener instead fades the
 * backdrop and the panel, shrinks the panel, and removes the box only after that shrink has
 * finished. Everything is built in init, which the constructor calls.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.util.GSound;

/**
 * 关卡结算广告框
 */
public class AdBox1 extends Group {
    /**
     * Set to true only by the ad's success callback, which can run after this box has already been
     * removed; nothing in this class ever sets it back to false.
     */
    public static boolean isSettlementADbox1 = false;

    public AdBox1() {
        init();
    }

    /**
     * The backdrop is added before the panel at the end, so the panel draws above it and is
     * hit-tested first.
     */
    public void init() {
        final MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // Making the backdrop touchable means touches landing on it hit the backdrop instead of
        // the actors behind the box.
        mengban.setTouchable(Touchable.enabled);
        // Alpha is forced to 0 at once and then raised to 0.7 over 0.3 s, so the backdrop starts
        // invisible rather than at the actor's default alpha of 1.
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));

        final Group group = new Group();
        // Scaling pivots on 640,360, the point where the base image is placed, so the panel grows
        // out of that spot; swingOut makes the grow-in briefly overshoot a scale of 1 before
        // settling.
        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(PAK_ASSETS.IMG_OUT005, 640, 360, 4);
        MyImage title = new MyImage(PAK_ASSETS.IMG_GUANGGAO20, 640, 290, 4);

        MyImgButton ad = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO19, 640, 414, "ad", 4);
        ad.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The ad is requested and the box is removed in the same touchUp, without waiting
                // for any callback: remove() detaches the box and clear() drops its children,
                // actions and listeners, so no closing animation plays on this path.
                MyADTools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        isSettlementADbox1 = true;
                    }

                    @Override
                    public void fail() {

                    }

                    // A cancelled ad only shows MyADTools' cancel hint and leaves the flag
                    // unchanged.
                    @Override
                    public void cancel() {
                        MyADTools.hintADCancel();
                    }
                },0);
                remove();
                clear();
            }
        });

        MyImgButton nothanks = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO21, 640, 480, "nothanks", 4);
        nothanks.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The backdrop fades over the same 0.3 s as the panel's fade and shrink, so all
                // three finish together.
                mengban.addAction(Actions.alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor watchActor) {
                        group.setVisible(false);
                        remove();
                        clear();
                        return true;
                    }
                });
                Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                Action action2 = Actions.alpha(0, 0.3f);
                // parallel runs the fade and the sequence at the same time, and inside the
                // sequence the 0.3 s shrink to 0.1 must end before s runs, so the box is hidden
                // and detached only after it has visibly closed. Group alpha multiplies into how
                // the children are drawn, so fading the group fades every image and button inside
                // it.
                group.addAction(Actions.parallel(action2, Actions.sequence(action, s)));
            }
        });

        // This listener repeats the no-thanks dismissal step for step: the same fade, the same 0.3
        // s shrink to 0.1, and the same removal once the shrink ends.
        MyImgButton x = new MyImgButton(PAK_ASSETS.IMG_OUT001, 864, 198, "x", 4);
        x.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mengban.addAction(Actions.alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor watchActor) {
                        group.setVisible(false);
                        remove();
                        clear();
                        return true;
                    }
                });
                Action action = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                Action action2 = Actions.alpha(0, 0.3f);
                group.addAction(Actions.parallel(action2, Actions.sequence(action, s)));
            }
        });
        group.addActor(base);
        group.addActor(title);
        group.addActor(ad);
        group.addActor(nothanks);
        addActor(mengban);
        addActor(group);
    }
}
