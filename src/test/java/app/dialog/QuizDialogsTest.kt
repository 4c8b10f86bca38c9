/*
 * Exercises the quiz dialogs' buttons and timers under Robolectric, recording each listener call
 * in calls and comparing the whole sequence at the end of each test. Timed behaviour is driven by
 * idling the main looper for a set duration. The nine-cell draw also needs a local StandInServer,
 * which is stopped in a finally block.
 */
package app.dialog

import android.app.Activity
import android.os.Looper
import app.click.context.AppContext
import app.dialog.view.CircleRewardStarter
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.event.LuckDrewResultEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = ArrayList<String>()

    /**
     * Runs after activity is built, because property initialisers and init blocks execute in
     * declaration order, so AppContext is set before any dialog exists.
     */
    init {
        AppContext.context = activity.application
    }

    private fun restoreDialog(): RestoreContinueDialog {
        val builder = RestoreContinueDialog.Builder(activity)
        builder.params.listener = object : RestoreContinueDialog.Listener() {
            override fun onSubmit() { calls.add("keep") }
            override fun onDeny() { calls.add("lose") }
        }
        return builder.build()
    }

    @Test
    fun restoreContinueKeepsOrLosesTheStreak() {
        val keep = restoreDialog()
        assertEquals("5秒后自动保住连对", keep.binding_.messageText.text.toString())
        keep.binding_.containerFrame.performClick()
        assertFalse(keep.isShowing)
        // The second dialog is denied through its title, and the third is left alone until its
        // timeout keeps the streak. The first two add nothing more when 6 seconds pass, so exactly
        // three calls remain.
        restoreDialog().binding_.titleText.performClick()
        restoreDialog()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("keep", "lose", "keep"), calls)
    }

    @Test
    fun dailyTierButtonGoesToAnswerOrDrawByItsState() {
        val builder = EveryDayTaskDialog.EveryDayTaskBuilder(activity)
        // State 0 sends the button to answering, state 1 to the draw with a list id (300 for the
        // third tier), and state 2 reports nothing.
        builder.params.oneState = 0
        builder.params.threeListState = 1
        builder.params.fourListState = 2
        builder.params.listener = object : EveryDayTaskDialog.EveryDayTaskListener() {
            override fun onGoAnswer() { calls.add("answer") }
            override fun onGoLuckDraw(listId: Int) { calls.add("draw $listId") }
        }
        builder.build().binding.oneBtn.performClick()
        builder.build().binding.threeBtn.performClick()
        builder.build().binding.fourBtn.performClick()
        assertEquals(listOf("answer", "draw 300"), calls)
    }

    @Test
    fun nineStartAsksForTheDrawAndBothBoardsReportTheCellCountedFromOne() {
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        try {
            val nine = NineRewardDialog.Builder(activity).setListener(object : NineRewardDialog.NineRewardListener() {
                override fun onStart() { calls.add("start") }
                override fun onNineRewardFinish(event: LuckDrewResultEvent) { calls.add("result") }
                override fun onNineAnimFinish(position: Int) { calls.add("cell $position") }
            }).build()
            nine.getBinding().nineClose.performClick()
            // Waits up to 400 rounds of 5 ms for the start and result calls, which arrive
            // asynchronously.
            for (i in 0 until 400) {
                if (calls.size == 2) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            nine.getBinding().nineLuckView.setPosition(0) // the 0.3 time-limited withdrawal
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            nine.dismiss() // the border lights stop with the dialog
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // One second after dismiss, no message with messageWhat is left in the dialog's
            // handler.
            assertFalse(nine.handler.hasMessages(nine.messageWhat))
        } finally {
            StandInServer.stop()
        }
        val circle = CircleRewardDialog.Builder(activity).build()
        circle.position = 0 // a cash slot
        circle.animListener = CircleRewardDialog.CircleAnimListener { calls.add("slot $it") }
        CircleRewardStarter(circle).run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // setPosition(0) and position 0 both come back as 1, in the cell call and in the slot
        // call.
        assertEquals(listOf("start", "result", "cell 1", "slot 1"), calls)
    }
}
