package com.mivomex.gdxgame.gameLogic.hdms;

import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

/**
 * Ranking board at the end of an event run; "again" goes back to the event lobby.
 */
public class FxbRanking extends GScreen {
    @Override
    public void init() {
        GStage.addToUILayer(GUILayer.bottom, new FxbRankingEx() {
            @Override
            public void toFxb() {
                setScreen(new Fxb(), GTransitionFade.init(0.2f));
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
