package app.notify.channel.compat

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.user.notification.NotificationHelper
import com.step.common.notification.NotificationChannelCompat
import com.step.common.notification.NotificationChannelGroupCompat

/**
 * The app's notification channels on Android 8.0 and below. Before 8.0 the system has none, so the app's
 * channels (NotificationHelper.channelIds) are high importance, switched off by the user's settings kept in
 * preferences.
 */
class ChannelHelper(context: Context, private val manager: NotificationManager) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("channels_compat", Context.MODE_PRIVATE)

    /** Null for a channel the app doesn't have. */
    fun getChannel(id: String): NotificationChannelCompat? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return manager.getNotificationChannel(id)?.let { NotificationChannelCompat(it) }
        }
        if (id !in NotificationHelper.channelIds) return null
        return NotificationChannelCompat(id, NotificationManager.IMPORTANCE_HIGH).apply {
            isEnabled = preferences.getBoolean("channel_enabled_$id", true)
        }
    }

    fun getChannelGroup(id: String): NotificationChannelGroupCompat? =
        NotificationChannelGroupCompat(id, preferences.getBoolean("group_blocked_$id", false))
}
