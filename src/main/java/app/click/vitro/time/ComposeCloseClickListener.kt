/*
 * Records the click with the tracker, then closes the delayed compose activity with no other
 * navigation.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedComposeActivity
import com.bytedance.applog.tracker.Tracker

/** The close button of the delayed compose screen. */
class ComposeCloseClickListener(private val activity: VitroDelayedComposeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.finish()
    }
}
