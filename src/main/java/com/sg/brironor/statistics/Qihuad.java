/*
 * Connects the Torch ad SDK to the UnityADAdapter contract. initAd reads ad ids by reflection into
 * Constants, starts the SDK, loads an interstitial and prepares listeners. showAd then routes
 * banner, interstitial and rewarded requests and reports results through the UnityAdCallback given
 * to each call. The interstitial listener reads the shared callback field, so showInsert has to
 * have run before that listener's show, close or click events. UI work is posted to a main-looper
 * Handler created in init, so initAd has to come before any show or dismiss call.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ak.torch.base.listener.TorchAdRewordLoaderListener;
import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.core.loader.view.banner.TorchRenderBannerAdLoader;
import com.ak.torch.core.loader.view.interstitial.TorchRenderInterstitialAdLoader;
import com.ak.torch.core.loader.view.reward.TorchRenderRewardAdLoader;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.Map;

public class Qihuad extends UnityADAdapter {
    /**
     * Static, so shared by all instances; set on each showBanner and emptied by dismissAd.
     */
    private static FrameLayout mBannerContainer;
    /**
     * Null until init runs; every post to the main thread goes through it.
     */
    private static Handler handler;
    /**
     * One loader is reused for every interstitial show and reloaded after each close.
     */
    private static TorchRenderInterstitialAdLoader interstitialAdLoader;
    Activity activity;
    /**
     * Loader of the latest showRwdVdAdT call; its own listener reads it back to show the ad once
     * loaded.
     */
    TorchRenderRewardAdLoader mLoader = null;
    TorchAdViewLoaderListener mListener;
    TorchAdRewordLoaderListener torchAdRewordLoaderListener;
    /**
     * Set by a click or a video stop during a rewarded show; at close it picks click or failed for
     * the callback.
     */
    boolean isClick;
    /**
     * Callback of the latest interstitial show, read by the interstitial listener.
     */
    UnityAdCallback callback;
    /**
     * Banner container params, captured on the main thread in showBanner and given a height when
     * the banner shows.
     */
    FrameLayout.LayoutParams layoutParams;
    /**
     * Epoch millis of the last interstitial show; stays 0 until the first one.
     */
    long  lastTime;

    private void init(Context context) {
        // The context has to be an Activity, or the cast throws ClassCastException.
        this.activity = (Activity) context;
        handler = new Handler(Looper.getMainLooper());
        try {
            // If the class or any field is missing, the catch only prints the trace, so the SDK is
            // not started, yet the three init calls below still run with whatever Constants holds.
            Constants.APP_ID = (String) Class.forName("com.sg.brironor.qihuad.BuildConfig").getField("APP_ID").get(null);
            Constants.INTERSTITIAL_POS_ID = (String) Class.forName("com.sg.brironor.qihuad.BuildConfig").getField("INTERSTITIAL_POS_ID").get(null);
            Constants.BANNER_POS_ID = (String) Class.forName("com.sg.brironor.qihuad.BuildConfig").getField("BANNER_POS_ID").get(null);
            Constants.RWDVd_POS_ID = (String) Class.forName("com.sg.brironor.qihuad.BuildConfig").getField("RWDVd_POS_ID").get(null);
            showTest("INTERSTITIAL_POS_ID:" + Constants.INTERSTITIAL_POS_ID + "    APP_ID:" + Constants.APP_ID);
            TorchAd.initSdk(context, Constants.APP_ID, false, false);
            // Appends a marker to the sgdebug system property and keeps earlier entries.
            System.setProperty("sgdebug", System.getProperty("sgdebug", "") + "Qihu_AD is loaded\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initInsert();
        initbanner();
        initVidio();
    }

    //初始化插屏
    public void initInsert() {
        // Maps SDK events onto the callback: show to completed, close to close, click to click,
        // load failure to close.
        TorchAdViewLoaderListener interstitialListener = new TorchAdViewLoaderListener() {
            @Override
            public void onAdLoadSuccess(String s) {
                showTest("onAdLoadSuccess: ");
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                showTest("onAdLoadFailed: " + i + " : " + s);
                // the first load runs at init, before any show has set a callback
                if (callback != null) {
                    callback.close();
                }
            }

            @Override
            public void onAdShow() {
                showTest("onAdShow: ");
                // Completion is reported when the ad appears, not when it is closed.
                callback.completed();
            }

            @Override
            public void onAdClose() {
                showTest("onAdClose: ");
                callback.close();
                // A shown interstitial is used up: load the next one for the next show.
                interstitialAdLoader.loadAds();
            }

            @Override
            public void onAdClick() {
                showTest("onAdClick: ");
                callback.click();
            }
        };
        TorchAdSpace adSpace = new TorchAdSpace(Constants.INTERSTITIAL_POS_ID);
        interstitialAdLoader = TorchAd.getRenderInterstitialAdLoader(activity, adSpace, interstitialListener);
        interstitialAdLoader.loadAds();
    }

    /**
     * The callback is stored before posting, so it is in place when the listener fires; lastTime
     * is taken after show returns on the main thread.
     */
    private void showInsert(final Activity activity, UnityAdCallback callback) {
        this.callback = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                interstitialAdLoader.show();
                lastTime = System.currentTimeMillis();
            }
        });
    }

    //初始化
    public void initbanner() {
        // Log-only banner listener; showBanner replaces it with one that resizes the container and
        // forwards close.
        mListener = new TorchAdViewLoaderListener() {
            @Override
            public void onAdShow() {
                showTest("initbanner onAdShow");
            }

            @Override
            public void onAdClose() {
                showTest("initbanner onAdClose");
            }

            @Override
            public void onAdClick() {
                showTest("initbanner onAdClick");
            }

            @Override
            public void onAdLoadSuccess(String s) {
                showTest("initbanner onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailed(int code, String msg) {
                showTest("initbanner onAdLoadFailed:" + code + "  " + msg);
            }
        };
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 54 dp at density 2.75 gives
        // 148.5 + 0.5 = 149.
        return (int) (dpValue * scale + 0.5f);
    }

    public void showBanner(final Activity activity, final ViewGroup viewGroup, final UnityAdCallback callback) {
        mListener = new TorchAdViewLoaderListener() {
            @Override
            public void onAdShow() {
                showTest("initbanner onAdShow");
                // Mutates the same params object that was set on the container, giving it a 54 dp
                // height once an ad appears.
                layoutParams.height = dp2px(activity, 54);

            }

            @Override
            public void onAdClose() {
                showTest("initbanner onAdClose");
                // Only close reaches the caller; click and load failure are logged only.
                callback.close();
            }

            @Override
            public void onAdClick() {
                showTest("initbanner onAdClick");

            }

            @Override
            public void onAdLoadSuccess(String s) {

                showTest("initbanner onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailed(int code, String msg) {
                showTest("initbanner onAdLoadFailed:" + code + "  " + msg);

            }
        };

        //初始化
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The container has to be a FrameLayout with FrameLayout.LayoutParams, or these
                // casts throw.
                layoutParams = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
                mBannerContainer = (FrameLayout) viewGroup;
                mBannerContainer.setLayoutParams(layoutParams);
                TorchAdSpace adSpace = new TorchAdSpace(Constants.BANNER_POS_ID);
                // A new loader is built on each call, bound to this container and the listener
                // just created.
                TorchRenderBannerAdLoader bannerLoader = TorchAd.getRenderBannerAdLoader(activity, adSpace, mBannerContainer, mListener);
                bannerLoader.loadAds();
            }
        });

    }

    /**************************************************************************************************/ //激励视频

    public void initVidio() {

        showTest("initVidio:");
        // Log-only listener; it is used by showRwdVdAd, which builds a fresh loader per call and
        // calls show without loadAds.
        torchAdRewordLoaderListener = new TorchAdRewordLoaderListener() {
            @Override
            public void onAdVideoStop() {
                showTest("onAdVideoStop:");
            }

            @Override
            public void onAdVideoPlay() {
                showTest("onAdVideoPlay:");
            }

            @Override
            public void onAdShow() {
                showTest("onAdShow:");
            }

            @Override
            public void onAdLoadSuccess(String s) {
                showTest("onAdLoadSuccess:" + s);
            }

            @Override
            public void onAdLoadFailed(int i, String s) {

                showTest("onAdLoadFailed:" + i + "  " + s);

            }

            @Override
            public void onAdClose(boolean isClosed) {
                showTest("onAdClose:" + isClosed);

            }

            @Override
            public void onAdClick() {
                showTest("onAdClick:");
            }
        };

    }

    private void showRwdVdAd(Activity activity, UnityAdCallback callback) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                showTest("RWDVd_POS_ID::" + Constants.RWDVd_POS_ID);

                TorchAdSpace adSpace = new TorchAdSpace(Constants.RWDVd_POS_ID);
                TorchRenderRewardAdLoader rewardLoader = TorchAd.getRenderRewardAdLoader(activity, adSpace, torchAdRewordLoaderListener);
                showTest("showRwdVdAd");
                rewardLoader.show();
            }
        });
    }

    /**
     * Loads a rewarded ad and shows it one second after loading succeeds. A load failure reports
     * failed with the SDK message. At close, the callback gets click if the user clicked or the
     * video stopped, and failed otherwise.
     */
    private void showRwdVdAdT(Activity activity, UnityAdCallback callback) {
        // Reset on each show so an earlier show's click does not count.
        isClick = false;
        showTest("RWDVd_POS_ID::" + Constants.RWDVd_POS_ID);
        TorchAdSpace adSpace = new TorchAdSpace(Constants.RWDVd_POS_ID);
        mLoader = TorchAd.getRenderRewardAdLoader(activity, adSpace, new TorchAdRewordLoaderListener() {
            @Override
            public void onAdVideoStop() {
                showTest("onAdVideoStop");
                isClick = true;
            }

            @Override
            public void onAdVideoPlay() {
                showTest("onAdVideoPlay");
            }

            @Override
            public void onAdShow() {
                showTest("onAdShow");
            }

            @Override
            public void onAdLoadSuccess(String s) {

                showTest("onAdLoadSuccess");

                if (mLoader != null) {
                    mLoader.isReady();
                    // new Handler() binds to the looper of the thread running this callback, and
                    // the show waits 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTest("mLoader show");
                            mLoader.show();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                showTest("onAdLoadFailed:" + i + " " + s);
                callback.failed(s);

            }

            @Override
            public void onAdClose(boolean isClosed) {
                showTest("onAdClose isClick:" + isClick);
                // True after onAdClick or onAdVideoStop, so either event counts as earning the
                // reward.
                if (isClick)
                    callback.click();
                else callback.failed("qihu ad onAdClose");
            }

            @Override
            public void onAdClick() {
                showTest("onAdClick");
                isClick = true;
            }
        });
        // Loading starts on the caller's thread, not through the main-thread handler.
        mLoader.loadAds();
    }

    //test log
    public void showTest(String text) {
        System.out.println("Qihuad:" + text);
    }

    @Override
    public void initAd(Object activity) {
        super.initAd(activity);
        init((Activity) activity);

    }

    @Override
    public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
        showTest("showAd:adType:" + adType);
        // 0 is banner, 1 interstitial and 2 rewarded; other types are ignored and the callback is
        // never called. params must hold "activity", plus "container" for a banner.
        switch (adType) {
            case 0: // banner
                showBanner((Activity) params.get("activity"), (ViewGroup) params.get("container"), callback);
                break;
            case 1: // interstitial
                showTest("show  INTERSTITIAL");
                showInsert((Activity) params.get("activity"), callback);
                break;
            case 2: // rewarded video
                showTest("show  VIDEO");
                showRwdVdAdT((Activity) params.get("activity"), callback);
                break;
            default:
                break;
        }
    }

    @Override
    public long getAdcurrentTimeMillis() {
        // Used to time the last interstitial show.
        return  lastTime;
    }

    @Override
    public void dismissAd(int adType) {
        // adType is not checked: every call empties the banner container on the main thread and
        // leaves interstitial and rewarded ads alone.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mBannerContainer != null) {
                        mBannerContainer.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void destroyAd() {
        // Only the interstitial loader is destroyed; the banner and reward loaders are not.
        interstitialAdLoader.destroy();

    }
}
