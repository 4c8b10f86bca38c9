/*
 * Checks that WithdrawalListActivity lists the withdrawal records StandInServer holds for the
 * user. The test fetches a user, asks ApiClient for the open withdrawal list and withdraws its
 * first entry. It then opens the screen, which must show that single record with its amount.
 */
package com.activity

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.service.client.ApiClient
import app.click.context.AppContext
import app.net.api.client.callback.WithdrawCallback
import app.wallet.net.listener.WithdrawListListener
import app.user.InitUserTask
import app.user.data.UserDataStore
import com.calrolin.meme.R
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VWithdrawal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class WithdrawalListActivityTest {

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication() // VodApp does this in the app
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun showsTheUsersWithdrawalRecordsFromTheServer() {
        val api = ApiClient.getInstance()
        InitUserTask().call()
        waitFor { UserDataStore.getUserId() > 0 }
        val userId = UserDataStore.getUserId()
        // Set from the listener's callback; waitFor polls until it is non-null, and open!![0] then
        // needs at least one entry.
        var open: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>? = null
        api.getWithdrawalList(userId, object : WithdrawListListener {
            override fun onSuccess(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) { open = list }
        })
        waitFor { open != null }
        var done = false
        // Withdrawing the first open entry creates the record that the screen is expected to list.
        api.withdraw(userId, open!![0].id, object : WithdrawCallback {
            override fun onSuccess(vWithdrawal: VWithdrawal?) { done = true }
            override fun onFail() {}
        })
        waitFor { done }

        val activity = Robolectric.buildActivity(WithdrawalListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.withdrawal_list)!!
        // The row appears only after the screen's own request returns, so it is awaited before the
        // items are counted.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The one record is the withdrawal made above, shown with two decimals and 元.
        assertEquals("0.30元", row.findViewById<TextView>(R.id.withdrawal_item_cash)!!.text.toString())
    }
}
