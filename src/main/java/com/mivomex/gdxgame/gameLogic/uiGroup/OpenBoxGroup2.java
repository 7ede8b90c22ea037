package com.mivomex.gdxgame.gameLogic.uiGroup;

// STAGED: members only; a later issue gives the behaviour.
public class OpenBoxGroup2 {
    public static boolean buyFirstBox;
}
