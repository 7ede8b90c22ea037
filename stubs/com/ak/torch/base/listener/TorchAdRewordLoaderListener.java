/* A plain stand-in for the outside Torch ad SDK, which no registry serves: ads are not rebuilt. */
package com.ak.torch.base.listener;

public interface TorchAdRewordLoaderListener {
    void onAdVideoStop();

    void onAdVideoPlay();

    void onAdShow();

    void onAdLoadSuccess(String s);

    void onAdLoadFailed(int code, String msg);

    void onAdClose(boolean isClosed);

    void onAdClick();
}
