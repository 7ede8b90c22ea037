package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

// STAGED: members only; a later issue gives the behaviour.
public class OpenBox extends GScreen {
    public OpenBox(OpenBoxGroup.BoxType type, int n, GScreen last) {
    }

    @Override
    public void init() {
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
    }
}
