package com.sg.brironor.qihuad;

/** The ad module's settings: the app id and the ad space ids that Qihuad reads by reflection. */
public final class BuildConfig {
  public static final String APP_ID = "app-id";
  public static final String INTERSTITIAL_POS_ID = "interstitial-pos-id";
  public static final String BANNER_POS_ID = "banner-pos-id";
  public static final String RWDVd_POS_ID = "rewarded-video-pos-id";
}
