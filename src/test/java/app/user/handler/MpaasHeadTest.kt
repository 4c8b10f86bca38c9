package app.user.handler

import android.app.Application
import android.util.Base64
import app.click.context.AppContext
import app.user.prefs.PreferenceCache
import com.yd.make.mi.request.head.AppMpaasHeadUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MpaasHeadTest {

    private fun decode(head: String?) = String(Base64.decode(head, Base64.NO_WRAP), Charsets.UTF_8)

    @Test
    fun theHeadIsReEncodedOnlyWhenAStoredUserFieldChanges() {
        AppContext.context = RuntimeEnvironment.getApplication()
        PreferenceCache.getInstance().put("APP_DEVICE_OAID", "oaid-1")
        val first = AppMpaasHeadUtils.getMpaasBaseHead()
        assertTrue(decode(first).contains("\"oaid\":\"oaid-1\""))
        assertEquals(first, AppMpaasHeadUtils.getMpaasBaseHead())

        PreferenceCache.getInstance().put("APP_DEVICE_OAID", "oaid-2")
        val second = AppMpaasHeadUtils.getMpaasBaseHead()
        assertNotEquals(first, second)
        assertTrue(decode(second).contains("\"deviceId\":\"oaid-2\""))
    }
}
