package com.mivomex.gdxgame.gameLogic.hdms;

import java.util.Comparator;

/**
 * Orders ranking scores from high to low.
 */
public class FxbComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer a, Integer b) {
        return b.compareTo(a);
    }
}
