package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;

/**
 * Makes a map object (mapobjects.json "ai": true) run toward the role, OBSTACLESPEED px a frame
 * on top of the scroll, once it is on screen and while the run is not paused.
 */
public class MapActionAI extends Action {
    public static float OBSTACLESPEED;

    @Override
    public boolean act(float delta) {
        if (!MyUItools.isPause && actor.getX() + actor.getParent().getX() < GStage.WIDTH) {
            actor.moveBy(-OBSTACLESPEED, 0);
        }
        return false;
    }
}
