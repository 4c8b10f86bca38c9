/*
 * Drives SplashActivity under Robolectric against a local StandInServer, whose address goes into
 * the MPRpc server property before each test. startSplash builds the activity, drains the main
 * looper and returns the activity with the agreement dialog it showed. Each test taps one of the
 * dialog's buttons, then checks the stored agreement flag, the next started activity and whether
 * the splash is finishing. The test also subscribes itself to the default EventBus, so a
 * HomeTopMoneyEvent tells it that the background user fetch has ended.
 */
package com.bytedance.volc.voddemo.home

import app.click.context.AppContext
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.os.Looper
import app.dialog.ProtocolDialog
import app.user.data.UserDataStore
import com.mpaas.mgs.adapter.api.MPRpc
import com.selnerel.MainActivity2
import com.yd.make.mi.event.HomeTopMoneyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import testsupport.idleUntil

/** The launcher with the manifest's application (VodApp): the agreement, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Volatile, so a write made on whatever thread posts the event is seen by the polling loop in
     * idleUntil.
     */
    @Volatile
    private var userInfoStored = false

    @Subscribe
    fun onHomeTopMoney(event: HomeTopMoneyEvent) {
        userInfoStored = true
    }

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        // The value returned by start(0) is used as the port of the base URL that MPRpc reads from
        // the system property.
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        // Registration is needed for onHomeTopMoney to be called. stopServer unregisters, so the
        // default bus keeps no instance from an earlier test.
        EventBus.getDefault().register(this)
    }

    @After
    fun stopServer() {
        EventBus.getDefault().unregister(this)
        StandInServer.stop()
    }

    private fun startSplash(): Pair<SplashActivity, ProtocolDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Draining the main looper runs the work the activity posted during startup, so the dialog
        // lookup sees whatever it showed.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast makes the test fail at once if the latest dialog is of any other kind.
        return splash to ShadowDialog.getLatestDialog() as ProtocolDialog
    }

    @Test
    fun acceptingTheAgreementStoresItAndOpensMainActivity2() {
        val (splash, dialog) = startSplash()
        assertTrue(dialog.isShowing)
        dialog.binding.tvAgreeBtn.performClick()

        assertTrue(UserDataStore.hasAcceptedAgreement())
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, main.component!!.className)
        assertTrue(splash.isFinishing)
        // The device's user is fetched and stored in the background; waiting for it keeps that
        // work from running on into the next test.
        idleUntil { userInfoStored }
        // A positive id is taken to mean a stored user.
        assertTrue(UserDataStore.getUserId() > 0)
        // Accepted once: the next start goes straight on, with the extras it was given.
        val push = Intent().putExtra("INTENT_PUSH_ACTIVITY_KEY", "INTENT_PUSH_ACTIVITY_NOTIFICATION")
        // There is no looper drain here: with the agreement already stored, the redirect is
        // expected to come straight from setup().
        val second = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
        val next = shadowOf(second).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, next.component!!.className)
        assertEquals("INTENT_PUSH_ACTIVITY_NOTIFICATION", next.getStringExtra("INTENT_PUSH_ACTIVITY_KEY"))
    }

    @Test
    fun refusingTheAgreementLeavesTheApp() {
        val (splash, dialog) = startSplash()
        dialog.binding.tvDisagreeBtn.performClick()

        assertFalse(UserDataStore.hasAcceptedAgreement())
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        // Null means that no activity was started at all.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
