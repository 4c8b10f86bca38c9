/*
 * Shows NoDelayedDialog in a Robolectric activity and checks through its binding that the dialog
 * is showing, that the message view holds its fixed message and that the inflated root is visible.
 */
package app.dialog

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoDelayedDialogTest {

    @Test
    fun inflatesItsLayoutThroughTheBinding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = NoDelayedDialog(activity)
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals("可合成的卡片不足两张", dialog.binding.messageText.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.root.visibility)
    }
}
