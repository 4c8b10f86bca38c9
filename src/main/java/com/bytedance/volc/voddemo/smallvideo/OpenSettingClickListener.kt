/*
 * After tracking the tap and passing the debounce gap, opens MiSettingActivity with an explicit
 * intent started through the fragment.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.activity.MiSettingActivity
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext

class OpenSettingClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // With time 500 and the last accepted tap at 2000, a tap at 2400 is ignored and leaves the
        // stored time at 2000.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            // fragment.activity only supplies the intent's context; the fragment starts the
            // activity.
            val intent = Intent(fragment.activity, MiSettingActivity::class.java)
            fragment.startActivity(intent)
        }
    }

}
