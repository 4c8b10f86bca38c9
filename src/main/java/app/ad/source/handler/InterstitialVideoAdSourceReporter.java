/*
 * Stores the result of an ad-source load under the INTERSTITIAL_VIDEO preference keys. A
 * background task serializes the full source to JSON, logs it and saves it. It then saves the
 * first entry's code ID and a flag that is true when that ID is empty. Other code reads these keys
 * from PreferenceCache afterwards.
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
 * 插屏视频广告源数据处理
 */
public class InterstitialVideoAdSourceReporter implements AdSourceCallback {

    /**
     * Returns right after queueing; the work runs later on a background thread, so the stored values may
     * not be written yet when this returns.
     */
    @Override
    public void onAdSourceLoaded(final VACSAdSource adSource) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // A null source or a null or empty list leaves every key untouched, so values from
                // a prior load remain.
                if (adSource != null && adSource.getSourceInfoList() != null && adSource.getSourceInfoList().size()>0) {
                    // Entry 0 alone supplies the stored code ID; other entries show up only in the
                    // JSON string.
                    VACSAdSourceInfo adSourceInfo = adSource.getSourceInfoList().get(0);
                    // 转成JSON，失败时为空字符串
                    String adSourceJson = "";
                    // The outer Throwable catch also absorbs Errors that would otherwise escape
                    // the inner Exception handler.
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
                    // 本地存储
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO", adSourceJson);
                    // 本地存储 adCodeId
                    final String AdCodeId = adSourceInfo.getCodeId();
                    // This is written even for an empty ID, which makes the next key true, so
                    // check that flag before using the ID.
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AD_CODE_ID", AdCodeId);
                    // 存储广告id是空还是非空
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_IS_AD_CODE_ID", TextUtils.isEmpty(AdCodeId));
                }

                return null;
            }
        });
    }

    /**
     * A failed load is ignored and stored values from the last success remain.
     */
    @Override
    public void onError() {
    }

}
