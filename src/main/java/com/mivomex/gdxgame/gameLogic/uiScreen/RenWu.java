/*
 * Shows the task screen as a RenWuGroup on the bottom UI layer and turns its callbacks into fade
 * transitions: to Main, to a level-2 box opening, or to level loading. Each init sets
 * setTaskHand(true), and an interstitial may follow under the same getAB() and isNoAandAD() test
 * as the other screens.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.RenWuGroup;

public class RenWu  extends GScreen {

    @Override
    public void init() {
        MyData.gameData.setTaskHand(true);
        GStage.addToUILayer(GUILayer.bottom, new RenWuGroup() {
            @Override
            public void toMain() {
                // Unlike the role and pet screens, back always goes to Main, with no Fxb branch.
                setScreen(new Main(), GTransitionFade.init(0.2f));
            }
            @Override
            public void toOpenBox() {
                MyUItools.td_box(OpenBoxGroup.BoxType.lv2,"任务宝箱");

                // This opens a lv2 box and passes this screen instance to OpenBox.
                setScreen(new OpenBox(OpenBoxGroup.BoxType.lv2,1,RenWu.this), GTransitionFade.init(0.2f));
            }

            @Override
            public void go() {
                // The level to load is capped at 9: with getRankOpen() at 12, mapObjId becomes 9;
                // at 4 it stays 4.
                PlayData.mapObjId = Math.min(9,MyData.gameData.getRankOpen());
                setScreen(new LoadingToRank() , GTransitionFade.init(0.2f));
            }
        });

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
