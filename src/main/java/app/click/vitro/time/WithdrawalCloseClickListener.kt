/*
 * Button handler that records the tap and finishes the delayed withdrawal screen without starting
 * any other screen.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedWithdrawalActivity
import com.bytedance.applog.tracker.Tracker

/** The close button of the delayed withdrawal screen. */
class WithdrawalCloseClickListener(private val activity: VitroDelayedWithdrawalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.finish()
    }
}
