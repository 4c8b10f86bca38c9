/*
 * Behaves like the second button: it tracks the click, calls exitToSplash on the activity, then
 * finishes it, which removes the go-answer screen from the back stack.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedWithdrawalGoAnswerActivity
import com.bytedance.applog.tracker.Tracker

/** The third button of the go-answer screen: leaves to SplashActivity with the screen's code. */
class DelayedThirdClickListener(private val activity: VitroDelayedWithdrawalGoAnswerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.exitToSplash()
        activity.finish()
    }
}
