package app.wallet.net

import app.api.service.client.ApiClient
import app.user.LoginInfoCallback
import app.user.data.UserDataStore
import app.wallet.net.listener.WxTokenListener
import app.wallet.net.util.json.LuckDataConverter
import app.wechat.net.WxUserInfoCallback
import com.calrolin.meme.wxapi.WXEntryActivity
import com.yd.make.mi.model.result.IWXTokenInfo
import bolts.Continuation
import bolts.Task
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Takes the server's bind answer: stores its token as the bound state, fetches the user info again
 * and exchanges the token for a WeChat user info request. Only a 200 code with a non-null result and
 * listener goes on. A null body, an unparsable body or any other code finishes the activity.
 */
class WxTokenCallback(private val listener: WxTokenListener?) : Continuation<String?, Any?> {

    override fun then(task: Task<String?>?): Any? {
        var source = task?.result
        if (source != null) {
            val listener = this.listener
            // strip spaces from the response before parsing
            if (source.isNotEmpty() && source.contains(" ")) {
                // Removes every space, including any inside JSON string values.
                source = source.replace(" ", "")
            }
            var iwxTokenInfo: IWXTokenInfo? = null
            try {
                iwxTokenInfo = LuckDataConverter.fromJson(source, IWXTokenInfo::class.java) as IWXTokenInfo?
            } catch (e: Exception) {
            } catch (e: Throwable) {
            }
            if (iwxTokenInfo != null) {
                if (iwxTokenInfo.code == "200") {
                    if (listener != null) {
                        val result = iwxTokenInfo.result
                        // Assumes every listener is a WXEntryActivity.TokenListener. Any other
                        // WxTokenListener throws ClassCastException here and in the finish
                        // branches.
                        val tokenListener = listener as WXEntryActivity.TokenListener
                        // Code 200 with a null result neither requests user info nor finishes the
                        // activity.
                        if (result != null) {
                            val activity = tokenListener.activity
                            val accessToken = result.access_token
                            val openid = result.openid
                            // the app is bound now; the user info follows from the server
                            UserDataStore.setWxBindInfo(accessToken)
                            ApiClient.UserApi.getInstance().getUserInfo(UserDataStore.getUserId(), LoginInfoCallback())
                            // request the WeChat user info with the received token
                            val buffer = StringBuffer()
                            buffer.append("https://api.weixin.qq.com/sns/userinfo")
                            buffer.append("?access_token=")
                            buffer.append(accessToken)
                            buffer.append("&openid=")
                            buffer.append(openid)
                            val client = OkHttpClient()
                            val builder = Request.Builder()
                            builder.url(buffer.toString())
                            builder.method("GET", null)
                            // The user info response goes to WxUserInfoCallback, which receives
                            // the same activity.
                            client.newCall(builder.build()).enqueue(WxUserInfoCallback(activity))
                        }
                    }
                } else {
                    if (listener != null) {
                        (listener as WXEntryActivity.TokenListener).activity.finish()
                    }
                }
            }
            if (iwxTokenInfo == null) {
                if (listener != null) {
                    (listener as WXEntryActivity.TokenListener).activity.finish()
                }
            }
        } else {
            if (listener != null) {
                (listener as WXEntryActivity.TokenListener).activity.finish()
            }
        }
        return null
    }
}
