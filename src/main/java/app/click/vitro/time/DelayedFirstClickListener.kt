/*
 * Records the click and finishes the go-answer activity. Unlike the second and third buttons, it
 * does not go on to the splash screen.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedWithdrawalGoAnswerActivity
import com.bytedance.applog.tracker.Tracker

/** The first button of the go-answer screen: closes it. */
class DelayedFirstClickListener(private val activity: VitroDelayedWithdrawalGoAnswerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.finish()
    }
}
