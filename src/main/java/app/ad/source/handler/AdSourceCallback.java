/*
 * Callback that receives either a loaded ad source or a failure signal.
 */
package app.ad.source.handler;

import com.yd.make.mi.model.acs.adsource.VACSAdSource;

/**
 * 广告数据
 * */
public interface AdSourceCallback {
    void onAdSourceLoaded(VACSAdSource adSource);
    void onError();
}
