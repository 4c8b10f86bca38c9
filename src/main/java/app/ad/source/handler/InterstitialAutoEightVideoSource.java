/*
 * Caches an interstitial ad-source payload on a background thread. The payload is serialized with
 * fastjson and logged. Then three preference entries under interstitial keys are written: the
 * JSON, the first info entry's code id, and a flag that is true when that id is null or empty. A
 * null payload, or a null or empty info list, writes nothing, so earlier values stay.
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

public class InterstitialAutoEightVideoSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Bolts runs this callable on a background executor, so the method returns before anything
        // is stored.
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
                                    // Serializes the entire payload with all info entries. If this
                                    // throws, the empty default is logged and cached, and the code
                                    // id is still written.
                                    modelJson = JSON.toJSONString(adSource);
                                }catch (Exception e){
                                    // message is built but not used; modelJson stays empty
                                    String errorMessage = "模式转化字符串失败报错---:"+e.getMessage()+",model:"+adSource;
                                }
                            }catch (Throwable throwable){

                            }
                        }
                        AccountService.printLog(modelJson);
                        // The size check above keeps this in range. Later entries appear only
                        // within the JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_AUTO_EIGHT_VIDEO", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_EIGHT_AD_CODE_ID",codeId);
                        // Example: null or an empty string stores true, and "12345" stores false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_INTERSTITIAL_VIDEO_AUTO_EIGHT_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are ignored, so the last successful load's entries remain.
     */
    @Override
    public void onError() {
    }
}
