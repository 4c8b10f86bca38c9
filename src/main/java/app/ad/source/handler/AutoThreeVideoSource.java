/*
 * Caches an ad-source payload in the background. The payload is serialized with fastjson and
 * logged, and then three preference entries are written: the JSON, the code id of the first info
 * entry, and a flag that is true when that id is null or empty. No entries are written for a null
 * payload or for a null or empty info list, so older values survive.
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

public class AutoThreeVideoSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Bolts sends the callable to a background executor, so the method returns before the
        // writes occur.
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
                                    // The full payload is serialized, with all its info entries.
                                    // If this throws, the empty default is still logged and
                                    // cached, and the code id is saved anyway.
                                    modelJson = JSON.toJSONString(adSource);
                                }catch (Exception e){
                                    // message is built but not used; modelJson stays empty
                                    String errorMessage = "模式转化字符串失败报错---:"+e.getMessage()+",model:"+adSource;
                                }
                            }catch (Throwable throwable){

                            }
                        }
                        AccountService.printLog(modelJson);
                        // The size check keeps this index valid. Entries after the first appear
                        // only in the JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_AUTO_THREE_VIDEO_NORMAL", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_THREE_AD_CODE_ID",codeId);
                        // Example: null or an empty string sets true, and "12345" sets false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_THREE_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are dropped, so the cache retains the last successful load's values.
     */
    @Override
    public void onError() {
    }
}
