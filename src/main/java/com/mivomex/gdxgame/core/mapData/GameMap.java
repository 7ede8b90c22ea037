package com.mivomex.gdxgame.core.mapData;

// STAGED: members only; issue 4 gives the behaviour.
public class GameMap {
    public GameMap(int tmxIndex) {
    }
}
