package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;

/**
 * Ads through the platform: rewarded videos and interstitials.
 */
public class MyADTools {
    private static Actor cancelHint;

    /** The platform is in ad mode: interstitials and "double with an ad" offers show. */
    public static boolean isNoAandAD() {
        return GMain.payInter.isAD();
    }

    /** The platform is in ad mode: rewarded-video offers show. */
    public static boolean isNoAandBestirAd() {
        return GMain.payInter.isAD();
    }

    /** Rewarded video; kind tells the platform the placement. cb may be null. */
    public static void showViodelAd(ShowAdCallBack cb, int kind) {
        GMain.payInter.showVideoAd(kind, cb);
    }

    public static void showInterstitialAd(ShowAdCallBack cb) {
        GMain.payInter.showInterstitialAd(cb);
    }

    /** Interstitial before a level; the caller starts the level on every outcome. */
    public static void showInterstitialAdStartGame(ShowAdCallBack cb) {
        GMain.payInter.showInterstitialAd(cb);
    }

    /** Tells the player a video closed early earns nothing. */
    public static void hintADCancel() {
        freeAdCancel();
        cancelHint = MyHit.hint("未看完视频，无法获得奖励", Color.WHITE, 75);
    }

    /** Takes away the cancel hint once a video was seen after all. */
    public static void freeAdCancel() {
        if (cancelHint != null) {
            cancelHint.remove();
            cancelHint = null;
        }
    }

    /** The player lacks the currency named in msg. */
    public static void lockOfDG(String msg) {
        MyHit.hint(msg, Color.WHITE, 75);
    }
}
