/*
 * Handles two choices of the cancellation dialog, each after the base listener has done its own
 * handling.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import app.dialog.AccountCancellationDialog
import com.TestActivity

/**
 * 注销弹窗回调
 */
class CancellationEventListener(private val activity: TestActivity) : AccountCancellationDialog.Listener() {

    override fun onQuitApp() {
        super.onQuitApp()
        AppContext.showToast(activity, "退出应用", Toast.LENGTH_SHORT)
        // finishAffinity closes this activity together with the ones below it in the task.
        activity.finishAffinity()
    }

    override fun onNoRevoke() {
        super.onNoRevoke()
        AppContext.showToast(activity, "不撤销注销", Toast.LENGTH_SHORT)
    }
}
