package com.mivomex.gdxgame.core.charging;

/**
 * Channel flags of this build.
 */
public class GameSpecial {
    /** An interstitial is shown before a level starts. */
    public static boolean inGame = true;
    /** Huawei channel: paid orders stored by the platform are replayed on the main screen. */
    public static boolean isHuaWei = false;
    /** Ad-only build: the shop sells diamonds for ad views instead of money. */
    public static boolean messOrAd = false;
    /** The pause screen shows no banner and no forced interstitial. */
    public static boolean kbz1 = false;
    /** 0: the trial offer shows its price image and a skip button. */
    public static int priceBlur = 0;
}
