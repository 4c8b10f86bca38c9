package com.bytedance.volc.voddemo.smallvideo

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.api.service.client.ApiClient
import app.click.context.AppContext
import app.dialog.DelayedWithdrawalDialog
import app.dialog.LuckDrawWithdrawalDialog
import app.dialog.OpenDialog
import app.dialog.RestoreContinueDialog
import app.net.api.user.callback.UserDeviceListener
import app.user.prefs.PreferenceCache
import com.bytedance.volc.voddemo.home.MainActivity
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VUserDevice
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

/** The quiz mode (isShop() false) of the feed in MainActivity: answers and the nine-reward results. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    instrumentedPackages = ["com.bytedance.volc.voddemo.smallvideo"],
    shadows = [SmallVideoQuizTest.QuizMode::class]
)
class SmallVideoQuizTest {

    /** Turns the app's mode switch to the quiz. */
    @Implements(className = "com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment\$Companion", isInAndroidSdk = false)
    class QuizMode {
        @Implementation
        fun isShop(): Boolean = false
    }

    private lateinit var fragment: SmallVideoFragment
    private val list get() = fragment.binding.root.findViewById<RecyclerView>(R.id.recycler_view)!!

    @Before
    fun start() {
        AppContext.context = RuntimeEnvironment.getApplication() // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        var userId = -1L
        ApiClient.getInstance().initUserDevice(VUserDevice(), object : UserDeviceListener {
            override fun onSuccess(vUserDevice: VUserDevice?) { userId = vUserDevice!!.userId }
            override fun onFail() {}
        })
        waitFor { userId > 0 }
        PreferenceCache.getInstance().put("USER_ID", userId)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<SmallVideoFragment>().single()
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        SmallVideoFragment.continueRightCount = 0
    }

    @After
    fun stop() = StandInServer.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /** Lets the feed's 500 ms guards pass: instrumented here, the fragment reads Robolectric's clock. */
    private fun pass500ms() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Answers item position (the stand-in's odd items have answer one right) after the 500 ms guard. */
    private fun answer(position: Int, buttonId: Int) {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        pass500ms()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(buttonId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rightAnswerRaisesTheStreakAndAWrongOneOverTenOffersToKeepIt() {
        answer(0, R.id.que_bottom_answer1) // v1: answer one is right
        assertEquals(1, SmallVideoFragment.continueRightCount)
        SmallVideoFragment.continueRightCount = 11
        answer(1, R.id.que_bottom_answer1) // v2: answer one is wrong
        assertTrue(ShadowDialog.getShownDialogs().any { it is RestoreContinueDialog })
        assertEquals(11, SmallVideoFragment.continueRightCount)
    }

    private fun nineResult(type: Int, withdrawType: Int = type) = LuckDrewResultEvent(VLuckWithdrawal().apply {
        result = VLuckWithdrawal.ResultDTO().apply {
            this.type = type
            rewardCash = 0.5
            userWithdraw = listOf(VLuckWithdrawal.ResultDTO.UserWithdrawDTO().apply {
                this.type = withdrawType
                withdrawCash = 0.3
                expireTime = 60
            })
        }
    })

    @Test
    fun nineRewardResultOpensTheDialogOfItsType() {
        for ((event, dialog) in listOf(
            nineResult(1) to LuckDrawWithdrawalDialog::class.java,
            nineResult(2, 1) to OpenDialog::class.java,
            nineResult(3) to DelayedWithdrawalDialog::class.java
        )) {
            fragment.fragmentLuckDrawResult(event)
            fragment.afterNineReward(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(dialog, ShadowDialog.getLatestDialog().javaClass)
            pass500ms() // both steps drop calls within 500 ms
        }
    }
}
