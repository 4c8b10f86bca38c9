/*
 * Registers the app id with the WeChat SDK each time this receiver gets a broadcast, creating a
 * fresh API object for every broadcast.
 */
package com.calrolin.meme.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
