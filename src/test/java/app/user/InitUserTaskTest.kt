/*
 * Checks that InitUserTask, on a device with no stored user, fetches a user id and user info from
 * StandInServer and posts exactly one HomeTopMoneyEvent. The test object subscribes to the default
 * EventBus between setup and teardown and counts those events.
 */
package app.user

import android.app.Application
import app.click.context.AppContext
import app.user.data.UserDataStore
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.event.HomeTopMoneyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class InitUserTaskTest {

    /**
     * Volatile because the count is raised on the thread EventBus delivers on and read by the
     * idleUntil polling loop.
     */
    @Volatile
    private var moneyEvents = 0

    @Subscribe
    fun onHomeTopMoney(event: HomeTopMoneyEvent) {
        moneyEvents++
    }

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        // start(0) returns the port the server listens on, and that port goes into the loopback
        // URL that MPRpc reads from its server property.
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        EventBus.getDefault().register(this)
    }

    @After
    fun stopServer() {
        EventBus.getDefault().unregister(this)
        StandInServer.stop()
    }

    @Test
    fun aNewDeviceGetsItsUserIdAndInfoFromTheServer() {
        // -1 is the stored id before any user is fetched; after the task, the server's user 10001
        // comes back with level 1 and three withdrawals left.
        assertEquals(-1L, UserDataStore.getUserId())
        InitUserTask().call()
        idleUntil { moneyEvents > 0 }

        assertEquals(10001L, UserDataStore.getUserId())
        assertEquals(1, moneyEvents)
        assertEquals(1, UserDataStore.getLevelNum())
        assertEquals(3, UserDataStore.getWithdrawTimeLeft())
    }
}
