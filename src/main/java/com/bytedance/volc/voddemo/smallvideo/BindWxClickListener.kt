/*
 * Debounced click handler: every tap is reported to Tracker, but only a tap coming more than time
 * milliseconds after the last accepted one on clickedView reaches the fragment's bingWX.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext

class BindWxClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // A Checkable clickedView skips the gap check, so every toggle passes.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            fragment.bingWX()
        }
    }

}
