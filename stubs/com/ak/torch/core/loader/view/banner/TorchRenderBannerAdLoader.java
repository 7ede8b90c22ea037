/* A plain stand-in for the outside Torch ad SDK, which no registry serves: ads are not rebuilt. */
package com.ak.torch.core.loader.view.banner;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;

/**
 * Loading fails if the ad space id is empty; otherwise it puts a plain View into the container and
 * plays a banner that is shown, tapped and closed (the View stays until the container is emptied).
 */
public class TorchRenderBannerAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TorchAdSpace adSpace;
    private final ViewGroup container;
    private final TorchAdViewLoaderListener listener;

    public TorchRenderBannerAdLoader(TorchAdSpace adSpace, ViewGroup container, TorchAdViewLoaderListener listener) {
        this.adSpace = adSpace;
        this.container = container;
        this.listener = listener;
    }

    public void loadAds() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSpace.posId)) {
                listener.onAdLoadFailed(-1, "empty ad space id");
                return;
            }
            listener.onAdLoadSuccess(adSpace.posId);
            container.addView(new View(container.getContext()));
            listener.onAdShow();
            listener.onAdClick();
            listener.onAdClose();
        });
    }
}
