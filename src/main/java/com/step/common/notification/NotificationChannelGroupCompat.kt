package com.step.common.notification

/** A notification channel group; a blocked group's notifications are not shown. */
class NotificationChannelGroupCompat(val id: String, val isBlocked: Boolean)
