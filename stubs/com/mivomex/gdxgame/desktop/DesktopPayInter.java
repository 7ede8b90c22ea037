package com.mivomex.gdxgame.desktop;

import com.badlogic.gdx.Gdx;
import com.mivomex.gdxgame.PayInter;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's billing, ads and values on the desktop (billing and ad services are
 * not rebuilt). Every purchase stays unpaid; every ad completes at once; banners are ignored.
 * Values come from system properties: game.ab (default 1), game.ad and game.net (default true).
 */
public class DesktopPayInter implements PayInter {

    @Override
    public int getAB() {
        return Integer.getInteger("game.ab", 1);
    }

    @Override
    public void setGDT(int scene) {
    }

    @Override
    public Map<String, String> getSharedPreferences() {
        return new HashMap<>();
    }

    @Override
    public void delete(String key) {
    }

    @Override
    public boolean isAD() {
        return Boolean.parseBoolean(System.getProperty("game.ad", "true"));
    }

    @Override
    public void showBanner() {
    }

    @Override
    public void clearBanner() {
    }

    @Override
    public boolean isItenet() {
        return Boolean.parseBoolean(System.getProperty("game.net", "true"));
    }

    @Override
    public void pay(int id) {
        System.out.println("purchase " + id + ": unpaid");
    }

    @Override
    public void showVideoAd(int kind, ShowAdCallBack cb) {
        complete(cb);
    }

    @Override
    public void showInterstitialAd(ShowAdCallBack cb) {
        complete(cb);
    }

    private void complete(ShowAdCallBack cb) {
        if (cb != null) {
            Gdx.app.postRunnable(cb::success);
        }
    }
}
