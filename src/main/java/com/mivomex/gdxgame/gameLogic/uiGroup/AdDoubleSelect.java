package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.mivomex.gdxgame.core.actor.GGroupEx;

// STAGED: members only; a later issue gives the behaviour.
public class AdDoubleSelect extends GGroupEx {
    public boolean isADdouble;

    public AdDoubleSelect(float x, float y) {
    }
}
