package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.GTools;

/**
 * Player names: a three-character prefix, which the lobby hides, then a name part and a number.
 */
public class GetName {
    private static final String[] PARTS = {"Sky", "Jet", "Ace", "Leo", "Max", "Zoe", "Kit", "Rio", "Sam", "Eve",
            "Ray", "Bo", "Lin", "Mia", "Tom", "Yu"};

    public static String getUserName() {
        return "ID:" + PARTS[GTools.getRandom(0, PARTS.length - 1)] + GTools.getRandom(10, 999);
    }
}
