/*
 * Button handler that records the tap with the applog tracker, then finishes the time-limited
 * withdrawal screen and starts nothing else.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroTimeLimitWithdrawalActivity
import com.bytedance.applog.tracker.Tracker

/** The first button of the time-limited withdrawal screen: closes it. */
class TimeLimitFirstClickListener(private val activity: VitroTimeLimitWithdrawalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.finish()
    }
}
