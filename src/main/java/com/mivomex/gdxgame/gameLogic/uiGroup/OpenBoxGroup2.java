package com.mivomex.gdxgame.gameLogic.uiGroup;

/**
 * Box-opening group of the box screen. A box bought while buyFirstBox is set is the shop's free
 * first box: it clears the flag and holds the fixed first-box rewards instead of random ones.
 */
public abstract class OpenBoxGroup2 extends OpenBoxGroup {
    public static boolean buyFirstBox;

    public OpenBoxGroup2(BoxType boxt, int roleOrPetID) {
        super(boxt, roleOrPetID);
    }

    @Override
    public void initBoxReward(BoxType boxt) {
        if (buyFirstBox) {
            buyFirstBox = false;
            initFirstBoxReward();
        } else {
            super.initBoxReward(boxt);
        }
    }
}
