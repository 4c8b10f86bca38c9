/*
 * Reacts to the timed-withdrawal dialog's close and withdraw events. Each override first runs the
 * base callback's handling, then shows a short toast on the given TestActivity.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import app.dialog.WithdrawalDialog
import com.TestActivity

/**
 * 定时提现
 */
class WithdrawDialogListener(private val activity: TestActivity) :
    WithdrawalDialog.WithdrawalCallback() {

    override fun onClose() {
        super.onClose()
        AppContext.showToast(activity, "关闭定时提现界面", Toast.LENGTH_SHORT)
    }

    override fun onWithdrawalLoad() {
        super.onWithdrawalLoad()
        AppContext.showToast(activity, "用户点击提现", Toast.LENGTH_SHORT)
    }
}
