/*
 * Second-button handler with the same effect as the main button: it records the tap, opens splash,
 * then finishes the screen.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedWithdrawalActivity
import com.bytedance.applog.tracker.Tracker

/** The second button of the delayed withdrawal screen: leaves to SplashActivity with the screen's code. */
class WithdrawalGoMoneyTwoClickListener(private val activity: VitroDelayedWithdrawalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.openSplash()
        activity.finish()
    }
}
