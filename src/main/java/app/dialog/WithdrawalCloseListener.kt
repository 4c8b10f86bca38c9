/*
 * Close handler for the withdrawal dialog. If params or its listener is null, only the cancel and
 * the dismiss happen.
 */
package app.dialog

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** The withdrawal dialog's close button: stops the countdown, closes the dialog, then reports onClose. */
class WithdrawalCloseListener(
    private val dialog: WithdrawalDialog,
    private val params: WithdrawalDialog.WithdrawalParams?
) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        // The countdown is cancelled first, so no later tick writes into the dialog after it
        // closes.
        dialog.countdown?.cancel()
        dialog.dismiss()
        params?.listener?.onClose()
    }
}
