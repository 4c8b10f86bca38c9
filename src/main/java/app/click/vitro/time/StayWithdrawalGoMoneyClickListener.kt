/*
 * Records the click, calls openSplash on the activity and then finishes it. The splash screen is
 * started first, so it is launched from an activity that is still running.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedStayWithdrawalActivity
import com.bytedance.applog.tracker.Tracker

/** The main button of the delayed stay-withdrawal screen: leaves to SplashActivity with the screen's code. */
class StayWithdrawalGoMoneyClickListener(private val activity: VitroDelayedStayWithdrawalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.openSplash()
        activity.finish()
    }
}
