/*
 * Records the tap on the seal notice's confirm button with the applog tracker, then dismisses the
 * notice.
 */
package app.dialog

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** The seal notice's confirm button: closes the notice. */
class UserSealAgreeListener(
    private val dialog: UserSealDialog,
    private val params: UserSealDialog.SealParams?
) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        dialog.dismiss()
    }
}
