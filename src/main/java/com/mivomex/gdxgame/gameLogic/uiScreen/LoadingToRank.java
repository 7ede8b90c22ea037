package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.util.GScreen;

// STAGED: members only; a later issue gives the behaviour.
public class LoadingToRank extends GScreen {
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
