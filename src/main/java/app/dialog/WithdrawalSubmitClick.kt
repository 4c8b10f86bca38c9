/*
 * Records the tap. The dialog is dismissed before onWithdrawalSubmit, so the listener runs with it
 * already closed.
 */
package app.dialog

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** The withdrawal-success dialog's button: closes the dialog, then reports onWithdrawalSubmit. */
class WithdrawalSubmitClick(
    private val params: WithdrawalSuccessDialog.Params?,
    private val dialog: WithdrawalSuccessDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        dialog.dismiss()
        // A null params or listener leaves the dismissal as the only effect.
        params?.listener?.onWithdrawalSubmit()
    }
}
