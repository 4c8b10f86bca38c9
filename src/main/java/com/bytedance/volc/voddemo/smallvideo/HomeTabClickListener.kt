/*
 * Tracks every tap and, once the debounce gap passes, has the hosting MainActivity switch to
 * fragment index 0.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.home.MainActivity
import app.click.context.AppContext

class HomeTabClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // Checkable views bypass the time check.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            // The cast below needs the fragment to be attached to a MainActivity; a null or
            // different activity makes it throw.
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            (fragment.activity as MainActivity).switchFragment(0)
        }
    }

}
