/*
 * When an ad-source payload arrives, a background task serializes it with fastjson and logs the
 * JSON. It then writes three preference entries: the JSON, the code id of the first info entry,
 * and a flag that is true when that id is null or empty. A null payload, or an info list that is
 * null or empty, leaves every entry as it was.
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

public class AutoFourVideoSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Bolts hands this callable to a background executor, so the method returns before any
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
                                    // The full payload is serialized, including all info entries.
                                    // If serialization throws, the empty default is what gets
                                    // logged and cached, and the code id is still stored.
                                    modelJson = JSON.toJSONString(adSource);
                                }catch (Exception e){
                                    // message is built but not used; modelJson stays empty
                                    String errorMessage = "模式转化字符串失败报错---:"+e.getMessage()+",model:"+adSource;
                                }
                            }catch (Throwable throwable){

                            }
                        }
                        AccountService.printLog(modelJson);
                        // The size check guarantees this element exists. Later entries are kept
                        // only in the JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_AUTO_FOUR_VIDEO_NORMAL", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_FOUR_AD_CODE_ID",codeId);
                        // Example: null or an empty string yields true, and "12345" yields false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_FOUR_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are ignored, so the cache keeps the last successful load's values.
     */
    @Override
    public void onError() {
    }
}
