package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.graphics.Texture;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.mapData.GameMap;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.uiGroup.LoadGroup;

/**
 * Loading before a run: LoadGroup's bar shows the loading of the run's images (the background
 * layers of world PlayData.mapObjId, the sky, the map objects, the play UI); the map chunks are
 * read once per start of the game. Then the bar finishes and Rank opens.
 */
public class LoadingToRank extends GScreen {
    private LoadGroup loadGroup;

    @Override
    public void init() {
        loadGroup = new LoadGroup() {
            @Override
            public void toTurn() {
                setScreen(new Rank());
            }
        };
        GStage.addToUILayer(GUILayer.bottom, loadGroup);
        if (GameMap.maps.size == 0) {
            MyData.loadMap();
        }
        for (String[] pack : PAK_ASSETS.packNameStr) {
            if (pack[2].equals("mapobjects") || pack[2].equals("play")) {
                for (int i = Integer.parseInt(pack[0]); i < Integer.parseInt(pack[1]); i++) {
                    GAssetsManager.load(MyAssetsTools.getImagePath(i), Texture.class);
                }
            }
        }
        for (int i = 1; i <= 4; i++) {
            GAssetsManager.load(MyAssetsTools.IMAGE_PATH + "bg" + (PlayData.mapObjId + 1) + "0" + i + ".png", Texture.class);
        }
        GAssetsManager.load(MyAssetsTools.getImagePath(621), Texture.class);
    }

    @Override
    public void run() {
        // Loads for up to 15 ms a frame.
        long end = System.currentTimeMillis() + 15;
        boolean loaded;
        while (!(loaded = GAssetsManager.update()) && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        if (loaded) {
            loadGroup.changeTO3();
        }
    }

    @Override
    public void dispose() {
    }
}
