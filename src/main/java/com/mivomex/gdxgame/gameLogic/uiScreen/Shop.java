package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.util.GScreen;

// STAGED: members only; a later issue gives the behaviour.
public class Shop extends GScreen {
    public Shop(GScreen last) {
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
