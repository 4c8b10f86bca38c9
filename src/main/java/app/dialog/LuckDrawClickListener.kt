/*
 * Records the tap. If params or its listener is null, the dismissal is the only effect.
 */
package app.dialog

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** The luck-draw dialog's withdraw button: closes the dialog, then reports onWithdrawalLoad. */
class LuckDrawClickListener(
    private val dialog: LuckDrawWithdrawalDialog,
    private val params: LuckDrawWithdrawalDialog.LuckDrawWithdrawalParams?
) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        // Dismissal comes first, so the listener acts with the dialog already gone.
        dialog.dismiss()
        params?.listener?.onWithdrawalLoad()
    }
}
