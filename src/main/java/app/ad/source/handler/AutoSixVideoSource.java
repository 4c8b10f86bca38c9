/*
 * When an ad-source payload arrives, a background task serializes it with fastjson and logs the
 * result. It then writes three preference entries: that JSON, the first info entry's code id, and
 * a flag that is true when the id is null or empty. A null payload, or an info list that is null
 * or empty, writes nothing and leaves earlier values in place.
 */
package app.ad.source.handler;

import com.alibaba.fastjson.JSON;
import com.yd.make.mi.model.acs.adsource.VACSAdSource;
import com.yd.make.mi.model.acs.adsource.VACSAdSourceInfo;
import app.account.AccountService;
import app.click.context.AppContext;
import app.user.prefs.PreferenceCache;
import bolts.Task;

import java.util.List;
import java.util.concurrent.Callable;

public class AutoSixVideoSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Bolts runs this on a background executor, so the method returns before anything reaches
        // the cache.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                if (adSource != null) {
                    List<VACSAdSourceInfo> sourceInfoList = adSource.getSourceInfoList();
                    if (sourceInfoList != null&&sourceInfoList.size()>0) {
                        String modelJson ="";
                        if(adSource!=null){
                            try{
                                try{
                                    // Serializes the entire payload, including every info entry.
                                    // If serialization throws, the empty default is logged and
                                    // cached while the code id is still written.
                                    modelJson = JSON.toJSONString(adSource);
                                }catch (Exception e){
                                    // message is built but not used; modelJson stays empty
                                    String errorMessage = "模式转化字符串失败报错---:"+e.getMessage()+",model:"+adSource;
                                }
                            }catch (Throwable throwable){

                            }
                        }
                        AccountService.printLog(modelJson);
                        // The size check above makes this element exist. Later entries are kept
                        // only in the JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_AUTO_SIX_VIDEO_NORMAL", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_SIX_AD_CODE_ID",codeId);
                        // Example: null or an empty string gives true, and "12345" gives false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_SIX_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are ignored, so previously cached values from the last good load stay.
     */
    @Override
    public void onError() {
    }
}
