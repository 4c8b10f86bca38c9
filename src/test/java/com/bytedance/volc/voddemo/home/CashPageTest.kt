/*
 * Runs GetCashFragment, MainActivity's cash page, against StandInServer with a user already
 * fetched and the clock service bound. The tests check its countdown rows, option amounts and
 * rules dialog. They also check buying and merging cards with and without enough cash, and a
 * withdrawal after WeChat binding. Setup order matters: the user is stored and the animator scale
 * and service binding are in place before the activity is built. The page is read only once its
 * withdrawal list has rows. After each test, the page leaves EventBus and the server stops.
 */
package com.bytedance.volc.voddemo.home

import android.animation.ValueAnimator
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.context.AppContext
import app.dialog.ComposeCardDialog
import app.dialog.PurchaseComposeDialog
import app.dialog.RuleDialog
import app.dialog.WithdrawalDialog
import app.user.InitUserTask
import app.user.data.UserDataStore
import com.bytedance.volc.voddemo.smallvideo.GetCashFragment
import com.bytedance.volc.voddemo.smallvideo.net.AfterAnswerEvent
import com.bytedance.volc.voddemo.smallvideo.net.RequestManager
import com.calrolin.meme.wxapi.WXEntryActivity
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.time.AppTimeService
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.server.StandInServer
import java.time.Duration
import testsupport.waitFor

/** The cash page of MainActivity against the stand-in server and the clock service. */
@RunWith(RobolectricTestRunner::class)
class CashPageTest {

    /**
     * The fragment at pager index 1; it is found in setup and used by every test and by the
     * teardown.
     */
    private lateinit var page: GetCashFragment

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        InitUserTask().call()
        // Waiting for three withdrawals left makes sure the user is stored before MainActivity
        // reads it.
        waitFor { UserDataStore.getWithdrawTimeLeft() == 3 }
        // the rows' endless pulses end at once, or the looper never idles
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ClassParameter.from(Float::class.javaPrimitiveType, 0f))
        // the host's part: binding MainActivity to the clock service runs the service
        val clock = Robolectric.buildService(AppTimeService::class.java).create().get()
        // With this mapping, MainActivity's bindService for AppTimeService receives the created
        // service's binder, so the service's ticks reach the page.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppTimeService::class.java), clock.onBind(null))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // homeSetting switches the pager to page 1, the cash page.
        activity.binding.homeSetting.performClick()
        page = (activity.binding.viewPager.adapter as VPAdapter).fragments[1] as GetCashFragment
        // Waits until the withdrawal list has a second row, since the tests index rows 0 and 1.
        waitFor { page.binding.fourthRecycler.findViewHolderForAdapterPosition(1) != null }
    }

    @After
    fun stop() {
        // The default EventBus is shared by the whole process, so the page is taken off it before
        // the next test builds its own page.
        EventBus.getDefault().unregister(page)
        StandInServer.stop()
    }

    private fun rowView(list: RecyclerView, row: Int, id: Int): View =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id)!!

    private fun rowText(list: RecyclerView, row: Int, id: Int) = (rowView(list, row, id) as TextView).text.toString()

    /**
     * Turns a row's minute and second texts into one count; for example, 01 and 30 give 1*60+30 =
     * 90.
     */
    private fun secondsLeft(row: Int) = page.binding.fourthRecycler.let {
        rowText(it, row, R.id.down_time_min).toInt() * 60 + rowText(it, row, R.id.down_time_sec).toInt()
    }

    /** Picks both cards offered to the first mergeable card, one more than the server's one prop, and buys the other. */
    private fun buyAndMerge() {
        page.binding.optionRadioFour.performClick()
        // Option four loads the cards, and three cards all of status 5 show the load has finished.
        waitFor { page.delayCashAdapter!!.adapterList.map { it.status } == listOf(5, 5, 5) }
        page.binding.secondRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val merge = ShadowDialog.getLatestDialog() as ComposeCardDialog
        // The merge dialog fills its two offered cards after its own request, so they are awaited
        // before being picked.
        waitFor { merge.models?.size == 2 }
        merge.binding.itemOneBg.performClick()
        merge.binding.itemTwoBg.performClick()
        merge.binding.submit.performClick()
        (ShadowDialog.getLatestDialog() as PurchaseComposeDialog).binding.submit.performClick()
    }

    @Test
    fun aWithdrawalRowCountsDownWithTheClockTicks() {
        val cardList = page.binding.secondRecycler
        waitFor { cardList.findViewHolderForAdapterPosition(0) != null }
        // Lets one second pass before the baseline times are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val before = secondsLeft(0)
        val cards = page.delayCashAdapter!!.adapterList
        val cardBefore = cards[0].expiryTime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three one-second ticks must take exactly three off both the row's shown time and the
        // card's expiryTime.
        assertEquals(before - 3, secondsLeft(0))
        assertEquals(cardBefore - 3, cards[0].expiryTime)
        // a rebind between ticks, as a scroll does, shows the same times
        val list = page.binding.fourthRecycler
        // Rebinding redraws both rows from their models, so the times must match the values read
        // before the rebind.
        list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 0)
        cardList.adapter!!.bindViewHolder(cardList.findViewHolderForAdapterPosition(0)!!, 0)
        assertEquals(before - 3, secondsLeft(0))
        assertEquals(cardBefore - 3, cards[0].expiryTime)
    }

    @Test
    fun aWithdrawalRowThatRunsOutShowsNoCountdown() {
        // expireTime 1 reaches zero on the next tick, and then both countdown fields turn
        // INVISIBLE, which keeps their space in the row.
        MainActivity.withdrawalDataList[0].expireTime = 1 // its last second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = page.binding.fourthRecycler
        assertEquals(View.INVISIBLE, rowView(list, 0, R.id.down_time_min).visibility)
        assertEquals(View.INVISIBLE, rowView(list, 0, R.id.down_time_sec).visibility)
    }

    @Test
    fun theOptionsShowTheConfiguredAmountsAndTheRulesDialogCloses() {
        val options = page.binding.thirdRecycler
        // the two withdrawals' amounts, then the configured options
        waitFor { options.adapter!!.itemCount == 7 && options.findViewHolderForAdapterPosition(6) != null }
        // Rows 2 to 6 hold these amounts; 0.30, 1.00 and 5.00 show two decimals, while 20 and 50
        // show none.
        assertEquals(listOf("0.30元", "1.00元", "5.00元", "20元", "50元"), (2..6).map { rowText(options, it, R.id.rv_item) })

        // Row 3 of the first list holds the help icon that opens the rules dialog.
        rowView(page.binding.firstRecycler, 3, R.id.attention_ask).performClick()
        val dialog = ShadowDialog.getLatestDialog() as RuleDialog
        dialog.binding.close.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun buyAndMergeWithEnoughCashMergesOnTheServerAndCharges() {
        var answered = 0 // three right answers pay 0.15 in cash
        repeat(3) {
            RequestManager.getInstance().requestAfterAnswer(true, "v1", 0, object : RequestManager.AfterAnswerResultListener {
                override fun onFinish(event: AfterAnswerEvent) { answered++ }
            })
        }
        waitFor { answered == 3 }
        buyAndMerge()
        // The merged result is a single card of 0.9, and the cash header must fall from 0.15 to
        // 0.05 once the purchase is charged.
        waitFor { page.delayCashAdapter!!.adapterList.map { it.cash } == listOf(0.9) }
        waitFor { page.binding.headerTitle.text.toString() == "0.05" }
        assertEquals("合成成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyAndMergeWithoutEnoughCashSaysSoAndMergesNothing() {
        buyAndMerge()
        // With no answers paid, the balance can't cover the purchase, so the insufficient-cash
        // toast shows.
        waitFor { ShadowToast.getTextOfLatestToast() == "现金余额不足，合成失败" }
        page.binding.optionRadioFour.performClick()
        // Reloading option four is awaited until it lists 8 cards.
        waitFor { page.delayCashAdapter!!.adapterList.size == 8 }
    }

    @Test
    fun afterAWithdrawalItsRowIsGoneAndTheCountLeftIsTheServers() {
        // WeChat's auth answer binds the code on the server
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(SendAuth.Resp().apply { code = "auth-code" })
        // The auth code has to be bound before the withdrawal runs; non-empty stored bind info
        // shows the binding succeeded.
        waitFor { UserDataStore.getWxBindInfo().isNotEmpty() }
        val list = page.binding.fourthRecycler
        // The second row's amount is kept so the test can check that this row moves up once the
        // first row goes.
        val kept = rowText(list, 1, R.id.get_cash_num)
        rowView(list, 0, R.id.down_to_cash_btn).performClick()
        (ShadowDialog.getLatestDialog() as WithdrawalDialog).binding.withdrawalLoad.performClick()
        // The count left falls from 3 to 2, the value the server returns after the withdrawal.
        waitFor { page.binding.fourthTitle.text.toString() == "2" }
        // One more second lets the list drop the withdrawn row before its items are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(kept, rowText(list, 0, R.id.get_cash_num))
    }
}
