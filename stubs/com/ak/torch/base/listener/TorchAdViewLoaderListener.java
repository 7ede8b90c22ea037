/* A plain stand-in for the outside Torch ad SDK, which no registry serves: ads are not rebuilt. */
package com.ak.torch.base.listener;

public interface TorchAdViewLoaderListener {
    void onAdLoadSuccess(String s);

    void onAdLoadFailed(int code, String msg);

    void onAdShow();

    void onAdClose();

    void onAdClick();
}
