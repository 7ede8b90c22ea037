package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;

// STAGED: members only; a later issue gives the behaviour.
public abstract class JueSeGroup extends GGroupEx {
    public static float groupPartentOffX;

    public JueSeGroup(int roleID) {
    }

    public abstract void toLastScreen();

    public abstract void toShop();
}
