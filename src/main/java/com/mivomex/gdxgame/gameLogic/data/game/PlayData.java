package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.Revive;

/**
 * State of the run being played and of its settlement.
 */
public class PlayData {
    /** Stars of this run: its score. */
    public static int rankStar;
    /** Gold picked up this run. */
    public static int rankGold;
    /** Boxes picked up this run (1-based; 0 = none), up to MAXBOXNUM. */
    public static int boxNum;
    public static int MAXBOXNUM = 3;
    /** World (background and map) of the run, 0..9. */
    public static int mapObjId;
    /** Event (FXB) mode; only leaving the event lobby clears it. */
    public static boolean isFXB;
    /** The role died and asks for the revive offer. */
    public static boolean toRevive;
    /** One free revive this run (VIP). */
    public static boolean vipBirth;
    public static boolean isPlaying;
    /** Role on screen. */
    public static int playingRoleID;
    public static boolean isSettlementOpenBox;
    public static boolean isFXBselementBox;
    public static int fXBcoupon;

    /**
     * Ends the run: its gold goes to the player's gold and its stars (event runs too, as the
     * settlement shows) to the score, which opens the next rank once it reaches
     * MyUItools.OPENSCORE. Then the run state is cleared. With nothing to commit, no data change.
     */
    public static void reset() {
        if (rankGold != 0) {
            MyData.gameData.addGold(rankGold);
        }
        if (rankStar != 0) {
            MyData.gameData.addScore(rankStar);
            int next = MyData.gameData.getRankOpen() + 1;
            if (next < MyUItools.OPENSCORE.length && MyData.gameData.getScore() >= MyUItools.OPENSCORE[next]) {
                MyData.gameData.setRankOpen(next);
            }
        }
        rankStar = 0;
        rankGold = 0;
        boxNum = 0;
        toRevive = false;
        isSettlementOpenBox = false;
        isFXBselementBox = false;
        fXBcoupon = 0;
        Rank.syRoleID = -1;
        Revive.reviveNum = 0;
        Revive.isADFreeBirth = false;
        Revive.isCancelVip = false;
    }
}
