/*
 * Runs the FXB mode screen. It marks the session as FXB mode and places an FxbGroup on the bottom
 * UI layer. The group's abstract navigation hooks are implemented here as fade transitions of 0.2
 * s to the shop, role, pet, ranking-loading and box-opening screens, or back to Hdms. It also
 * provides the static score-to-rank table used for this mode.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.ChongWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;

public class Fxb extends GScreen {
    /**
     * Maps a score to a rank from 10 (lowest) to 1 by checking ascending upper bounds, each
     * exclusive. For example, 15000 fails the <12999 test and passes <16999, giving 8. 9999 gives
     * 9, and anything from 44999 up gives 1.
     */
    public static int getFxbRanking(int fxbScore) {
        return fxbScore < 9999 ? 10
                : fxbScore < 12999 ? 9
                : fxbScore < 16999 ? 8
                : fxbScore < 20999 ? 7
                : fxbScore < 26999 ? 6
                : fxbScore < 32999 ? 5
                : fxbScore < 36999 ? 4
                : fxbScore < 39999 ? 3
                : fxbScore < 44999 ? 2 : 1;
    }

    /**
     * Set to true by the group's toRanking callback without changing screens; nothing in this
     * screen resets it.
     */
    public boolean isToRanking;

    @Override
    public void init() {
        // Stays true until the group's toHDMS hook clears it, so leaving for the shop, role, pet,
        // rank or box screens keeps FXB mode on.
        PlayData.isFXB = true;
        GStage.addToUILayer(GUILayer.bottom, new FxbGroup() {
            @Override
            public void toShop() {
                Fxb.this.setScreen(new Shop(Fxb.this), GTransitionFade.init(0.2f));
            }

            @Override
            public void toRole() {
                Fxb.this.setScreen(new JueSe(), GTransitionFade.init(0.2f));
            }

            @Override
            public void toRank() {
                Fxb.this.setScreen(new LoadingToRank(), GTransitionFade.init(0.2f));
            }

            @Override
            public void toPet() {
                Fxb.this.setScreen(new ChongWu(), GTransitionFade.init(0.2f));
            }

            @Override
            public void toHDMS() {
                // Cleared only on the path back to Hdms, before the new screen is created.
                PlayData.isFXB = false;
                Fxb.this.setScreen(new Hdms(), GTransitionFade.init(0.2f));
            }

            @Override
            public void toRanking() {
                Fxb.this.isToRanking = true;
            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType boxType, int openNum) {
                Fxb.this.setScreen(new OpenBox(boxType, openNum, Fxb.this), GTransitionFade.init(0.2f));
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
