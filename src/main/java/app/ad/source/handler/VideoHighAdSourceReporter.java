/*
 * Stores the result of an ad-source load under the VIDEO_HIGH preference keys. A background task
 * serializes the whole source to JSON, logs it and saves it. It then saves the first entry's code
 * ID and a flag that is true when that ID is empty. Callers receive nothing back; readers use the
 * stored keys later.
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
 * 高额视频广告源数据处理
 */
public class VideoHighAdSourceReporter implements AdSourceCallback {

    /**
     * Returns right after queueing; parsing and storing run later on a background thread, so the saved
     * values may not be written yet when this returns.
     */
    @Override
    public void onAdSourceLoaded(final VACSAdSource adSource) {
        // The Task is not kept, so completion and any failure inside call go unobserved.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // A missing source, a null list or an empty list skips every write and keeps
                // earlier values.
                if (adSource != null && adSource.getSourceInfoList() != null && adSource.getSourceInfoList().size()>0) {
                    // Only entry 0 provides the code ID; the other entries are stored only inside
                    // the JSON.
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
                    // 本地存储 高额
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_HIGH", adSourceJson);
                    // 本地存储 高额广告ID
                    final String AdCodeId = adSourceInfo.getCodeId();
                    // Saved even when null or empty; for an empty ID the next key records true.
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_HIGH_AD_CODE_ID", AdCodeId);
                    // 存储广告id是空还是非空
                    PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_HIGH_IS_AD_CODE_ID", TextUtils.isEmpty(AdCodeId));
                }
                return null;
            }
        });
    }

    /**
     * Nothing is cleared on failure, so the last successful values stay in storage.
     */
    @Override
    public void onError() {
    }

}
