/*
 * Checks MainActivity's tabs, its jump-code handling and its notification request against
 * StandInServer. The tests cover the withdraw tab's red dot and page switching, an OutModel code
 * that opens the cash page, and the dialog shown when notifications are off.
 */
package com.bytedance.volc.voddemo.home

import app.click.context.AppContext
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.dialog.NotificationDialog
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.model.OutModel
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The non-shop main screen: its tabs and the notification request. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun withdrawTabShowsPageOneAndClearsTheRedDot() {
        // The static flag has to be set before the activity is built, because the tip's visibility
        // is checked right after setup.
        MainActivity.showWithdrawRed = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.homeWithdrawTip.visibility)

        activity.binding.homeSetting.performClick()
        assertEquals(1, activity.binding.viewPager.currentItem)
        // Opening the withdraw tab moves the pager to page 1 and hides the red dot.
        assertEquals(View.GONE, activity.binding.homeWithdrawTip.visibility)

        // switchFragment(0) moves the pager straight back to the first page.
        activity.switchFragment(0)
        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun aVitroScreensWithdrawalCodeOpensTheCashPage() {
        // Code 1101 in the JUMP_INTENT_STATE_KEY extra makes the activity open on page 1.
        val out = OutModel().apply { outType = 1101 }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("JUMP_INTENT_STATE_KEY", out)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(1, activity.binding.viewPager.currentItem)
    }

    @Test
    fun asksForNotificationsWhenTheyAreOff() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are switched off before setup so that the activity's check sees them off.
        shadowOf(manager).setNotificationsEnabled(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // needShowNotifyPer is a static flag read here after setup, and the latest dialog must be
        // a NotificationDialog.
        assertTrue(MainActivity.needShowNotifyPer)
        assertTrue(ShadowDialog.getLatestDialog() is NotificationDialog)
    }
}
