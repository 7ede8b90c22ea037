/*
 * Shows a pause overlay during play: a dimming layer plus a panel that pops in with out and goon
 * buttons. The constructor builds the overlay only when MyUItools is not already paused; it sets
 * the pause and then shows ads depending on payInter and GameSpecial.kbz1. out resumes everything,
 * clears the banner and hands off to the subclass's toSettlement. goon swaps the panel contents
 * for a Countdown spine, which calls toGoon to remove the overlay and resume once its animation
 * finishes.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;

public abstract class GamePause extends Group {

    private MyImage mengban;

    public GamePause(){
        // When a pause is already active, the group is left with no children, so adding it to a
        // layer shows nothing.
        if(!MyUItools.isPause){
            MyUItools.setPause();

            init();

            // The banner shows only while kbz1 is unset and either AB is 0 or isAD holds. The
            // interstitial shows when AB is 0 without kbz1, and otherwise only when isNoAandAD
            // holds.
            if(GMain.payInter.getAB()==0&& !GameSpecial.kbz1){
                MyADTools.showInterstitialAd(null);
                GMain.payInter.showBanner();
            }else{
                if(MyADTools.isNoAandAD()){
                    MyADTools.showInterstitialAd(null);
                }
                if(GMain.payInter.isAD()&& !GameSpecial.kbz1){
                    GMain.payInter.showBanner();
                }
            }
        }
    }

    public void init(){
        mengban =new MyImage(PAK_ASSETS.IMG_BLACK);
        // Touchable, so the dim layer takes touches that would otherwise reach the actors beneath
        // it; it fades from 0 to 0.7 alpha over 0.3 seconds.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));

        final Group group =new Group();
        // The origin at 640,360 makes the 0 to 1 swingOut scale grow from that point, which is
        // where the panel image is placed.
        group.setOrigin(640,360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));

        final MyImage base =new MyImage(PAK_ASSETS.IMG_OUT005,640,360,4);
        final MyImgButton out =new MyImgButton(PAK_ASSETS.IMG_ZANTING001,640,280,"out",4);
        out.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyUItools.setALLRun();
                if(GMain.payInter.isAD()){
                    GMain.payInter.clearBanner();
                }
                toSettlement();
            }
        });
        final MyImgButton goon =new MyImgButton(PAK_ASSETS.IMG_ZANTING002,640,410,"goon",4);
        goon.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing base and both buttons prevents a second press during the countdown; the
                // dim layer stays until toGoon removes the whole overlay.
                group.clearChildren();

                // This matches the condition under which the constructor showed the banner.
                if((GMain.payInter.isAD() || GMain.payInter.getAB()==0) && !GameSpecial.kbz1)
                    GMain.payInter.clearBanner();

                Countdown countdown = new Countdown(PAK_ASSETS.SPINE_COUNTDOWN);
                countdown.setPosition(640,360);

                group.addActor(countdown);
            }
        });

        addActor(mengban);
        group.addActor(base);
        group.addActor(out);
        group.addActor(goon);
        addActor(group);
    }

    /**
     * Called by Countdown when its animation completes: it detaches the overlay, drops its
     * children and actions, and then resumes play.
     */
    public void toGoon(){
        remove();
        clear();
        MyUItools.setALLRun();
    }

    public abstract void toSettlement();


    class Countdown extends SpineActor{
        boolean isComplete;

        /**
         * start clears isComplete, and end or complete sets it, so the flag tracks whether the
         * current animation has finished.
         */
        AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public void start(int trackIndex) {
                isComplete=false;
            }

            @Override
            public void end(int trackIndex) {
                isComplete=true;
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                isComplete=true;
            }
        };

        private String animationName="";

        public Countdown(int id) {
            super(id);
            addStateListener(stateListener);
            changeAnimation( State.animation.toString(),false);
            setDefaultMix(0.0f);
        }

        public void changeAnimation(String name,boolean isLoop){
            setAnimation(0,name,isLoop);
            animationName=name;
        }

        @Override
        public void act(float delta) {
            super.act(delta);

            // Checked each frame after super.act. Once the State.animation countdown is flagged
            // complete, toGoon removes the overlay, this actor included, so the actor stops being
            // acted on.
            if(animationName.equals(State.animation.toString())){
                if(isComplete){
                    toGoon();
                }
            }
        }
    }
}
