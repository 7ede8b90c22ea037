package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

// STAGED: members only; issue 4 gives the behaviour.
public class MapSize {
    public static void resetZ() {
    }

    public static void initUITS(float h) {
    }

    public static Action getUISizeAction(float h) {
        return Actions.delay(0);
    }
}
