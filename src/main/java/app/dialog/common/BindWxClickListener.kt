/*
 * Starts a WeChat authorisation through the dialog's wxApi. The dialog closes right after sendReq,
 * without waiting for WeChat's answer.
 */
package app.dialog.common

import android.view.View
import app.dialog.BindingWxDialog
import com.bytedance.applog.tracker.Tracker
import com.tencent.mm.opensdk.modelmsg.SendAuth

/** BindingWxDialog's bind button: asks WeChat for authorisation, closes the dialog, then reports onSubmit. */
class BindWxClickListener(private val dialog: BindingWxDialog, private val args: BindingWxDialog.Args?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        val req = SendAuth.Req()
        // snsapi_userinfo is the WeChat OAuth scope that asks for access to the user's profile.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        dialog.wxApi.sendReq(req)
        dialog.dismiss()
        args?.listener?.onSubmit()
    }
}
