/*
 * Checks how WXEntryActivity handles SendAuth responses passed to onResp, with a local
 * StandInServer behind MPRpc. A success code for a user made by InitUserTask should end with a
 * stored login flag. The same code with no user should leave the bind info empty, and a denied
 * auth should close the activity at once. idleUntil waits wherever the outcome depends on server
 * replies.
 */
package com.calrolin.meme.wxapi

import android.app.Application
import app.click.context.AppContext
import app.user.InitUserTask
import app.user.data.UserDataStore
import app.user.prefs.PreferenceCache
import com.mpaas.mgs.adapter.api.MPRpc
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun anAuthAnswerBindsTheUserAndClosesTheActivity() {
        // Makes this device's user on the server first, since the bind is made for a user id above
        // zero.
        InitUserTask().call()
        idleUntil { UserDataStore.getUserId() > 0 }
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-code" })
        // the user info fetched again after the bind carries the server's login
        idleUntil { activity.isFinishing && PreferenceCache.getInstance().getBoolean("USER_LOGIN", false) }

        assertTrue(activity.isFinishing)
        assertTrue(PreferenceCache.getInstance().getBoolean("USER_LOGIN", false))
    }

    @Test
    fun aBindTheServerRefusesLeavesTheAppUnbound() {
        // no user made for this device: the server refuses the bind
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-code" })
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // An empty string means that no bind was stored.
        assertEquals("", UserDataStore.getWxBindInfo())
    }

    @Test
    fun aRefusalClosesTheActivity() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        // Checked without waiting: a refusal is expected to finish the activity inside onResp
        // itself.
        assertTrue(activity.isFinishing)
    }
}
