/*
 * Debounced click that builds a RuleDialog with args.type 1 and keeps the created dialog in the
 * fragment's mDialogActivityRule.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import app.dialog.RuleDialog
import app.click.context.AppContext

class RuleOneClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // Every tap is tracked even when this check drops it.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            val builder = RuleDialog.Builder(fragment.requireActivity())
            builder.args.type = 1
            // Each accepted tap creates a new dialog and overwrites the stored reference.
            fragment.mDialogActivityRule = builder.create()
        }
    }

}
