/*
 * Builds WithdrawDelayDialog from a list of withdrawals, then drives its per-second countdown, its
 * fly-away animation and its card slots by idling the main looper. build sets AppContext and gives
 * every withdrawal an expireTime of 60 along with its cash.
 */
package app.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import app.click.context.AppContext
import com.calrolin.meme.R
import com.yd.make.mi.model.VLuckWithdrawal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawDelayDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun build(vararg cash: Double): WithdrawDelayDialog {
        AppContext.context = activity.application
        val cards = cash.map { VLuckWithdrawal.ResultDTO.UserWithdrawDTO().apply { withdrawCash = it; expireTime = 60 } }
        return WithdrawDelayDialog.Builder(activity).withWithdrawList(cards).build()
    }

    @Test
    fun cardsTickOncePerSecondFlyAwayInTurnAndTheLastClosesTheDialog() {
        val dialog = build(1.5, 2.25)
        val looper = shadowOf(Looper.getMainLooper())
        // Amounts are shown with two decimals: 2.25 stays 2.25, and 3.0 becomes 3.00.
        assertEquals("2.25", dialog.binding.card2Number.text.toString())
        looper.idleFor(Duration.ofMillis(2000))
        // Two seconds of ticks leave 4 in the first card's countdown text.
        assertEquals(activity.getString(R.string.auto_get_reward_down, "4"), dialog.binding.autoTime1.text.toString())
        dialog.binding.card1WithdrawalLoad.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        // One second after a card's button is clicked, that card has left cardsToGather. The
        // dialog stays open until the last card goes.
        assertEquals(listOf<View>(dialog.binding.card2Root), dialog.cardsToGather)
        assertTrue(dialog.isShowing)
        dialog.binding.card2WithdrawalLoad.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fourWithdrawalsFillTheThreeCards() {
        val dialog = build(1.5, 2.25, 3.0, 4.0)
        // Only three card views exist, so the fourth withdrawal gets no card.
        assertEquals(listOf<View>(dialog.binding.card1Root, dialog.binding.card2Root, dialog.binding.card3Root), dialog.cardsToGather)
        assertEquals("3.00", dialog.binding.card3Number.text.toString())
    }
}
