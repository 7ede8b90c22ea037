package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Group;

// STAGED: members only; issue 4 gives the behaviour.
public class MyMap extends Group {
    public static float runOverX;

    public static int getBoxPAK(int level) {
        return 52 + level;
    }

    public void toAN() {
    }

    public void over() {
    }
}
