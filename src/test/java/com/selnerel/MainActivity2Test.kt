/*
 * Opens MainActivity2 under Robolectric, with the local StandInServer behind MPRpc, and checks its
 * two pages. On the setting page, the first row should show the user id. On the function page,
 * each image-mode row should start ImageActivity with that row's mode. The first test makes the
 * user before building the activity, so the setting page has an id to show.
 */
package com.selnerel

import app.click.context.AppContext
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.service.client.ApiClient
import app.user.InitUserTask
import app.user.data.UserDataStore
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainActivity2Test {

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun settingTabShowsPageOneWithTheUserId() {
        InitUserTask().call()
        idleUntil { UserDataStore.getUserId() > 0 }
        val userId = UserDataStore.getUserId()
        assertTrue(userId > 0)

        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        // The activity opens on page 0, the function page.
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertEquals("功能", activity.binding.homeVideo.text.toString())

        activity.binding.homeSetting.performClick()
        // Draining the looper lets the pager switch and the list lay out before row 0 is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.binding.viewPager.currentItem)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val idRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(userId.toString(), idRow.findViewById<TextView>(R.id.setting_value)!!.text.toString())
    }

    @Test
    fun functionPageOpensImageActivityWithTheRowsMode() {
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val list = activity.findViewById<LinearLayout>(R.id.img_mode_list)!!
        // Child 8 is the last of nine children, the title and eight modes. A positive height shows
        // it was laid out with room to show.
        assertTrue(list.getChildAt(8).height > 0) // the last mode has its room too
        // Child 5 carries mode 5 because child 0 is the title.
        list.getChildAt(5).performClick() // the title, then modes 1..8

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.ImageActivity", started.component!!.className)
        // A default of 0 makes a missing extra fail the check.
        assertEquals(5, started.getIntExtra(ImgFragment.EXTRA_MODE, 0))
    }
}
