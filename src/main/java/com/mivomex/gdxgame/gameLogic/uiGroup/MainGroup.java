package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;

// STAGED: members only; a later issue gives the behaviour.
public abstract class MainGroup extends GGroupEx {
    public static boolean isJueSeUp() {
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
