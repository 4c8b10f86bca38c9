/*
 * Records the click with the tracker and finishes the stay-withdrawal activity, with no navigation
 * of its own.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedStayWithdrawalActivity
import com.bytedance.applog.tracker.Tracker

/** The close button of the delayed stay-withdrawal screen. */
class StayWithdrawalCloseClickListener(private val activity: VitroDelayedStayWithdrawalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.finish()
    }
}
