/*
 * Stores the result of an ad-source load under the INTERSTITIAL_AUTO_FOUR preference keys. A
 * background task serializes the whole source to JSON, logs it and saves it. It then saves the
 * first entry's code ID and a flag that is true when that ID is empty. Readers pick the data up
 * later from PreferenceCache.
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
 * 插屏视频自动广告源（四）数据处理
 */
public class InterstitialAutoFourAdSourceReporter implements AdSourceCallback {

    /**
     * Returns right after queueing; parsing and storing run later on a background thread, so saved values
     * may not exist yet on return.
     */
    @Override
    public void onAdSourceLoaded(final VACSAdSource adSource) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // A null source, or a null or empty entry list, skips every write and leaves the
                // values from an earlier load.
                if (adSource != null && adSource.getSourceInfoList() != null && adSource.getSourceInfoList().size()>0) {
                    // Only entry 0 supplies the code ID; any other entries survive only inside the
                    // saved JSON.
                    VACSAdSourceInfo adSourceInfo = adSource.getSourceInfoList().get(0);
                    // 转成JSON，失败时为空字符串
                    String adSourceJson = "";
                    try {
                        // The outer Throwable catch also absorbs Errors that the inner Exception
                        // catch would let escape the task.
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
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_AUTO_FOUR_VIDEO", adSourceJson);
                    // 本地存储
                    final String AdCodeId = adSourceInfo.getCodeId();
                    // This is written even when null or empty; for an empty ID the next key stores
                    // true.
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_FOUR_AD_CODE_ID", AdCodeId);
                    // 存储广告id是空还是非空
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_FOUR_IS_AD_CODE_ID", TextUtils.isEmpty(AdCodeId));
                }
                return null;
            }
        });
    }

    /**
     * A failure clears and logs nothing, so the last successful values stay stored.
     */
    @Override
    public void onError() {
    }

}
