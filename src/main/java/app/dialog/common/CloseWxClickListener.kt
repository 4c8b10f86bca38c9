/*
 * Close handler for BindingWxDialog. onClose is reported after the dismissal; with null args or a
 * null listener, only the dismissal happens.
 */
package app.dialog.common

import android.view.View
import app.dialog.BindingWxDialog
import com.bytedance.applog.tracker.Tracker

/** BindingWxDialog's close button: closes the dialog, then reports onClose. */
class CloseWxClickListener(private val args: BindingWxDialog.Args?, private val dialog: BindingWxDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        dialog.dismiss()
        args?.listener?.onClose()
    }
}
