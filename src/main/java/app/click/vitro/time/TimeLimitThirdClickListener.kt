/*
 * Handler for the third button, with the same effect as the second: it records the tap, goes to
 * splash, then finishes the screen.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroTimeLimitWithdrawalActivity
import com.bytedance.applog.tracker.Tracker

/** The third button of the time-limited withdrawal screen: leaves to SplashActivity with the screen's code. */
class TimeLimitThirdClickListener(private val activity: VitroTimeLimitWithdrawalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.exitToSplash()
        activity.finish()
    }
}
