/*
 * Reacts to the WeChat-binding dialog's close and submit events. Each override first runs the base
 * listener's handling, then shows a short toast on the given TestActivity.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import app.dialog.BindingWxDialog
import com.TestActivity

/**
 * 绑定微信回调监听
 */
class BindWechatListener(private val activity: TestActivity) :
    BindingWxDialog.Listener() {
    override fun onClose() {
        super.onClose()
        AppContext.showToast(activity, "关闭绑定界面", Toast.LENGTH_SHORT)
    }

    override fun onSubmit() {
        super.onSubmit()
        AppContext.showToast(activity, "用户点击绑定微信", Toast.LENGTH_SHORT)
    }

}
