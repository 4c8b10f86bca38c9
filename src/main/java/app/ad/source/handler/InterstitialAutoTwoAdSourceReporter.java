/*
 * Stores the result of an ad-source load under the INTERSTITIAL_AUTO_TWO preference keys. A
 * background task converts the whole source to JSON, logs it and saves it. It then saves the first
 * entry's code ID and a flag that is true when the ID is empty. The data reaches other code only
 * through those stored keys.
 */
package app.ad.source.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yd.make.mi.model.acs.adsource.VACSAdSource;
import com.yd.make.mi.model.acs.adsource.VACSAdSourceInfo;

import app.account.AccountService;
import app.user.prefs.PreferenceCache;
import app.click.context.AppContext;
import bolts.Task;

import java.util.concurrent.Callable;

/**
 * 插屏视频自动广告源（二）数据处理
 */
public class InterstitialAutoTwoAdSourceReporter implements AdSourceCallback {

    /**
     * Returns right after queueing; the work runs later on a background thread, so callers cannot rely on
     * the values being stored yet.
     */
    @Override
    public void onAdSourceLoaded(final VACSAdSource adSource) {
        // Runs through Bolts' background executor; the returned Task is dropped, so errors thrown
        // inside call are not reported here.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // With no source or no entries, no key is written and earlier stored values stay
                // as they were.
                if (adSource != null && adSource.getSourceInfoList() != null && adSource.getSourceInfoList().size()>0) {
                    // Only entry 0 gives the code ID; additional entries are kept only within the
                    // saved JSON.
                    VACSAdSourceInfo adSourceInfo = adSource.getSourceInfoList().get(0);
                    // 转成JSON，失败时为空字符串
                    String adSourceJson = "";
                    try {
                        try {
                            adSourceJson = JSON.toJSONString(adSource);
                        } catch (Exception e) {
                            String error = "\u6a21\u5f0f\u8f6c\u5316\u5b57\u7b26\u4e32\u5931\u8d25\u62a5\u9519---:"
                                    + e.getMessage() + ",model:" + adSource;
                        }
                    } catch (Throwable ignored) {
                    }
                    // 打印数据
                    AccountService.printLog(adSourceJson);
                    // 本地存储 广告信息
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_AUTO_TWO_VIDEO", adSourceJson);
                    // 本地存储 广告ID
                    final String AdCodeId = adSourceInfo.getCodeId();
                    // Stored even when null or empty; in that case the next key holds true.
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_TWO_AD_CODE_ID", AdCodeId);
                    // 存储广告id是空还是非空
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_TWO_IS_AD_CODE_ID", TextUtils.isEmpty(AdCodeId));
                }
                return null;
            }
        });
    }
    /**
     * Failures are ignored, leaving the previously stored JSON, code ID and flag unchanged.
     */
    @Override
    public void onError() {
    }

}
