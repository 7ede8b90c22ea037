/*
 * Builds a screen whose whole content is a ChongWuGroup on the bottom UI layer, and turns its back
 * and shop callbacks into screen changes with a 0.2-second fade. Back goes to Fxb when
 * PlayData.isFXB is set and to Main otherwise. run and dispose do nothing.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ChongWuGroup;

public class ChongWu extends GScreen {

    @Override
    public void init() {
        GStage.addToUILayer(GUILayer.bottom, new ChongWuGroup() {
            @Override
            public void toLastScreen() {
                GTransition transition = GTransitionFade.init(0.2f);
                if (PlayData.isFXB) {
                    setScreen(new Fxb(), transition);
                } else {
                    setScreen(new Main(), transition);
                }
            }

            @Override
            public void toShop() {
                // Shop receives this screen instance rather than a new ChongWu.
                setScreen(new Shop(ChongWu.this), GTransitionFade.init(0.2f));
            }
        });

        // The interstitial is shown only when getAB() returns 3 and isNoAandAD() is true. Any
        // other combination leaves init here, after the group is already on stage.
        if(GMain.payInter.getAB() != 3 ||!MyADTools.isNoAandAD()){
            return;
        }
        MyADTools.showInterstitialAd(null);
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }
}
