/* A plain stand-in for the outside Torch ad SDK, which no registry serves: ads are not rebuilt. */
package com.ak.torch.core.loader.view.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ak.torch.base.listener.TorchAdRewordLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;

/**
 * Loading succeeds unless the ad space id is empty; show() plays a video that is shown, played,
 * stopped and closed, or, when the player has left the activity before its end, closed unwatched.
 */
public class TorchRenderRewardAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final TorchAdSpace adSpace;
    private final TorchAdRewordLoaderListener listener;
    private boolean ready;

    public TorchRenderRewardAdLoader(Activity activity, TorchAdSpace adSpace, TorchAdRewordLoaderListener listener) {
        this.activity = activity;
        this.adSpace = adSpace;
        this.listener = listener;
    }

    public void loadAds() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSpace.posId)) {
                listener.onAdLoadFailed(-1, "empty ad space id");
            } else {
                ready = true;
                listener.onAdLoadSuccess(adSpace.posId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        handler.post(() -> {
            listener.onAdShow();
            listener.onAdVideoPlay();
            if (activity.isFinishing()) {
                listener.onAdClose(false);
            } else {
                listener.onAdVideoStop();
                listener.onAdClose(true);
            }
        });
    }
}
