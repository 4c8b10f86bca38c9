/*
 * Records the tap with the applog tracker, then dismisses the rules dialog; the click does nothing
 * else.
 */
package app.dialog.widget.rule

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** DelayedRuleDialog's confirm button: closes the rules. */
class DelayedRuleClick(private val dialog: DelayedRuleDialog, private val builder: DelayedRuleDialog.Builder?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        dialog.dismiss()
    }
}
