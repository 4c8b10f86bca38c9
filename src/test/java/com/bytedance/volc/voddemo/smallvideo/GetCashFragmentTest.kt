/*
 * Hosts GetCashFragment in a bare AppCompatActivity against the local StandInServer, after
 * InitUserTask has made the device's user. The start method waits for the page's first loads
 * before any test runs, so each test begins from the same list of eight cards and a stored merge
 * count of 1. Tabs are switched by clicking the fragment's radio buttons and are read back through
 * the status of each adapter item. Withdrawals are read straight from ApiClient and triggered by
 * posting ClickWithdrawlBtnEvent on the default EventBus, which the fragment listens on while its
 * view exists.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import app.api.service.client.ApiClient
import app.click.context.AppContext
import app.dialog.BindingWxDialog
import app.dialog.ComposeCardDialog
import app.user.InitUserTask
import app.user.data.UserDataStore
import app.user.prefs.PreferenceCache
import app.wallet.net.listener.WithdrawListListener
import com.bytedance.volc.voddemo.settings.adapter.DelayCashViewHolder
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.event.ClickWithdrawlBtnEvent
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VMergeCard
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import testsupport.waitFor

/** The cash page against the stand-in server: its tabs and the card merge. */
@RunWith(RobolectricTestRunner::class)
class GetCashFragmentTest {

    private lateinit var fragment: GetCashFragment

    @Before
    fun start() {
        AppContext.context = RuntimeEnvironment.getApplication() // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        // Called synchronously before the fragment is added, so the page loads for a user that
        // already exists.
        InitUserTask().call()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = GetCashFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the page's first loads: every card, and the stored merge props from the user info
        waitFor { statuses().size == 8 && PreferenceCache.getInstance().getInt("MARGE_CARD_NUM", -1) == 1 }
    }

    @After
    fun stop() {
        // The fragment registers itself with the bus. Unregistering it here keeps it from
        // receiving events posted by the next test.
        EventBus.getDefault().unregister(fragment)
        StandInServer.stop()
    }

    /**
     * Turns the listener-based getWithdrawalList into a blocking call: waitFor polls until
     * onSuccess has set the list.
     */
    private fun openWithdrawals(): List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> {
        var open: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>? = null
        ApiClient.getInstance().getWithdrawalList(UserDataStore.getUserId(), object : WithdrawListListener {
            override fun onSuccess(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) { open = list }
        })
        waitFor { open != null }
        return open!!
    }

    /**
     * The non-null assertion relies on the adapter existing once start has returned. This is read
     * again on every poll, so each wait sees the adapter's current list.
     */
    private fun statuses() = fragment.delayCashAdapter!!.adapterList.map { it.status }

    /** Opens the merge dialog on the first mergeable card and picks the first card offered. */
    private fun pickOneCardToMerge(): ComposeCardDialog {
        // Tab four is the merge tab, and its cards all have status 5. The wait for the row's view
        // holder is separate because the adapter data and the row layout arrive apart.
        fragment.binding.optionRadioFour.performClick()
        waitFor { statuses() == listOf(5, 5, 5) }
        val list = fragment.binding.secondRecycler
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ComposeCardDialog
        // The dialog's model list fills in after the dialog shows, so its two entries are awaited
        // before the first one is tapped.
        waitFor { dialog.models?.size == 2 }
        dialog.binding.itemOneBg.performClick()
        // Tapping one card leaves exactly one card in the dialog's selection.
        assertEquals(1, dialog.cards!!.size)
        return dialog
    }

    @Test
    fun tabsLoadTheirCardsAndTheSelectedTabAgainShowsAll() {
        // Each tab narrows the list to its own statuses: tab two gives [1], tab one gives [6] and
        // tab three gives [2, 3, 4]. Tapping tab three again while it is selected brings back all
        // eight cards.
        fragment.binding.optionRadioTwo.performClick()
        waitFor { statuses() == listOf(1) }
        fragment.binding.optionRadioOne.performClick()
        waitFor { statuses() == listOf(6) }
        fragment.binding.optionRadioThree.performClick()
        waitFor { statuses() == listOf(2, 3, 4) }
        fragment.binding.optionRadioThree.performClick()
        waitFor { statuses().size == 8 }
    }

    @Test
    fun aMergeWithEnoughPropsMergesOnTheServer() {
        val dialog = pickOneCardToMerge()
        dialog.binding.submit.performClick()
        // the merge tab reloads from the server: 0.2 + 0.3 in one card, 0.4 left beside it
        waitFor { fragment.delayCashAdapter!!.adapterList.map { it.cash } == listOf(0.5, 0.4) }
        assertFalse(dialog.isShowing)
        // The stored merge count falls from the 1 that start waited for to 0 once the merge is
        // done.
        assertEquals(0, PreferenceCache.getInstance().getInt("MARGE_CARD_NUM", -1))
    }

    @Test
    fun aWithdrawalTapAsksForWeChatFirstAndThenWithdrawsOnTheServer() {
        val open = openWithdrawals()
        // The first open withdrawal is the one tapped. The second is expected to stay open to the
        // end.
        val id = open[0].id
        EventBus.getDefault().post(ClickWithdrawlBtnEvent(id))
        // With no WeChat bind stored yet, the tap shows BindingWxDialog and withdraws nothing, so
        // both withdrawals are still open.
        assertTrue(ShadowDialog.getLatestDialog() is BindingWxDialog)
        assertEquals(2, openWithdrawals().size)
        // WeChat's auth answer binds the code on the server
        Robolectric.buildActivity(com.calrolin.meme.wxapi.WXEntryActivity::class.java).setup().get()
            .onResp(com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply { code = "auth-code" })
        // A non-empty bind info shows that the code was bound and stored.
        waitFor { UserDataStore.getWxBindInfo().isNotEmpty() }
        EventBus.getDefault().post(ClickWithdrawlBtnEvent(id))
        // After the bind, the same event withdraws on the server, leaving only the second
        // withdrawal open.
        waitFor { openWithdrawals().map { it.id } == listOf(open[1].id) }
    }

    @Test
    fun aCardToAnswerForMarksTheCountAfterItsFirstAnswerWord() {
        // A single status-2 card whose lockedDetail holds the count 3. The holder should colour
        // only that count.
        fragment.delayCashAdapter!!.setAdapterData(listOf(VMergeCard().apply { status = 2; lockedDetail = "题目：再答3题"; expiryTime = 60 }), true)
        val list = fragment.binding.secondRecycler
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val text = (list.findViewHolderForAdapterPosition(0) as DelayCashViewHolder).downTimeTitle!!.text as Spanned
        // single() fails unless exactly one colour span exists in the title.
        val red = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("3", text.substring(text.getSpanStart(red), text.getSpanEnd(red)))
    }

    @Test
    fun thePageLeavesTheEventsWithItsViewAndTakesThemAgainWithTheNext() {
        val manager = fragment.parentFragmentManager
        manager.beginTransaction().remove(fragment).commitNow()
        // Removing the fragment ends its view and with it the bus registration. Adding it back
        // registers it again.
        assertFalse(EventBus.getDefault().isRegistered(fragment))
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(EventBus.getDefault().isRegistered(fragment))
    }
}
