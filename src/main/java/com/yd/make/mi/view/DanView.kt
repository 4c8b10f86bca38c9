/*
 * Shows VBarrage entries that scroll on their own. setData refills the adapter, attaches it to
 * ScrollList and starts it. ScrollList's runnable then moves the list 2 pixels every 30 ms and
 * reposts itself each time. The running flag allows only one runnable chain at a time, and
 * detaching from the window stops that chain.
 */
package com.yd.make.mi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.volc.voddemo.home.adapter.HomeDanAdapter
import com.yd.make.mi.model.VBarrage

/**
 * Barrage view: the barrages run upward in an endless list (HomeDanAdapter) that danView scrolls
 * while started.
 */
class DanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val adapter = HomeDanAdapter(context)
    /**
     * danView is public, so callers can call start or stop on it directly.
     */
    val danView = ScrollList(context)

    init {
        danView.layoutManager = LinearLayoutManager(context)
        addView(danView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The list gets its adapter with the first data, so no empty rows show before. */
    fun setData(list: List<VBarrage>) {
        // Clearing first makes a new list replace the old rows instead of being appended to them.
        adapter.listData.clear()
        adapter.addData(list)
        danView.adapter = adapter
        danView.start()
    }

    class ScrollList(context: Context) : RecyclerView(context) {
        /**
         * running keeps start idempotent. stop resets it, so a later start can post the runnable
         * again.
         */
        private var running = false
        private val step = object : Runnable {
            override fun run() {
                // At 2 px every 30 ms the list moves about 67 px a second. Because the runnable
                // reposts itself unconditionally, only removeCallbacks ends the chain.
                scrollBy(0, 2)
                postDelayed(this, 30L)
            }
        }

        fun start() {
            // Without this guard, every extra setData call would post a second chain and double
            // the scroll speed.
            if (running) return
            running = true
            postDelayed(step, 30L)
        }

        fun stop() {
            running = false
            removeCallbacks(step)
        }

        override fun onDetachedFromWindow() {
            // Stopping here keeps the runnable from running after the view leaves the window.
            // Reattaching does not restart scrolling, so setData or start must be called again.
            stop()
            super.onDetachedFromWindow()
        }
    }
}
