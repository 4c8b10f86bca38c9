/*
 * Stores an incoming ad-source payload off the calling thread. Fastjson serializes the payload,
 * the JSON is logged, and three preference entries follow: the JSON, the first info entry's code
 * id, and a flag that is true when that id is null or empty. A null payload, or a null or empty
 * info list, produces no writes, so previous entries remain unchanged.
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

public class AutoTwoVideoSource implements AdSourceCallback {
    @Override
    public void onAdSourceLoaded(VACSAdSource adSource) {

        // Work runs on a background thread, and this method returns before the values are stored.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                if (adSource != null) {
                    List<VACSAdSourceInfo> sourceInfoList = adSource.getSourceInfoList();
                    // Without an entry there is nothing to store, and the check also keeps the
                    // get(0) call below from throwing.
                    if (sourceInfoList != null&&sourceInfoList.size()>0) {
                        String modelJson ="";
                        if(adSource!=null){
                            try{
                                try{
                                    // The whole payload is serialized, including every info entry.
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
                        // Only the first entry feeds the code-id keys. Later entries reach only
                        // the JSON.
                        VACSAdSourceInfo vacsAdSourceInfo = sourceInfoList.get(0);

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_AUTO_TWO_VIDEO_NORMAL", modelJson);
                        String codeId = vacsAdSourceInfo.getCodeId();

                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_TWO_AD_CODE_ID",codeId);
                        // Example: null or an empty string gives true, and "12345" gives false.
                        boolean codeIdEmpty =codeId==null|| codeId.length() == 0;
                        PreferenceCache.getInstance().put("APP_THIRD_AD_SOURCE_VIDEO_NORMAL_AUTO_TWO_IS_AD_CODE_ID",codeIdEmpty);
                    }
                }
                return null;
            }
        });


    }

    /**
     * Errors are ignored, so whatever the last successful load stored stays cached.
     */
    @Override
    public void onError() {
    }
}
