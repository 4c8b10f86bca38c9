/*
 * Runnable that forwards a countdown event to the feed fragment. Nothing happens if the adapter or
 * page 0 is of another type.
 */
package app.main

import com.bytedance.volc.voddemo.home.VPAdapter
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import com.selnerel.MainActivity2
import com.yd.make.mi.event.RefreshDownTickEvent

/** Hands a countdown refresh to page 0 of MainActivity2 when that page is the feed. */
class RefreshDownTickTask(
    private val activity: MainActivity2,
    private val event: RefreshDownTickEvent
) : Runnable {
    override fun run() {
        val adapter = activity.binding.viewPager.adapter
        if (adapter is VPAdapter) {
            // Only page 0 is checked, and an empty fragment list would throw here.
            val page = adapter.fragments[0]
            if (page is SmallVideoFragment) page.refreshTimeFinishEvent(event)
        }
    }
}
