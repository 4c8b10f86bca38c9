/*
 * Caches a splash ad-source payload on a background thread. The payload is serialized with
 * fastjson and logged. The JSON, the first info entry's code id, and a flag that is true when that
 * id is null or empty go to the preference cache, and the code id is also copied into a static
 * field. A null payload, or a null or empty info list, changes none of these.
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

public class SplashHotSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Bolts runs this on a background executor, so the method returns before any value is set.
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
                                    // The whole payload is serialized, every info entry included.
                                    // On failure, the empty default is logged and cached.
                                    modelJson = JSON.toJSONString(adSource);
                                }catch (Exception e){
                                    // message is built but not used; modelJson stays empty
                                    String errorMessage = "模式转化字符串失败报错---:"+e.getMessage()+",model:"+adSource;
                                }
                            }catch (Throwable throwable){

                            }
                        }
                        AccountService.printLog(modelJson);
                        // The size check makes index 0 valid. Later entries are kept only in the
                        // JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_SPLASH_HOT", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();
                        // The static field is set before the cache writes and keeps its old value
                        // whenever the callback writes nothing.
                        AppSdkConstant.SPLASH_HOT_AD_ID = codeId;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_SPLASH_HOT_AD_CODE_ID",codeId);
                        // Example: null or an empty string gives true, and "12345" gives false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_SPLASH_HOT_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are ignored, so both the cache and the static field keep their prior values.
     */
    @Override
    public void onError() {
    }
}
