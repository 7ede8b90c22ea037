package com.mivomex.gdxgame;

import com.mivomex.gdxgame.core.charging.ShowAdCallBack;

import java.util.Map;

/**
 * Billing, ads and platform values, handed to GMain by the platform launcher.
 */
public interface PayInter {
    /** AB-test or channel variant: 0 asks before each purchase, 3 shows an interstitial on menu screens. */
    int getAB();

    void setGDT(int scene);

    /** Stored recharge records: key to purchase id as a string. */
    Map<String, String> getSharedPreferences();

    void delete(String key);

    boolean isAD();

    void showBanner();

    void clearBanner();

    boolean isItenet();

    /** Starts purchase id; the platform calls GMessage.sendSuccess(id) once it is paid. */
    void pay(int id);

    /** Shows a rewarded video; the outcome reaches cb on the render thread. cb may be null. */
    void showVideoAd(int kind, ShowAdCallBack cb);

    /** Shows an interstitial; the outcome reaches cb on the render thread. cb may be null. */
    void showInterstitialAd(ShowAdCallBack cb);
}
