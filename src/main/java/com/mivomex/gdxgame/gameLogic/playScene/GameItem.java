package com.mivomex.gdxgame.gameLogic.playScene;

// STAGED: members only; issue 4 gives the behaviour.
public class GameItem {
    public static float itemTime_super;

    public void runItem(float delta) {
    }

    public void eat_super() {
    }

    public void eat_magnet() {
    }

    public void eat_big() {
    }

    public void eat_power(int n) {
    }
}
