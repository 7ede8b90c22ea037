/*
 * Runs Qihuad under Robolectric, recording each UnityAdCallback call by name in calls so the tests
 * can assert the order of the calls. initAd builds a resumed activity, initializes the ad with it
 * and idles the main looper. show passes that activity to showAd and idles again. Types 0, 1 and 2
 * cover banner, interstitial and rewarded video; some tests empty a Constants ad id to reach the
 * failure paths.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sg.brironor.pay.UnityAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QihuadTest {
    /**
     * Names of the callbacks, in the order they came.
     */
    private final List<String> calls = new ArrayList<>();
    private final UnityAdCallback callback = new UnityAdCallback() {
        @Override
        public void close() {
            calls.add("close");
        }

        @Override
        public void completed() {
            calls.add("completed");
        }

        @Override
        public void click() {
            calls.add("click");
        }

        @Override
        public void failed(String msg) {
            calls.add("failed");
        }
    };
    private Activity activity;
    private Qihuad ad;

    @Before
    public void initAd() {
        // setup() takes the activity through create, start and resume before the ad is
        // initialized.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new Qihuad();
        ad.initAd(activity);
        idle();
    }

    /** Runs the main looper for a second, which covers Qihuad's delay before showing a rewarded video. */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void show(int adType) {
        ad.showAd(adType, Map.of("activity", activity), callback);
        idle();
    }

    @Test
    public void bannerFillsContainerUntilDismissed() {
        FrameLayout container = new FrameLayout(activity);
        // Height 0, so the test can see showAd set the height.
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        ad.showAd(0, Map.of("activity", activity, "container", container), callback);
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(54, container.getLayoutParams().height); // 54dp at the default mdpi density
        // Showing the banner reports only close.
        assertEquals(List.of("close"), calls);
        // Dismissing removes the banner view from the container.
        ad.dismissAd(0);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialCompletesOnShowAndClosesOnCloseOrLoadFailure() {
        show(1);
        assertEquals(List.of("completed", "click", "close"), calls);
        // With an empty interstitial id, initInsert's load fails and reports one more close.
        Constants.INTERSTITIAL_POS_ID = "";
        ad.initInsert();
        idle();
        assertEquals(List.of("completed", "click", "close", "close"), calls);
    }

    @Test
    public void theNextInterstitialIsLoadedWhenOneCloses() {
        show(1);
        // The second show works because the next interstitial was loaded when the first one
        // closed.
        show(1);
        assertEquals(List.of("completed", "click", "close", "completed", "click", "close"), calls);
    }

    @Test
    public void rewardedVideoPlayedToTheEndRewardsOnClose() {
        show(2);
        // A video played to its end reports just click to this callback.
        assertEquals(List.of("click"), calls);
    }

    @Test
    public void rewardedVideoLeftBeforeItsEndFails() {
        ad.showAd(2, Map.of("activity", activity), callback);
        // The activity is finished before the looper runs the delayed show, which reports failed.
        activity.finish();
        idle();
        assertEquals(List.of("failed"), calls);
    }

    @Test
    public void rewardedVideoWithEmptyAdSpaceFails() {
        // An empty rewarded id makes the show report failed.
        Constants.RWDVd_POS_ID = "";
        show(2);
        assertEquals(List.of("failed"), calls);
    }

    @Test
    public void destroyedInterstitialShowsNothing() {
        // After destroyAd, showing an interstitial calls no callback.
        ad.destroyAd();
        show(1);
        assertEquals(List.of(), calls);
    }
}
