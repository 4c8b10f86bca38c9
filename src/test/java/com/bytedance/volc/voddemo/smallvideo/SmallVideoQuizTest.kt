/*
 * Runs the feed in quiz mode inside a full MainActivity against the local StandInServer. Quiz mode
 * is forced by the QuizMode shadow on the fragment companion's isShop. Because the smallvideo
 * package is instrumented, the fragment's time guards read Robolectric's clock, so pass500ms moves
 * both real and looper time. start makes the user, waits for the first row and clears the static
 * continueRightCount, which would otherwise carry over between tests. Tests answer rows by
 * clicking, drive the reward chain through RequestManager, LuckDrawRequest and ApiClient with
 * waitFor, and then check which dialog ShadowDialog saw last.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.service.client.ApiClient
import app.click.context.AppContext
import app.dialog.DelayedWithdrawalDialog
import app.dialog.EveryDayTaskDialog
import app.dialog.LuckDrawWithdrawalDialog
import app.dialog.MargeCardDialog
import app.dialog.OpenDialog
import app.dialog.RestoreContinueDialog
import app.dialog.UserInfoDialog
import app.dialog.WithdrawDelayDialog
import app.net.api.client.callback.WithdrawCallback
import app.net.api.user.callback.LuckDrawCallback
import app.user.LoginInfoCallback
import app.user.data.UserDataStore
import app.wallet.net.LuckDrawRequest
import app.user.InitUserTask
import com.bytedance.volc.voddemo.smallvideo.net.AfterAnswerEvent
import com.bytedance.volc.voddemo.smallvideo.net.RequestManager
import com.yd.make.mi.model.VWithdrawal
import com.bytedance.volc.voddemo.home.MainActivity
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.model.VLuckWithdrawal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration
import testsupport.waitFor

/** The quiz mode (isShop() false) of the feed in MainActivity: answers and the nine-reward results. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    instrumentedPackages = ["com.bytedance.volc.voddemo.smallvideo"],
    shadows = [SmallVideoQuizTest.QuizMode::class]
)
/**
 * The plain Application replaces the manifest's, so VodApp's startup does not run and start sets
 * AppContext itself.
 */
class SmallVideoQuizTest {

    /** Turns the app's mode switch to the quiz. */
    @Implements(className = "com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment\$Companion", isInAndroidSdk = false)
    class QuizMode {
        /**
         * Replaces isShop on the companion. Listing the package in instrumentedPackages is what
         * lets Robolectric apply this shadow to app code.
         */
        @Implementation
        fun isShop(): Boolean = false
    }

    private lateinit var fragment: SmallVideoFragment
    private val list get() = fragment.binding.root.findViewById<RecyclerView>(R.id.recycler_view)!!

    @Before
    fun start() {
        AppContext.context = RuntimeEnvironment.getApplication() // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        InitUserTask().call()
        // Waits for a positive id before MainActivity starts, so the feed opens for a known user.
        waitFor { UserDataStore.getUserId() > 0 }
        val userId = UserDataStore.getUserId()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<SmallVideoFragment>().single()
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // continueRightCount is static, so it is reset after the activity has started and before
        // any answer is given.
        SmallVideoFragment.continueRightCount = 0
    }

    @After
    fun stop() = StandInServer.stop()

    /** Lets the feed's 500 ms guards pass: instrumented here, the fragment reads Robolectric's clock. */
    private fun pass500ms() {
        // Both clocks are moved 600 ms, 100 ms more than the guard, so a time check on either
        // clock passes.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Answers item position (the stand-in's odd items have answer one right) after the 500 ms guard. */
    private fun answer(position: Int, buttonId: Int) {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        pass500ms()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(buttonId)!!.performClick()
        // Runs the work the click posted, so the streak and any dialogs are updated before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rightAnswerRaisesTheStreakAndAWrongOneOverTenOffersToKeepIt() {
        answer(0, R.id.que_bottom_answer1) // v1: answer one is right
        assertEquals(1, SmallVideoFragment.continueRightCount)
        // A streak of 11 is over ten, so the wrong answer on v2 offers RestoreContinueDialog and
        // the count stays at 11.
        SmallVideoFragment.continueRightCount = 11
        answer(1, R.id.que_bottom_answer1) // v2: answer one is wrong
        assertTrue(ShadowDialog.getShownDialogs().any { it is RestoreContinueDialog })
        assertEquals(11, SmallVideoFragment.continueRightCount)
    }

    @Test
    fun aRightAnswerStoresTheNewCountAndCash() {
        val answerText = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.que_bottom_answer1_tv)!!
        assertEquals("2", answerText.text.toString()) // v1: 1+1
        answer(0, R.id.que_bottom_answer1)
        waitFor { UserDataStore.getQuestionNum() == 1 }
        // One right answer stores a count of 1 and a balance of 0.05.
        assertEquals(0.05, UserDataStore.getCashBalance(), 1e-9)
        assertTrue(ShadowDialog.getLatestDialog() is UserInfoDialog) // the first answer's step
    }

    @Test
    fun aReachedDailyTierShowsItsScoreAndGoesToTheDraw() {
        var answered = 0
        // One hundred right answers sent straight through RequestManager, without clicks, reach
        // the day's first tier of 100.
        repeat(100) {
            RequestManager.getInstance().requestAfterAnswer(true, "v1", 0, object : RequestManager.AfterAnswerResultListener {
                override fun onFinish(event: AfterAnswerEvent) { answered++ }
            })
        }
        waitFor { answered == 100 }
        assertEquals("5.0", UserDataStore.getCashBalance().toString()) // in cents, as the cash page's header shows it
        ApiClient.getInstance().getUserInfo(UserDataStore.getUserId(), LoginInfoCallback()) // as the app takes its user in
        waitFor { MainActivity.dayLucks?.get(0)?.isLuck == 1 } // written after the day's count
        fragment.binding.root.findViewById<View>(R.id.day_box)!!.performClick()
        val tiers = ShadowDialog.getLatestDialog() as EveryDayTaskDialog
        // The first tier shows 100 of 100 answers.
        assertEquals("100/100", tiers.binding.onePbTitle.text.toString())
        tiers.binding.oneBtn.performClick()
        waitFor { MainActivity.dayLucks?.get(0)?.isLuck == 2 } // the server keeps the tier drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the wheel spins onto its slot
        assertTrue(ShadowDialog.getLatestDialog() is DelayedWithdrawalDialog)
    }

    /**
     * Draws once for the user through LuckDrawRequest and wraps the result in the event that
     * fragmentLuckDrawResult takes.
     */
    private fun nineDraw(): LuckDrewResultEvent {
        var event: LuckDrewResultEvent? = null
        LuckDrawRequest(UserDataStore.getUserId(), 0).send(object : LuckDrawCallback {
            override fun onSuccess(luckDraw: VLuckWithdrawal?) { event = LuckDrewResultEvent(luckDraw) }
            override fun onFail() {}
        })
        waitFor { event != null }
        return event!!
    }

    private fun withdraw(draw: LuckDrewResultEvent) {
        var done = false
        // Withdraws the first withdrawal in a draw's result, by its id, and blocks until the
        // server answers.
        ApiClient.getInstance().withdraw(UserDataStore.getUserId(), draw.luckDraw!!.result.userWithdraw[0].id, object : WithdrawCallback {
            override fun onSuccess(vWithdrawal: VWithdrawal?) { done = true }
            override fun onFail() {}
        })
        waitFor { done }
    }

    /** The dialog a nine-grid draw opens once the board stops on cell (counted from 1, as the board reports it). */
    private fun opens(event: LuckDrewResultEvent, cell: Int): Class<*> {
        // The draw result must come before the stopped cell, because afterNineReward opens the
        // dialog chosen from both.
        fragment.fragmentLuckDrawResult(event)
        fragment.afterNineReward(cell)
        // 400 ms of looper time lets the chosen dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val opened = ShadowDialog.getLatestDialog().javaClass
        pass500ms() // both steps drop calls within 500 ms
        return opened
    }

    @Test
    fun nineRewardResultOpensTheDialogOfItsType() {
        val limited = List(3) { nineDraw() } // a user who never withdrew draws time-limited withdrawals
        // With a fresh draw and none withdrawn yet, cell 1 opens OpenDialog.
        assertEquals(OpenDialog::class.java, opens(limited[0], 1))
        withdraw(limited[0])
        assertEquals(DelayedWithdrawalDialog::class.java, opens(nineDraw(), 4)) // withdrawals left: a card to merge
        (ShadowDialog.getLatestDialog() as DelayedWithdrawalDialog).binding.close.performClick()
        assertEquals(MargeCardDialog::class.java, ShadowDialog.getLatestDialog().javaClass) // with its merge card
        // After 1.5 s of looper time, the merge dialog gives way to WithdrawDelayDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(WithdrawDelayDialog::class.java, ShadowDialog.getLatestDialog().javaClass) // the cards to merge
        // Withdrawing the other two uses up today's limited withdrawals, so cell 2 on the next
        // draw opens the cash dialog.
        withdraw(limited[1])
        withdraw(limited[2])
        assertEquals(LuckDrawWithdrawalDialog::class.java, opens(nineDraw(), 2)) // none left today: cash
    }
}
