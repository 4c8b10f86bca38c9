/*
 * started counts screens that have started but not yet stopped. A change from 0 to 1 marks a
 * return to the foreground, and a change from 1 to 0 marks a move to the background.
 */
package com.bytedance.volc.voddemo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.app.application.VodApp

/**
 * Follows the app in and out of the foreground: each time its first screen starts, VodApp.openTime
 * is set; once it has gone to the background, later starts are no longer cold (VodApp.isColdLaunch).
 */
class ColdActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        // For example: A starts (0 to 1, the time is set), B starts (1 to 2), A stops (2 to 1), B
        // stops (1 to 0, the cold flag is cleared).
        if (started++ == 0) VodApp.openTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) VodApp.isColdLaunch = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
