/*
 * params is non-null here, but its listener may be null. The dialog is dismissed before onClose is
 * reported.
 */
package app.dialog.view

import android.view.View
import app.dialog.NoDelayedDialog
import com.bytedance.applog.tracker.Tracker

/** NoDelayedDialog's button: closes the dialog, then reports onClose. */
class NoDelayedConfirmListener(private val dialog: NoDelayedDialog, private val params: NoDelayedDialog.Params) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        dialog.dismiss()
        params.listener?.onClose()
    }
}
