package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.graphics.Color;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.WorldGroup;

/**
 * The world map of the ten levels (WorldGroup). Only levels up to the open rank can be played
 * and only their gifts opened; a locked card says so.
 */
public class World extends GScreen {
    @Override
    public void init() {
        // The hand on the main menu points here until the map has been opened once.
        MyData.gameData.setRankHand(true);
        GStage.addToUILayer(GUILayer.bottom, new WorldGroup() {
            @Override
            public void toMain() {
                setScreen(new Main(), GTransitionFade.init(.2f));
            }

            @Override
            public void toRankPoint(int id) {
                if (id > MyData.gameData.getRankOpen()) {
                    hintLocked();
                    return;
                }
                MyData.teach.setRankOpen(true);
                setScreen(new CheckPoint(id), GTransitionFade.init(.2f));
            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType boxType, int roleOrPetID) {
                // WorldGroup has already marked the tapped card's gift as taken. A locked card's
                // gift can't be taken, so a marked one above the open rank is this tap: unmark it.
                boolean[] gift = MyData.gameData.getRankOpenGift();
                for (int i = MyData.gameData.getRankOpen() + 1; i < gift.length; i++) {
                    if (gift[i]) {
                        gift[i] = false;
                        GRecord.writeRecord(0, MyData.gameData);
                        hintLocked();
                        return;
                    }
                }
                MyData.teach.setRankOpen(true);
                MyUItools.td_box(boxType, "关卡宝箱");
                setScreen(new OpenBox(boxType, roleOrPetID, World.this), GTransitionFade.init(.2f));
            }
        });
    }

    private void hintLocked() {
        MyHit.hint("未解锁", Color.WHITE, 75);
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
    }
}
