/*
 * Polls a condition on the test thread, idling Robolectric's main looper between polls so posted
 * callbacks run, and sleeping 5 ms so background threads can post more.
 */
package testsupport

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds or ten seconds pass; the answers of the stand-in server come in meanwhile. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return condition()
}

/** idleUntil, failing the test when condition never holds. */
fun waitFor(condition: () -> Boolean) = assertTrue(idleUntil(condition))
