package com.sg.brironor.pay;

import java.util.Map;

/** Base of the platform ad adapters: adType 0 banner, 1 interstitial, 2 rewarded video. */
public abstract class UnityADAdapter {
    public void initAd(Object activity) {
    }

    public abstract void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

    public abstract long getAdcurrentTimeMillis();

    public abstract void dismissAd(int adType);

    public abstract void destroyAd();
}
