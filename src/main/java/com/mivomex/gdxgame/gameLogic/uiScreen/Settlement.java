/*
 * Runs the end-of-level screen. On a fresh entry it restarts the menu music and records one run
 * plus the earned stars in Task. It then shows a SettlementGroup whose callbacks lead to Main or
 * Fxb, box rewards, the check-point screen, the Fxb ranking or the next level. Moving on to the
 * next level is deferred: toRank only raises isToRank, and run() makes the screen change on its
 * next call.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbRanking;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SettlementGroup;

public class Settlement  extends GScreen {
    /**
     * toRank sets this flag, possibly from inside an ad callback, and run() reads and clears it,
     * so each request triggers the level transition once.
     */
    private boolean isToRank;
    boolean isBackFromBox;

    @Override
    public void init() {
        // isBackFromBox is true only if toOpenBox set it on this same instance. In that case a repeat
        // init keeps the current music instead of restarting uibg.ogg and counts the run only once.
        if(!isBackFromBox) {
            GSound.initMusic("uibg.ogg");
            GSound.playMusic(true);

            if (!MyData.gameData.isMusic())
                GSound.pauseMusic();

            //任务统计：（任务）,结算
            Task.save(Task.task.run,1);
            Task.save(Task.task.score,PlayData.rankStar);
        }
        // The flag is cleared right after the check, so only the init that directly follows
        // toOpenBox counts as a return.
        isBackFromBox = false;

        GMain.payInter.setGDT(1);
        // The pass sound plays on every init, including a return from a box.
        GSound.playSound(PAK_ASSETS.SOUND_PASS);

        GStage.addToUILayer(GUILayer.bottom, new SettlementGroup() {
            @Override
            public void toMain() {
                GTransition transition = GTransitionFade.init(0.2f);
                if(PlayData.isFXB){
                    // PlayData is reset only on the Fxb path; the Main path keeps its current
                    // values.
                    PlayData.reset();
                    setScreen(new Fxb(), transition);
                }else
                    setScreen(new Main(), transition);

            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType boxType,int roleOrPetID) {
                MyUItools.td_box(boxType,"过关结算宝箱");

                isBackFromBox = true;
                setScreen(new OpenReward(boxType,roleOrPetID,Settlement.this), GTransitionFade.init(0.2f));
            }

            @Override
            public void toRank() {
                if(GameSpecial.inGame) {
                    // Success, fail and cancel all set the same flag, so the player reaches the
                    // next level whatever the ad does. Outside GameSpecial.inGame, the flag is set
                    // directly.
                    MyADTools.showInterstitialAdStartGame(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            isToRank = true;
                        }

                        @Override
                        public void fail() {
                            isToRank = true;
                        }

                        @Override
                        public void cancel() {
                            isToRank = true;
                        }
                    });
                }else{
                    isToRank = true;
                }
            }

            @Override
            public void toCheckPoint() {
                setScreen(new CheckPoint(MyData.gameData.getRankOpen()) , GTransitionFade.init(0.8f));
            }

            @Override
            public void toOpenADBox(OpenBoxGroup.BoxType boxType,int roleOrPetID) {
                // Unlike toOpenBox, this passes OpenBox a new Main rather than this screen.
                setScreen(new OpenBox(boxType,roleOrPetID,new Main()), GTransitionFade.init(0.2f));
            }

            @Override
            public void toFxbRanking() {
                setScreen(new FxbRanking(), GTransitionFade.init(0.2f));
            }
        });

    }

    @Override
    public void run() {
        if(isToRank){
            isToRank = false;
            // The same cap as in the task screen applies: with getRankOpen() at 12, mapObjId is 9.
            PlayData.mapObjId = Math.min(9,MyData.gameData.getRankOpen());
            setScreen(new LoadingToRank() , GTransitionFade.init(0.2f));
        }
    }

    @Override
    public void dispose() {

    }
}
