/*
 * Tracks the click, asks the activity to open the splash screen, then finishes it. openSplash runs
 * first, so the new screen is started from an activity that is still live.
 */
package app.click.vitro.time

import android.view.View
import com.activity.vitro.time.VitroDelayedComposeActivity
import com.bytedance.applog.tracker.Tracker

/** The main button of the delayed compose screen: leaves to SplashActivity with the screen's code. */
class ComposeGoMoneyClickListener(private val activity: VitroDelayedComposeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        activity.openSplash()
        activity.finish()
    }
}
