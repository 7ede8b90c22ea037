package com.sg.brironor.pay;

/** The results an ad adapter reports back to the game. */
public interface UnityAdCallback {
    void close();

    void completed();

    void click();

    void failed(String msg);
}
