/*
 * Handles the withdrawal dialog's claim event: the base listener's handling runs first, then a
 * long toast appears on the given TestActivity.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import app.dialog.LuckDrawWithdrawalDialog
import com.TestActivity

/**
 * 监听立即领取
 */
class ClaimRewardListener(private val activity: TestActivity) :
    LuckDrawWithdrawalDialog.WithdrawalListener() {
    override fun onWithdrawalLoad() {
        super.onWithdrawalLoad()
        AppContext.showToast(activity, "点击立即领取", Toast.LENGTH_LONG)
    }
}
