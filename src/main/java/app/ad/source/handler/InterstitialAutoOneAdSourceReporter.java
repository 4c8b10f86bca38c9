/*
 * Stores the result of an ad-source load under the INTERSTITIAL_AUTO_ONE preference keys. A
 * background task turns the whole source into JSON, logs it and saves it. It then saves the first
 * entry's code ID plus a flag that is true when that ID is empty. Nothing is returned to the
 * caller; consumers read the stored keys afterwards.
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
 * 插屏视频自动广告源（一）数据处理
 */
public class InterstitialAutoOneAdSourceReporter implements AdSourceCallback {

    /**
     * Returns right after queueing; parsing and storing happen later on a background thread, so saved
     * values may lag behind this call.
     */
    @Override
    public void onAdSourceLoaded(final VACSAdSource adSource) {
        // The returned Task is discarded, so neither completion nor a failure inside call is
        // observed by the caller.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // Any missing piece, whether the source, its list or a first entry, means no key
                // is touched and the old values remain.
                if (adSource != null && adSource.getSourceInfoList() != null && adSource.getSourceInfoList().size()>0) {
                    // Entry 0 alone provides the code ID; the rest appear only in the serialized
                    // JSON.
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
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_AUTO_ONE_VIDEO", adSourceJson);
                    // 本地存储 广告ID
                    final String AdCodeId = adSourceInfo.getCodeId();
                    // A null or empty ID is still saved, and the following key then records true,
                    // so readers should check that flag.
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_ONE_AD_CODE_ID", AdCodeId);
                    // 存储广告id是空还是非空
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_ONE_IS_AD_CODE_ID", TextUtils.isEmpty(AdCodeId));
                }
                return null;
            }
        });
    }

    /**
     * Load failures are ignored entirely; values from the previous successful load remain.
     */
    @Override
    public void onError() {
    }

}
