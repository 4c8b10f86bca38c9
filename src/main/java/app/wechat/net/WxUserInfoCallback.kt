package app.wechat.net

import android.app.Activity
import app.user.data.UserDataStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Reads WeChat's user info answer into the stored user (name, head picture, openid, unionid), then
 * closes the activity; a failed request or an unreadable answer only closes it.
 */
class WxUserInfoCallback(private val activity: Activity) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread { activity.finish() }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val info = JSONObject(response.body()?.string() ?: "")
            UserDataStore.setNickName(info.optString("nickname"))
            UserDataStore.setUserHeadUrl(info.optString("headimgurl"))
            UserDataStore.setOpenId(info.optString("openid"))
            UserDataStore.setUnionId(info.optString("unionid"))
        } catch (e: JSONException) {
        }
        activity.runOnUiThread { activity.finish() }
    }
}
