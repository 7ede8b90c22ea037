/*
 * Shows one level's card on the bottom layer: a backdrop, the shared frame, the level's picture
 * picked from MyUItools.rankimg by rankId, and then two buttons, added last so they draw over the
 * pictures. Start runs the level through LoadingToRank, and close fades back to World; all work
 * happens in init and the tap handlers.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.MainGroup;

/**
 * One level's picture with a start button that runs that level, and a close button back to the
 * world map.
 */
public class CheckPoint extends GScreen {
    /**
     * Index into MyUItools.rankimg and the level that start loads, so it must be a valid index of
     * that array.
     */
    private final int rankId;

    public CheckPoint(int rankId) {
        this.rankId = rankId;
    }

    @Override
    public void init() {
        GStage.addToUILayer(GUILayer.bottom, new MyImage(PAK_ASSETS.IMG_B3));
        GStage.addToUILayer(GUILayer.bottom, new MyImage(PAK_ASSETS.IMG_GUANQIA001, 640, 315, 4));
        GStage.addToUILayer(GUILayer.bottom, new MyImage(MyUItools.rankimg[rankId], 640, 300, 4));
        MyImgButton start = new MyImgButton(PAK_ASSETS.IMG_MAJOR006, 640, 660, "start", 4);
        start.addListener(MainGroup.onTap(61, () -> {
            // Set before the screen change because LoadingToRank reads PlayData.mapObjId to pick
            // its background files: rankId 2 loads bg301.png to bg304.png.
            PlayData.mapObjId = rankId;
            setScreen(new LoadingToRank(), GTransitionFade.init(.2f));
        }));
        MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_TUJIAN001, 1205, 60, "x", 4);
        close.addListener(MainGroup.onTap(62, () -> setScreen(new World(), GTransitionFade.init(.2f))));
        GStage.addToUILayer(GUILayer.bottom, start);
        GStage.addToUILayer(GUILayer.bottom, close);
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
    }
}
