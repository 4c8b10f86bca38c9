/*
 * Saves an incoming ad-source payload off the caller's thread. Fastjson turns the payload into
 * JSON, which is logged. The JSON, the code id of the first info entry, and a flag that is true
 * when that id is null or empty are then put into the preference cache. A null payload, or a null
 * or empty info list, causes no writes, so previous values remain.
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

public class AutoSevenVideoSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Bolts schedules the callable on a background executor, so the method returns before any
        // value is stored.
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
                                    // The whole payload is serialized, all info entries included.
                                    // On failure, the empty default is logged and cached, and the
                                    // code id is still written.
                                    modelJson = JSON.toJSONString(adSource);
                                }catch (Exception e){
                                    // message is built but not used; modelJson stays empty
                                    String errorMessage = "模式转化字符串失败报错---:"+e.getMessage()+",model:"+adSource;
                                }
                            }catch (Throwable throwable){

                            }
                        }
                        AccountService.printLog(modelJson);
                        // Index 0 is in range because of the size check. Any later entries live
                        // only inside the JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_AUTO_SEVEN_VIDEO_NORMAL", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_SEVEN_AD_CODE_ID",codeId);
                        // Example: null or an empty string stores true, and "12345" stores false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_SEVEN_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are ignored, so the cache keeps the last successful load's entries.
     */
    @Override
    public void onError() {
    }
}
