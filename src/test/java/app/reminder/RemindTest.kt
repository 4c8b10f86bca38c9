/*
 * Checks that reminders become notifications whose tap opens the right screen, reading the posted
 * notification's saved content intent through Robolectric. One test calls RemindNotifier.show
 * directly for each code. Two tests start a local StandInServer, register the device user and run
 * RemindRunnable with the monitor service, so the server's open withdrawals decide which reminder
 * appears. The last checks that an unlock broadcast alone posts nothing, and the server tests stop
 * the server in finally blocks before asserting.
 */
package app.reminder

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.api.service.client.ApiClient
import app.click.context.AppContext
import app.net.api.client.callback.WithdrawCallback
import app.notice.RemindNotifier
import app.wallet.net.listener.WithdrawListListener
import app.user.InitUserTask
import app.user.data.UserDataStore
import com.activity.vitro.time.VitroDelayedComposeActivity
import com.activity.vitro.time.VitroDelayedStayWithdrawalActivity
import com.activity.vitro.time.VitroDelayedWithdrawalActivity
import com.activity.vitro.time.VitroDelayedWithdrawalGoAnswerActivity
import com.activity.vitro.time.VitroTimeLimitWithdrawalActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.mpaas.mgs.adapter.api.MPRpc
import com.service.AppRemindMonitorService
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.VWithdrawal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class RemindTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    /** The screen the posted reminder opens when tapped. */
    private fun tappedIntent(): Intent? =
        manager.activeNotifications.firstOrNull()?.notification?.contentIntent?.let { shadowOf(it).savedIntent }

    @Test
    fun eachReminderCodeOpensItsVitroScreen() {
        val card = VMergeCard()
        val screens = mapOf(
            1101 to VitroTimeLimitWithdrawalActivity::class.java,
            1102 to VitroDelayedWithdrawalActivity::class.java,
            1103 to VitroDelayedWithdrawalGoAnswerActivity::class.java,
            1104 to VitroDelayedComposeActivity::class.java,
            1105 to VitroDelayedStayWithdrawalActivity::class.java
        )
        for ((code, screen) in screens) {
            // The card is kept in MainActivity.delayWithdrawalData; after the loop it is checked
            // to be this very object.
            RemindNotifier.show(context, code, card, 0)
            assertEquals(screen.name, tappedIntent()!!.component!!.className)
        }
        assertSame(card, MainActivity.delayWithdrawalData)
    }

    /** Starts the stand-in server and makes this device's user there; returns its id. */
    private fun newUser(): Long {
        AppContext.context = context // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        // InitUserTask().call() finishes asynchronously, so the stored id is polled until it is
        // positive.
        InitUserTask().call()
        idleUntil { UserDataStore.getUserId() > 0 }
        return UserDataStore.getUserId()
    }

    @Test
    fun unlockCheckRemindsOfTheServersTimeLimitedWithdrawals() {
        try {
            newUser()
            val monitor = Robolectric.setupService(AppRemindMonitorService::class.java)
            // Runs the check directly rather than through an unlock. A new user has open
            // withdrawals, and those choose the time-limited reminder.
            RemindRunnable(monitor, context).run()
            idleUntil { tappedIntent() != null }
        } finally {
            StandInServer.stop()
        }
        assertEquals(VitroTimeLimitWithdrawalActivity::class.java.name, tappedIntent()!!.component!!.className)
        // The check also leaves the server's list in MainActivity.withdrawalDataList.
        assertTrue(MainActivity.withdrawalDataList.isNotEmpty())
    }

    @Test
    fun withNoWithdrawalOpenAnUnlockRemindsOfTheWithdrawableCardWhoseScreenCountsDown() {
        try {
            val userId = newUser()
            var open: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>? = null
            ApiClient.getInstance().getWithdrawalList(userId, object : WithdrawListListener {
                override fun onSuccess(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) { open = list }
            })
            idleUntil { open != null }
            var withdrawn = 0
            // Every open withdrawal is withdrawn, so none is left when the check runs.
            for (withdrawal in open!!) {
                ApiClient.getInstance().withdraw(userId, withdrawal.id, object : WithdrawCallback {
                    override fun onSuccess(vWithdrawal: VWithdrawal?) { withdrawn++ }
                    override fun onFail() {}
                })
            }
            // onFail does nothing, so only successes count toward open.size.
            idleUntil { withdrawn == open!!.size }

            RemindRunnable(Robolectric.setupService(AppRemindMonitorService::class.java), context).run()
            idleUntil { tappedIntent() != null }
        } finally {
            StandInServer.stop()
        }
        assertEquals(VitroDelayedWithdrawalActivity::class.java.name, tappedIntent()!!.component!!.className)
        // The remembered card has status 1, the withdrawable card the reminder points at.
        assertEquals(1, MainActivity.delayWithdrawalData!!.status)

        // The screen is started with the same intent that the notification carries.
        val title = Robolectric.buildActivity(VitroDelayedWithdrawalActivity::class.java, tappedIntent()).setup().get()
            .binding.progressTitle
        val first = title.text.toString()
        // The countdown starts just under 24 hours. Passing first as the message shows the actual
        // text if the check fails.
        assertTrue(first, first.startsWith("23:59:"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Ten idle seconds must change the text, which shows the screen counts down.
        assertNotEquals(first, title.text.toString())
    }

    @Test
    fun inShopModeAnUnlockRaisesNoReminder() {
        // No server or user is set up here, yet setting up the service must still register a
        // receiver for ACTION_USER_PRESENT.
        Robolectric.setupService(AppRemindMonitorService::class.java)
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        assertTrue(receivers.any { it.intentFilter.hasAction(Intent.ACTION_USER_PRESENT) })
        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Two idle seconds after the unlock broadcast, nothing has been posted.
        assertEquals(0, manager.activeNotifications.size)
    }
}
