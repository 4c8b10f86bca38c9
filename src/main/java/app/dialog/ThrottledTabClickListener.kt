/*
 * Shrinks the head card of the dialog's cardsToGather queue when clicked. Repeat clicks on the
 * constructor view are filtered by the last-click time kept in AppContext, but checkable views
 * always pass.
 */
package app.dialog

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext

class ThrottledTabClickListener(private val view: View, time: Long, private val dialog: WithdrawDelayDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within 800 ms, except on checkable views
        if (currentTime - AppContext.getLastClickTime(view) > 800 || view is Checkable) {
            // The stamp is keyed by the constructor view, not by v, and is updated only when a
            // click is accepted.
            AppContext.setLastClickTime(view, currentTime)
            // If the queue is empty, no animation starts.
            if (!dialog.cardsToGather.isNullOrEmpty()) {
                dialog.playShrinkAnimation(dialog.cardsToGather[0])
            }
        }
    }
}
