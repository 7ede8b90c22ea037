package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;

// STAGED: members only; a later issue gives the behaviour.
public abstract class ChongWuGroup extends GGroupEx {
    public abstract void toLastScreen();

    public abstract void toShop();
}
