/*
 * Sets the status bar colour of a window.
 */
package app.display.core.window

import android.view.Window
import android.view.WindowManager

object WindowUtils {

    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        // Without this flag the window does not draw the bar background, so statusBarColor would
        // have no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
