package com.mivomex.gdxgame.desktop;

import com.mivomex.gdxgame.TkInterface;

/**
 * Stand-in for the analytics service on the desktop: prints each event on one line.
 */
public class DesktopTkInterface implements TkInterface {

    @Override
    public void onBegin(String mission) {
        System.out.println("analytics begin " + mission);
    }

    @Override
    public void onCompleted(String mission) {
        System.out.println("analytics completed " + mission);
    }

    @Override
    public void onReward(String reason, int amount) {
        System.out.println("analytics reward " + reason + " " + amount);
    }

    @Override
    public void onPurchase(String item, int count, int price) {
        System.out.println("analytics purchase " + item + " x" + count + " " + price);
    }

    @Override
    public void onEvent(String event, String label) {
        System.out.println("analytics event " + event + " " + label);
    }
}
