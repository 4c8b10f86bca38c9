/*
 * Reacts to system events for AppRemindMonitorService. When the user becomes present, it schedules
 * a RemindRunnable on the monitor's main handler one second later, unless
 * SmallVideoFragment.isShop() returns true.
 */
package app.reminder

import android.content.Context
import app.notice.event.listener.SystemEventAdapter
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import com.external.SignalStrengthsHandler
import com.service.AppRemindMonitorService

/**
 * Only onUserPresent does work; every other event does nothing.
 */
class RemindListener(
    private val monitor: AppRemindMonitorService,
    private val context: Context
) : SystemEventAdapter() {

    /**
     * Screen, time, key, network, package, power and signal events are received but ignored here.
     */
    override fun onScreenOn() {}
    override fun onScreenOff() {}
    override fun onTimeTick(l: Long) {}
    override fun onHomePressed() {}
    override fun onRecentAppsPressed() {}
    override fun onAppBackgroundChanged(onBackground: Boolean) {}
    override fun onTextCopied(copyMsg: String) {}
    override fun onNetworkConnected() {}
    override fun onNetworkDisconnected() {}
    override fun onPackageAdded() {}
    override fun onPackageRemoved() {}
    override fun onPackageReplaced() {}

    override fun onNetworkTypeChanged(i: Int) {}
    override fun onVolumeChanged(i: Int) {}
    override fun onBatteryLevelChanged(i: Int) {}
    override fun onWifiChanged(b: Boolean) {}
    override fun onHeadsetChanged(b: Boolean) {}
    override fun onBootCompleted() {}
    override fun onPowerDisconnected() {}
    override fun onShutdown() {}
    override fun onPowerConnected() {}
    override fun onDateChanged() {}
    override fun onTimezoneChanged() {}
    override fun onChargingChanged(b: Boolean) {}
    override fun onSignalStrengthChanged(simCard: SignalStrengthsHandler.SimCard?, i: Int) {}

    override fun onSelfPlayChanged(onSelfPlay: Boolean) {
        // Nothing to do.
    }

    /**
     * A null mainHandler means nothing is posted. Each call posts a new runnable, so repeated
     * events within the delay queue several runs, all sharing this listener's monitor and context.
     */
    override fun onUserPresent() {
        if (!SmallVideoFragment.isShop()) {
            monitor.mainHandler?.postDelayed(RemindRunnable(monitor, context), 1000L)
        }
    }
}
