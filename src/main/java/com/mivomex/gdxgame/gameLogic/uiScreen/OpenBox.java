package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup2;

/**
 * Opens a box of random rewards (or the shop's fixed first box) and goes back to last after the
 * last reward.
 */
public class OpenBox extends GScreen {
    private OpenBoxGroup.BoxType type;
    private int n;
    private GScreen last;

    public OpenBox(OpenBoxGroup.BoxType type, int n, GScreen last) {
        this.type = type;
        this.n = n;
        this.last = last;
    }

    @Override
    public void init() {
        GStage.addToUILayer(GUILayer.bottom, new OpenBoxGroup2(type, n) {
            @Override
            public void toLastScreen() {
                setScreen(last, GTransitionFade.init(0.2f));
            }

            @Override
            public void toRank() {
                // Only the tutorial start button (addTeachToRank) calls it, which a box never shows.
            }
        });
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
    }
}
