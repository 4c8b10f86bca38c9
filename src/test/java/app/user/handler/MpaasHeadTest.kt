/*
 * Checks that AppMpaasHeadUtils returns the same head on repeated calls while the stored user
 * fields stay unchanged. It must return a new head once InitUserTask stores a user fetched from
 * StandInServer, and that head's Base64 JSON must carry the new user id.
 */
package app.user.handler

import android.util.Base64
import app.click.context.AppContext
import app.user.InitUserTask
import app.user.data.UserDataStore
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.request.head.AppMpaasHeadUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class MpaasHeadTest {

    /**
     * Reverses the head's Base64 NO_WRAP encoding into UTF-8 text so its JSON fields can be
     * searched as a string.
     */
    private fun decode(head: String?) = String(Base64.decode(head, Base64.NO_WRAP), Charsets.UTF_8)

    @Test
    fun theHeadIsReEncodedOnlyWhenAStoredUserFieldChanges() {
        AppContext.context = RuntimeEnvironment.getApplication()
        val first = AppMpaasHeadUtils.getMpaasBaseHead()
        assertEquals(first, AppMpaasHeadUtils.getMpaasBaseHead())

        // the device's user comes from the server
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
        try {
            InitUserTask().call()
            idleUntil { UserDataStore.getUserId() > 0 }
        } finally {
            // Stopped in finally so that a failed call or wait still frees the server for later
            // tests.
            StandInServer.stop()
        }
        val second = AppMpaasHeadUtils.getMpaasBaseHead()
        assertNotEquals(first, second)
        assertTrue(decode(second).contains("\"userId\":" + UserDataStore.getUserId()))
    }
}
