/*
 * One static, mutable ad id, which stays null until something sets it.
 */
package app.ad.source.handler;

public class AppSdkConstant {

    /** The code id of the hot-start splash ad, as SplashHotSource last received it. */
    public static String SPLASH_HOT_AD_ID;
}
