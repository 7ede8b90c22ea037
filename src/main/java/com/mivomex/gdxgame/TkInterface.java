package com.mivomex.gdxgame;

/**
 * Analytics, handed to GMain by the platform launcher.
 */
public interface TkInterface {
    void onBegin(String mission);

    void onCompleted(String mission);

    void onReward(String reason, int amount);

    void onPurchase(String item, int count, int price);

    void onEvent(String event, String label);
}
