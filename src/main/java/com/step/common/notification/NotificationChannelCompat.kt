/*
 * Holds a channel's settings as plain fields with defaults, or copies them from a system
 * NotificationChannel on API 26 and up. Vibrate and lights can only be read, and only that copy
 * sets them, so a channel made from id and importance reports false for both.
 */
package com.step.common.notification

import android.app.Notification
import android.app.NotificationChannel
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.RequiresApi

/** A notification channel's settings, for the versions where they are applied to each notification by hand. */
class NotificationChannelCompat(val id: String, val importance: Int) {
    var isEnabled = true
    var group: String? = null
    /**
     * Defaults to the system's default notification sound until changed or copied.
     */
    var sound: Uri? = Settings.System.DEFAULT_NOTIFICATION_URI
    var audioAttributes: AudioAttributes? = null
    @JvmField
    var audioStreamType = AudioManager.STREAM_NOTIFICATION
    var vibrationPattern: LongArray? = null
    var lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    var lightColor = 0
    private var vibrate = false
    private var lights = false

    /** The system's channel (Android 8.0). */
    @RequiresApi(26)
    constructor(channel: NotificationChannel) : this(channel.id, channel.importance) {
        // The copy starts from id and importance through the primary constructor. isEnabled keeps
        // its default of true.
        group = channel.group
        sound = channel.sound
        audioAttributes = channel.audioAttributes
        vibrationPattern = channel.vibrationPattern
        lockscreenVisibility = channel.lockscreenVisibility
        lightColor = channel.lightColor
        vibrate = channel.shouldVibrate()
        lights = channel.shouldShowLights()
    }

    fun shouldVibrate(): Boolean = vibrate

    fun shouldShowLights(): Boolean = lights
}
