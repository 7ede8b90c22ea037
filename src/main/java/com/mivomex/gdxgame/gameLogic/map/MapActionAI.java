package com.mivomex.gdxgame.gameLogic.map;

// STAGED: members only; issue 4 gives the behaviour.
public class MapActionAI {
    public static float OBSTACLESPEED;
}
