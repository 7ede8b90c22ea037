package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Group;

// STAGED: members only; issue 4 gives the behaviour.
public class MyRankMap extends Group {
    public static float BEGINSPEED, SPEEDADD;
    private static float speed;
    public MyMap map = new MyMap();

    public static void setMapSpeed(float s) {
        speed = s;
    }

    public static float getMapSpeed() {
        return speed;
    }

    public MyMap getMap() {
        return map;
    }
}
