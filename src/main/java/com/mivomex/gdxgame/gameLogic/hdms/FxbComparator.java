package com.mivomex.gdxgame.gameLogic.hdms;

import java.util.Comparator;

// STAGED: members only; a later issue gives the behaviour.
public class FxbComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer a, Integer b) {
        return 0;
    }
}
