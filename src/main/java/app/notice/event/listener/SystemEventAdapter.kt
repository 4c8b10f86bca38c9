package app.notice.event.listener

import com.external.SignalStrengthsHandler

/** The system events a listener can follow; each does nothing until overridden. */
abstract class SystemEventAdapter {
    open fun onScreenOn() {}
    open fun onScreenOff() {}
    open fun onUserPresent() {}
    open fun onTimeTick(l: Long) {}
    open fun onHomePressed() {}
    open fun onRecentAppsPressed() {}
    open fun onAppBackgroundChanged(onBackground: Boolean) {}
    open fun onTextCopied(copyMsg: String) {}
    open fun onNetworkConnected() {}
    open fun onNetworkDisconnected() {}
    open fun onNetworkTypeChanged(i: Int) {}
    open fun onPackageAdded() {}
    open fun onPackageRemoved() {}
    open fun onPackageReplaced() {}
    open fun onVolumeChanged(i: Int) {}
    open fun onBatteryLevelChanged(i: Int) {}
    open fun onWifiChanged(b: Boolean) {}
    open fun onHeadsetChanged(b: Boolean) {}
    open fun onBootCompleted() {}
    open fun onPowerConnected() {}
    open fun onPowerDisconnected() {}
    open fun onShutdown() {}
    open fun onDateChanged() {}
    open fun onTimezoneChanged() {}
    open fun onChargingChanged(b: Boolean) {}
    open fun onSignalStrengthChanged(simCard: SignalStrengthsHandler.SimCard?, i: Int) {}
    open fun onSelfPlayChanged(onSelfPlay: Boolean) {}
}
