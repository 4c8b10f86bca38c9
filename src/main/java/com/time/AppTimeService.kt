/*
 * Runs a self-reposting Runnable on the main Looper from onCreate until onDestroy, and stays
 * registered with EventBus for the same span. Both paths reach one TimeCallback, set through the
 * service that TimeBinder returns. Only one callback is held, so a second setCallBackTime replaces
 * the first, and passing null stops delivery.
 */
package com.time

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.yd.make.mi.event.RefreshDownTickEvent
import com.yd.make.mi.event.TimeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screens' clock: while bound it ticks every second to the callback (the time, and a
 * countdown step for the pages' rows), and passes on each RefreshDownTickEvent (a new withdrawal list).
 */
class AppTimeService : Service() {

    interface TimeCallback {
        fun callBackTime(second: TimeEvent)
        fun refreshDownTick(events: RefreshDownTickEvent)
    }

    inner class TimeBinder : Binder() {
        fun getService(): AppTimeService = this@AppTimeService
    }

    private val binder = TimeBinder()
    private val handler = Handler(Looper.getMainLooper())
    private var callback: TimeCallback? = null

    /**
     * Each run posts itself again 1000 ms later, so the ticks drift by however long the callbacks
     * take.
     */
    private val tick = object : Runnable {
        override fun run() {
            networkTime = System.currentTimeMillis()
            callback?.callBackTime(TimeEvent())
            // Every tick also sends a RefreshDownTickEvent, so refreshDownTick runs each second as
            // well as on every posted event.
            callback?.refreshDownTick(RefreshDownTickEvent(0))
            handler.postDelayed(this, 1000)
        }
    }

    fun setCallBackTime(callback: TimeCallback?) {
        this.callback = callback
    }

    override fun onCreate() {
        super.onCreate()
        // Set here so networkTime is not 0 before the first tick.
        networkTime = System.currentTimeMillis()
        // Registration needs the @Subscribe method below, which EventBus calls on the main thread.
        EventBus.getDefault().register(this)
        handler.postDelayed(tick, 1000)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDownTick(event: RefreshDownTickEvent) {
        callback?.refreshDownTick(event)
    }

    override fun onDestroy() {
        // Removing tick stops the loop, because it continues only by reposting itself.
        handler.removeCallbacks(tick)
        EventBus.getDefault().unregister(this)
        callback = null
        super.onDestroy()
    }

    companion object {
        /** The time of the last tick, in milliseconds. */
        @JvmField
        var networkTime = 0L
    }
}
