/* A plain stand-in for the outside Torch ad SDK, which no registry serves: ads are not rebuilt. */
package com.ak.torch.core.loader.view.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;

/**
 * Loading succeeds unless the ad space id is empty; show() plays the loaded ad, shown, tapped and
 * closed. Each load serves one show.
 */
public class TorchRenderInterstitialAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TorchAdSpace adSpace;
    private final TorchAdViewLoaderListener listener;
    private boolean destroyed;
    private boolean loaded;

    public TorchRenderInterstitialAdLoader(TorchAdSpace adSpace, TorchAdViewLoaderListener listener) {
        this.adSpace = adSpace;
        this.listener = listener;
    }

    public void loadAds() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSpace.posId)) {
                listener.onAdLoadFailed(-1, "empty ad space id");
            } else {
                loaded = true;
                listener.onAdLoadSuccess(adSpace.posId);
            }
        });
    }

    public void show() {
        handler.post(() -> {
            if (destroyed || !loaded) {
                return;
            }
            loaded = false;
            listener.onAdShow();
            listener.onAdClick();
            listener.onAdClose();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
