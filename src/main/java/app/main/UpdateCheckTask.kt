/*
 * Records the current time in PreferenceCache under APP_VERSION_UPDATE_TIME; no other work runs.
 */
package app.main

import android.app.Activity
import app.user.prefs.PreferenceCache

/**
 * MainActivity2's update check, run at most every 5 minutes. The server offers no update
 * operation, so the check only stores its time under APP_VERSION_UPDATE_TIME.
 */
class UpdateCheckTask(private val activity: Activity) : Runnable {
    override fun run() {
        // Stored as epoch milliseconds in a Long.
        PreferenceCache.getInstance().put("APP_VERSION_UPDATE_TIME", System.currentTimeMillis())
    }
}
