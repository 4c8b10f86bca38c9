/*
 * onInitComplete fires at most once per manager. onPageSelected fires only when the settled
 * position differs from the last one reported.
 */
package com.bytedance.volc.voddemo.smallvideo.pager

import android.view.View

/**
 * Page callbacks of PagerLayoutManager: the first layout is done, and a page (its position and item
 * view) has settled on screen.
 */
interface RecyclerViewPagerListener {
    fun onInitComplete()

    fun onPageSelected(position: Int, view: View)
}
