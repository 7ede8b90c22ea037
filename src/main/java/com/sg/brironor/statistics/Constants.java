package com.sg.brironor.statistics;

/** The ad ids in use; Qihuad fills them from com.sg.brironor.qihuad.BuildConfig. */
public class Constants {
    public static String APP_ID;
    public static String INTERSTITIAL_POS_ID;
    public static String BANNER_POS_ID;
    public static String RWDVd_POS_ID;
}
