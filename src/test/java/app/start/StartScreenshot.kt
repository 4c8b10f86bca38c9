/*
 * Runs the app's launch chain under Robolectric against StandInServer on its default port. It
 * follows each activity's next started intent until none is recorded. It then writes a screenshot
 * to target/start-screen.png and prints the visible texts of the last activity and of any dialog
 * still showing. The server is stopped in the finally block even when building an activity throws.
 */
package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File

/**
 * The README's start command (`-Dstart=true`; otherwise skipped): plays the host. With the
 * stand-in server up, Robolectric creates the manifest's application, this starts the launcher
 * activity and each screen it opens, and saves the shown screen to target/start-screen.png and
 * prints its texts. It taps nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreenshot {

    @Test
    fun start() {
        // Boolean.getBoolean is true only when the system property start is the text "true", so a
        // plain test run reports this test as skipped, not failed.
        assumeTrue("start command only: -Dstart=true", java.lang.Boolean.getBoolean("start"))
        StandInServer.start(StandInServer.DEFAULT_PORT)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The chain begins at the package's launcher intent; each pass of the loop replaces it
            // with the intent the newly built activity started.
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                // Idling the main looper runs work the activity posted during setup, so a start it
                // posts is recorded before nextStartedActivity is read; a null result ends the
                // loop.
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity
            }
            val screen = InstrumentationRegistry.getInstrumentation().uiAutomation.takeScreenshot()
            val file = File("target/start-screen.png")
            file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: " + activity!!.javaClass.name + " -> " + file.absolutePath)
            // A latest dialog that has already been dismissed is dropped here, so only a showing
            // dialog's texts are printed.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            listOfNotNull(activity.window.decorView, dialog?.window?.decorView).forEach { printTexts(it) }
        } finally {
            StandInServer.stop()
        }
    }

    /**
     * Walks the view tree depth first and prints non-blank TextView texts in child order; a view
     * that isn't shown is skipped together with its whole subtree.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
