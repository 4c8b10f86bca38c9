/*
 * Exercises TestActivity's test buttons against StandInServer. The tests cover the user-info
 * button's logged server callback and the notification built from the user's numbers, along with
 * its click into SplashActivity. They also cover both buttons of the account cancellation dialog
 * and the jump to OutTestActivity. Tests that need a user run InitUserTask first and wait for the
 * stored values before touching the screen. screen() builds a fresh, set-up activity for each use.
 */
package com

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.click.context.AppContext
import app.dialog.AccountCancellationDialog
import app.user.InitUserTask
import app.user.data.UserDataStore
import com.bytedance.volc.voddemo.home.SplashActivity
import com.bytedance.volc.voddemo.smallvideo.net.AfterAnswerEvent
import com.bytedance.volc.voddemo.smallvideo.net.RequestManager
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServer
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    /**
     * Robolectric's application, used both as AppContext's context and to look up the notification
     * service.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        AppContext.context = app // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    private fun screen() = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    @Test
    fun statusButtonReachesTheServerAndItsCallback() {
        InitUserTask().call()
        waitFor { UserDataStore.getUserId() > 0 }
        val userId = UserDataStore.getUserId()
        val button = screen().binding.testButton1
        assertEquals("用户信息", button.text.toString())
        button.performClick()
        // Passes once TestActivity.TAG logs the status callback carrying the server's three
        // withdrawals left and one merge card.
        waitFor { ShadowLog.getLogsForTag(TestActivity.TAG).any { it.msg == "fetchStatus withdrawals left: 3, merge cards: 1" } }
    }

    @Test
    fun notificationShowsTheUsersNumbersAndOpensTheSplash() {
        InitUserTask().call()
        waitFor { UserDataStore.getWithdrawTimeLeft() == 3 }
        var answered = 0 // three right answers pay 0.15
        // Each right answer is sent as a separate request, and the callbacks count them; waiting
        // for all three means the paid balance is in place before the notification is built.
        repeat(3) {
            RequestManager.getInstance().requestAfterAnswer(true, "v1", 0, object : RequestManager.AfterAnswerResultListener {
                override fun onFinish(event: AfterAnswerEvent) { answered++ }
            })
        }
        waitFor { answered == 3 }
        screen().binding.testButton9.performClick()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 873 is the id under which button nine's notification is looked up.
        val notification = shadowOf(manager).getNotification(873)
        // Applying the RemoteViews into a FrameLayout inflates real views, so their texts can be
        // read by id.
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("现金余额 ¥0.15", view.findViewById<TextView>(R.id.money)!!.text.toString())
        assertEquals("再答20题", view.findViewById<TextView>(R.id.count)!!.text.toString())
        assertEquals("今日剩余提现: 3次", view.findViewById<TextView>(R.id.withdrawal_count)!!.text.toString())
        view.findViewById<android.view.View>(R.id.root_layout)!!.performClick()
        // The root's click starts the activity from the application, so the start is recorded on
        // the application's shadow, not the screen's.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun accountCancellationDialogClosesFromEitherButtonAndQuitLeaves() {
        val screen = screen()
        screen.binding.testButton17.performClick()
        var dialog = ShadowDialog.getLatestDialog() as AccountCancellationDialog
        assertTrue(dialog.isShowing)
        // quit closes the dialog but leaves the screen running; sure, below, closes the dialog and
        // also finishes the screen.
        dialog.binding.quit.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(screen.isFinishing)

        screen.binding.testButton17.performClick()
        // The second click shows a new dialog, so it is fetched again as the latest one.
        dialog = ShadowDialog.getLatestDialog() as AccountCancellationDialog
        assertTrue(dialog.isShowing)
        dialog.binding.sure.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun outTestButtonOpensOutTestActivityWithItsExtra() {
        val screen = screen()
        screen.binding.testButton10.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(OutTestActivity::class.java.name, intent.component!!.className)
        val out = Robolectric.buildActivity(OutTestActivity::class.java, intent).setup().get()
        // OutTestActivity shows the extra it was passed in a TextView, the first child of its
        // content view.
        assertEquals("test = 7", (out.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text.toString())
    }
}
