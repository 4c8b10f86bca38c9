package app.dialog

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext

/**
 * Plays the shrink animation for the card at the head of dialog.cardsToGather.
 */
class ThrottledClickListener(private val view: View, time: Long, private val dialog: WithdrawDelayDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within 800 ms, except on checkable views
        if (currentTime - AppContext.getLastClickTime(view) > 800 || view is Checkable) {
            AppContext.setLastClickTime(view, currentTime)
            // The timestamp is already stored, so an empty or null list still starts a new 800 ms
            // window.
            if (!dialog.cardsToGather.isNullOrEmpty()) {
                dialog.playShrinkAnimation(dialog.cardsToGather[0])
            }
        }
    }
}
