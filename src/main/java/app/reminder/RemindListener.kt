package app.reminder

import android.content.Context
import app.notice.event.listener.SystemEventAdapter
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import com.external.SignalStrengthsHandler
import com.service.AppRemindMonitorService
import java.util.Objects

/**
 * Only onUserPresent does work; every other event just checks monitor and returns.
 */
class RemindListener(
    private val monitor: AppRemindMonitorService,
    private val context: Context
) : SystemEventAdapter() {

    override fun onScreenOn() { Objects.requireNonNull(monitor) }
    override fun onScreenOff() { Objects.requireNonNull(monitor) }
    override fun onTimeTick(l: Long) { Objects.requireNonNull(monitor) }
    override fun onHomePressed() { Objects.requireNonNull(monitor) }
    override fun onRecentAppsPressed() { Objects.requireNonNull(monitor) }
    override fun onAppBackgroundChanged(onBackground: Boolean) { Objects.requireNonNull(monitor) }
    override fun onTextCopied(copyMsg: String) { Objects.requireNonNull(monitor) }
    override fun onNetworkConnected() { Objects.requireNonNull(monitor) }
    override fun onNetworkDisconnected() {
        Objects.requireNonNull(monitor)
        Objects.requireNonNull(monitor)
    }
    override fun onPackageAdded() { Objects.requireNonNull(monitor) }
    override fun onPackageRemoved() { Objects.requireNonNull(monitor) }
    override fun onPackageReplaced() {
        Objects.requireNonNull(monitor)
        Objects.requireNonNull(monitor)
    }

    override fun onNetworkTypeChanged(i: Int) { Objects.requireNonNull(monitor) }
    override fun onVolumeChanged(i: Int) { Objects.requireNonNull(monitor) }
    override fun onBatteryLevelChanged(i: Int) { Objects.requireNonNull(monitor) }
    override fun onWifiChanged(b: Boolean) { Objects.requireNonNull(monitor) }
    override fun onHeadsetChanged(b: Boolean) { Objects.requireNonNull(monitor) }
    override fun onBootCompleted() { Objects.requireNonNull(monitor) }
    override fun onPowerDisconnected() { Objects.requireNonNull(monitor) }
    override fun onShutdown() { Objects.requireNonNull(monitor) }
    override fun onPowerConnected() { Objects.requireNonNull(monitor) }
    override fun onDateChanged() { Objects.requireNonNull(monitor) }
    override fun onTimezoneChanged() { Objects.requireNonNull(monitor) }
    override fun onChargingChanged(b: Boolean) { Objects.requireNonNull(monitor) }
    override fun onSignalStrengthChanged(simCard: SignalStrengthsHandler.SimCard?, i: Int) { Objects.requireNonNull(monitor) }

    override fun onSelfPlayChanged(onSelfPlay: Boolean) {
        // Nothing to do.
    }

    override fun onUserPresent() {
        Objects.requireNonNull(monitor)

        // Skipped while SmallVideoFragment.isShop() is true. Otherwise RemindRunnable runs one
        // second after unlock, and nothing is scheduled if mainHandler is null.
        if (!SmallVideoFragment.isShop()) {
            monitor.mainHandler?.postDelayed(RemindRunnable(monitor, context), 1000L)
        }
    }
}
