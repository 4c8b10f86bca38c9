/*
 * Runs SmallVideoFragment in its shop mode against the local StandInServer and checks resume
 * position, playback across paging, likes, auto scroll and skipping. showFeed hosts a new fragment
 * in a bare AppCompatActivity and waits until the first row is bound. page scrolls the list to a
 * position and returns that row's view once it exists. Tests call onPageSelected by hand with that
 * view, as a pager would, so the fragment's page-change handling and next-page loading run.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.context.AppContext
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import com.ss.ttvideoengine.TTVideoEngine
import com.yd.make.mi.model.VContentItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.Duration
import testsupport.waitFor

/** The feed in the app's shop mode against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SmallVideoFragmentTest {

    private lateinit var fragment: SmallVideoFragment
    /**
     * A getter, looked up on every access, because showFeed replaces the fragment partway through
     * a test.
     */
    private val list get() = fragment.binding.root.findViewById<RecyclerView>(R.id.recycler_view)!!
    @Suppress("UNCHECKED_CAST")
    private val items get() = (list.adapter as BaseAdapter<VContentItem>).all

    @Before
    fun start() {
        AppContext.context = RuntimeEnvironment.getApplication() // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stop() = StandInServer.stop()

    private fun showFeed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = SmallVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { items.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
    }

    private fun page(position: Int) = list.run {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aRestartResumesAtTheNextUnseenItem() {
        showFeed()
        // Selecting item 8 of the first ten loads the next page, which brings the list to 20.
        fragment.onPageSelected(8, page(8))
        waitFor { items.size == 20 }
        fragment.onPageSelected(11, page(11)) // v12, the second of page 2
        // A new fragment resumes after the last selected item: v12 was seen, so v13 comes first.
        showFeed()
        assertEquals("v13", items[0].vid)
        fragment.onPageSelected(6, page(6)) // v19, and page 3 follows
        // v13 to v20 are the 8 items left of page 2, and page 3 adds 10, giving 18 with v21 at
        // index 8.
        waitFor { items.size == 18 }
        assertEquals("v21", items[8].vid)
    }

    @Test
    fun pagingKeepsTheShownVideoPlaying() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity adds the feed itself, so the fragment is taken from its manager. single()
        // requires exactly one.
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<SmallVideoFragment>().single()
        waitFor { items.size == 10 && list.findViewHolderForAdapterPosition(0) != null }
        val video = page(8).findViewById<VOLCVideoView>(R.id.video_view)!!
        fragment.onPageSelected(8, page(8))
        waitFor { items.size == 20 }
        // One second of looper time gives playback room to start after the page change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The video view was taken from row 8 before paging, so this shows that row still plays
        // after ten more items arrived.
        assertEquals(TTVideoEngine.PLAYBACK_STATE_PLAYING, video.playbackState)
    }

    @Test
    fun likeAndUnlikeMarkTheItem() {
        showFeed()
        val like = page(0).findViewById<TextView>(R.id.home_like_tv)!!
        like.performClick()
        // answerState 1 marks a like, and the like button is disabled after it is used.
        assertEquals(1, items[0].answerState)
        assertFalse(like.isEnabled)
        page(1).findViewById<TextView>(R.id.home_unlike_tv)!!.performClick()
        // answerState 2 marks an unlike, which also shows a toast.
        assertEquals(2, items[1].answerState)
        assertEquals("操作成功，将减少此类视频推荐", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autoScrollWaitsForAnAnswer() {
        showFeed()
        val pager = list.layoutManager as LinearLayoutManager
        // The same handler message is sent before and after the answer. Only after the answer does
        // the list move from position 0 to 1.
        fragment.myHandler.sendEmptyMessage(3002)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, pager.findFirstCompletelyVisibleItemPosition())
        page(0).findViewById<TextView>(R.id.home_like_tv)!!.performClick()
        Thread.sleep(600) // one auto step per 500 ms
        fragment.myHandler.sendEmptyMessage(3002)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, pager.findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun aVideoThatCantPlayIsSkipped() {
        showFeed()
        val pager = list.layoutManager as LinearLayoutManager
        // An empty vid makes item 1 unplayable. Two seconds after it is selected, the list should
        // have moved past it to position 2.
        items[1].vid = ""
        fragment.onPageSelected(1, page(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, pager.findFirstCompletelyVisibleItemPosition())
    }
}
