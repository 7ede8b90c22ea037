/*
 * Shows a loading screen whose percentage text and clipped progress bar follow
 * GAssetsManager.getProgress() every frame. Its spine plays loading1 once, then loops loading2
 * until changeTO3 switches it to loading3. When loading3 completes, the abstract toTurn() is
 * called once for the subclass to handle.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;

public abstract class LoadGroup extends GGroupEx {

    private LoadSpine loadSpine;
    public boolean isChangeTO3;
    private boolean isTurn;

    public LoadGroup() {
        init();
    }

    public void init() {

        MyImage base = new MyImage(PAK_ASSETS.IMG_B2);
        loadSpine = new LoadSpine(PAK_ASSETS.SPINE_LOADING);
        loadSpine.setPosition(640, 300);

        MyImage barBase = new MyImage(PAK_ASSETS.IMG_LOADINGBAR1, 640, 646, 4);
        MyImage bar = new MyImage(PAK_ASSETS.IMG_LOADINGBAR2, 640, 646, 4);


        // Each frame updates the text and the bar's clip width together; progress 45.7 shows "45%"
        // and fills 45.7% of the bar.
        GNumSprite num = new GNumSprite(PAK_ASSETS.IMG_LOADINGBAR3, "%", "%", 0, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum((int) GAssetsManager.getProgress() + "%");
                bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LOADINGBAR2).getRegionX(),
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_LOADINGBAR2).getRegionY() - bar.getHeight(),
                        GAssetsManager.getProgress() / 100f * bar.getWidth(), bar.getHeight());
            }
        };
        num.setPosition(640, 646);

        addActor(base);
        addActor(loadSpine);
        addActor(barBase);
        addActor(bar);
        addActor(num);

    }


    public void changeTO3() {
        // The switch happens only from loading2, so calls made while loading1 is still playing are
        // ignored.
        if (loadSpine.animationName.equals(State.loading2.toString())) {
            isChangeTO3 = true;
            loadSpine.changeAnimation(State.loading3.toString(), false);
        }

    }

    public abstract void toTurn();


    class LoadSpine extends SpineActor {
        /**
         * Starting at "" keeps the equals checks in act from hitting null.
         */
        private String animationName="";
        boolean isComplete;
        /**
         * start resets the flag and end or complete sets it, so isComplete tracks whether the
         * current animation on track 0 has finished.
         */
        AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public void start(int trackIndex) {
                isComplete = false;
            }

            @Override
            public void end(int trackIndex) {
                isComplete = true;
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                isComplete = true;
            }
        };

        public LoadSpine(int pak) {
            super(pak);
            addStateListener(stateListener);
            // loading1 does not loop, so it completes and act can advance past it.
            changeAnimation(State.loading1.toString(), false);
            setDefaultMix(0);
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            this.animationName=animationName;

        }

        @Override
        public void act(float delta) {
            super.act(delta);

            // Switching to loading2 fires start, which clears isComplete so this check does not
            // repeat.
            if (animationName.equals(State.loading1.toString())&&isComplete) {
                changeAnimation(State.loading2.toString(), true);
            }
            // isComplete stays true after loading3 ends, so the isTurn guard keeps toTurn() from
            // running on every later frame.
            if (animationName.equals(State.loading3.toString())&&isComplete&&!isTurn) {
                isTurn = true;
                toTurn();
            }
        }
    }

}
