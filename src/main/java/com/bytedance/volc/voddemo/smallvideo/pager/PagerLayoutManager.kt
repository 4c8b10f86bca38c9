/*
 * Turns LinearLayoutManager into a pager. PagerSnapHelper, attached when the RecyclerView reaches
 * a window, does the snapping. The manager watches layout completion and scroll state to drive one
 * RecyclerViewPagerListener.
 */
package com.bytedance.volc.voddemo.smallvideo.pager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out one page each and snaps scrolls to whole pages. Tells its listener when the first
 * layout is done and when a scroll has come to rest on a page other than the last one reported.
 */
class PagerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val mSnapHelper = PagerSnapHelper()
    private var mListener: RecyclerViewPagerListener? = null
    /**
     * onInitComplete fires at most once per manager, on the first layout that has children. An
     * empty first layout does not count, so a later filled one still triggers it.
     */
    private var mInitComplete = false
    /**
     * Starts at NO_POSITION so the first settled page is reported, even when it is position 0.
     */
    private var mSelectedPosition = RecyclerView.NO_POSITION

    /**
     * Set the listener before the first layout. mInitComplete becomes true even when no listener
     * is set, so a later listener never gets onInitComplete.
     */
    fun setOnViewPagerListener(listener: RecyclerViewPagerListener?) {
        mListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mSnapHelper.attachToRecyclerView(view)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (!mInitComplete && childCount > 0) {
            mInitComplete = true
            mListener?.onInitComplete()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        // findSnapView gives null when there is no child to snap to, and then nothing is reported.
        val view = mSnapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        // Settling again on the same page, as after a drag that springs back, is not reported a
        // second time.
        if (position != mSelectedPosition) {
            mSelectedPosition = position
            mListener?.onPageSelected(position, view)
        }
    }
}
