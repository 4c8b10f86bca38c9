/*
 * Registers a receiver for screen on, screen off and user present in onCreate. Each broadcast goes
 * to a RemindListener built with this service, which can read and set remindState, mergeCard and
 * mainHandler. onDestroy undoes all of it. The static sendRemindMessage formats the user's cash
 * into the balance reminder.
 */
package com.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.notice.RemindNotifier
import app.notice.event.listener.SystemEventAdapter
import app.reminder.RemindListener
import com.bytedance.volc.voddemo.home.SplashActivity
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.VUserInfo

/**
 * Follows screen and unlock events for RemindListener, which raises a reminder after an unlock.
 * remindState is the code of the reminder chosen (0 while checking); mergeCard the card shown.
 */
class AppRemindMonitorService : Service() {

    var remindState = 0
    var mergeCard: VMergeCard? = null
    var mainHandler: Handler? = null
    private var listener: SystemEventAdapter? = null

    /**
     * Registered at runtime because the screen on and off broadcasts reach only receivers
     * registered in code.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Other actions are ignored. The listener is null after onDestroy, so late broadcasts
            // do nothing.
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener?.onScreenOff()
                Intent.ACTION_USER_PRESENT -> listener?.onUserPresent()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mainHandler = Handler(Looper.getMainLooper())
        listener = RemindListener(this, applicationContext)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // The null token clears every pending callback and message, so nothing the listener posted
        // runs after the service is gone.
        mainHandler?.removeCallbacksAndMessages(null)
        listener = null
        super.onDestroy()
    }

    /**
     * Binding is refused, so the service only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** No withdrawal or card to remind of: a reminder of the balance that opens the app. */
        @JvmStatic
        fun sendRemindMessage(monitor: AppRemindMonitorService, context: Context, userInfo: VUserInfo) {
            // %.2f keeps two decimals, so 3.456 becomes 3.46. It uses the default locale, so the
            // decimal mark may be a comma.
            val text = context.getString(R.string.remind_balance, String.format("%.2f", userInfo.cash))
            RemindNotifier.post(context, RemindNotifier.NOTIFY_ID, text, Intent(context, SplashActivity::class.java))
        }
    }
}
