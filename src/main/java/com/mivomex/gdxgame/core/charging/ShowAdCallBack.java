package com.mivomex.gdxgame.core.charging;

/**
 * Outcome of an ad; called on the render thread.
 */
public interface ShowAdCallBack {
    /** The ad was seen: grant its reward. */
    void success();

    void fail();

    void cancel();
}
