/*
 * Handles WeChat SDK callbacks. onCreate passes the launching intent to the API, which calls onReq
 * or onResp on this activity. A successful auth response gives a code, which is sent with the
 * stored user id to WxBindTask on a background thread. WxTokenCallback then runs on the UI thread
 * with a TokenListener that holds this activity. Denied, cancelled and any other error results
 * just finish the activity.
 */
package com.calrolin.meme.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import bolts.Task;

import app.user.data.UserDataStore;
import app.api.service.client.ApiClient;
import app.net.api.client.WxBindTask;
import app.wallet.net.WxTokenCallback;
import app.wallet.net.listener.WxTokenListener;

import java.util.Objects;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int DEFAULT_VALUE = 0;

    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:   //用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL:   //用户取消
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_OK:      //用户同意
                // The cast assumes the successful response comes from a SendAuth request. The code
                // is passed unchanged to WxBindTask.
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                //获取凭证code
                final String code = sendAuthResp.code;
                code.toString();
                // 后台接口
                ApiClient api = ApiClient.UserApi.getInstance();
                long userId = UserDataStore.getUserId();
                // Throws NullPointerException if no UserApi instance exists, before any background
                // work starts.
                Objects.requireNonNull(api);
                // Unlike the error branches, this path does not finish the activity here.
                Task.call(new WxBindTask(userId, code), Task.BACKGROUND_EXECUTOR).continueWith(new WxTokenCallback(new TokenListener(this)), Task.UI_THREAD_EXECUTOR);
                break;
            default:
                this.finish();
                break;
        }
    }

    /** Gives WxTokenCallback the activity to close or to hand the user info request. */
    public static class TokenListener implements WxTokenListener {
        public final Activity activity;

        public TokenListener(Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Tracker sees every touch first, and normal dispatch and its result are unchanged.
        Tracker.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
