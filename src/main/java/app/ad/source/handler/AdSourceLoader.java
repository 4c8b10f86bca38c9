/*
 * Fires one ad-source request for each ad slot through the shared ApiClient, and pairs each
 * request with its own handler. The requests go out back to back without waiting for one another.
 * Their answers can therefore arrive in any order, and each reaches its handler on the UI thread.
 */
package app.ad.source.handler;

import app.api.service.client.ApiClient;

/**
 * Asks the server for the config of every ad slot and hands each answer to the slot's handler,
 * which stores it (the hot splash slot also sets AppSdkConstant.SPLASH_HOT_AD_ID).
 */
public class AdSourceLoader {

    public static void requestAll() {
        // This is one shared client, because getInstance always returns the same object held by
        // the companion.
        ApiClient api = ApiClient.UserApi.getInstance();
        // Each string is sent unchanged as the request's adSource field, and the paired handler's
        // onAdSourceLoaded or onError decides what is kept.
        api.requestAdSource("SPLASH_HOT", new SplashHotSource());
        api.requestAdSource("VIDEO_NORMAL", new VideoNormalSource());
        api.requestAdSource("VIDEO_HIGH", new VideoHighAdSourceReporter());
        api.requestAdSource("INTERSTITIAL_VIDEO", new InterstitialVideoAdSourceReporter());
        api.requestAdSource("AUTO_ONE_VIDEO_NORMAL", new AutoOneVideoSource());
        api.requestAdSource("AUTO_TWO_VIDEO_NORMAL", new AutoTwoVideoSource());
        api.requestAdSource("AUTO_THREE_VIDEO_NORMAL", new AutoThreeVideoSource());
        api.requestAdSource("AUTO_FOUR_VIDEO_NORMAL", new AutoFourVideoSource());
        api.requestAdSource("AUTO_FIVE_VIDEO_NORMAL", new AutoFiveVideoSource());
        api.requestAdSource("AUTO_SIX_VIDEO_NORMAL", new AutoSixVideoSource());
        api.requestAdSource("AUTO_SEVEN_VIDEO_NORMAL", new AutoSevenVideoSource());
        api.requestAdSource("AUTO_EIGHT_VIDEO_NORMAL", new AutoEightVideoSource());
        api.requestAdSource("INTERSTITIAL_AUTO_ONE_VIDEO", new InterstitialAutoOneAdSourceReporter());
        api.requestAdSource("INTERSTITIAL_AUTO_TWO_VIDEO", new InterstitialAutoTwoAdSourceReporter());
        api.requestAdSource("INTERSTITIAL_AUTO_THREE_VIDEO", new InterstitialAutoThreeAdSourceReporter());
        api.requestAdSource("INTERSTITIAL_AUTO_FOUR_VIDEO", new InterstitialAutoFourAdSourceReporter());
        api.requestAdSource("INTERSTITIAL_AUTO_EIGHT_VIDEO", new InterstitialAutoEightVideoSource());
    }
}
