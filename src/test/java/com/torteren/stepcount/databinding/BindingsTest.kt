/*
 * Inflates generated view bindings on a real Activity's LayoutInflater and checks how they are
 * wired. The main layout's root must be the very view named rootLayout, and two texts must come
 * from the layouts. The feed's barrage view must render one row per entry once it is measured and
 * laid out at 1080 by 1920.
 */
package com.torteren.stepcount.databinding

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.bytedance.volc.voddemo.home.adapter.HomeDanAdapter
import com.calrolin.meme.R
import com.yd.make.mi.model.VBarrage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun inflatesLayoutsThroughTheirBindings() {
        val inflater = Robolectric.buildActivity(Activity::class.java).setup().get().layoutInflater

        val main = ActivityMainBinding.inflate(inflater)
        assertSame(main.root, main.rootLayout)
        assertEquals("功能", main.homeVideo.text.toString())

        val vitro = VitroActivityDelayedWithdrawalBinding.inflate(inflater)
        assertEquals("去提现", (vitro.goMoney as TextView).text.toString())

        // The feed's barrage view lists what setData gives it, one row per barrage; before any
        // row, stopping its fade does nothing.
        HomeDanAdapter(inflater.context).cancelAnim()
        val feed = FragmentSmallVideoBinding.inflate(inflater)
        feed.adView.setData(listOf(VBarrage().apply { userName = "小明"; cash = 1.5 }))
        val exactly = View.MeasureSpec.EXACTLY
        // The barrage row is read only after the layout pass, so the fixed 1080 by 1920 measure
        // and layout are what make it exist as a child.
        feed.root.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        feed.root.layout(0, 0, 1080, 1920)
        val row = feed.adView.danView.getChildAt(0).findViewById<TextView>(R.id.dan_item_tv)
        // Cash 1.5 is shown with two decimals, as 1.50.
        assertEquals("小明 成功提现 1.50 元", row!!.text.toString())
    }
}
