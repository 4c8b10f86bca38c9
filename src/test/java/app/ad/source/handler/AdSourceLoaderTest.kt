/*
 * Checks that a single AdSourceLoader.requestAll call against a local StandInServer stores a code
 * id in PreferenceCache for every ad slot. The setup gives AppContext an application and points
 * MPRpc at the server's port. The test then waits until every slot key and the VIDEO_HIGH flag key
 * are filled before it asserts anything.
 */
package app.ad.source.handler

import android.app.Application
import app.click.context.AppContext
import app.user.prefs.PreferenceCache
import com.mpaas.mgs.adapter.api.MPRpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class AdSourceLoaderTest {

    /**
     * Seventeen slots in all: four base slots, eight VIDEO_NORMAL_AUTO_* slots and five
     * INTERSTITIAL_VIDEO_AUTO_* slots.
     */
    private val slots = listOf("SPLASH_HOT", "VIDEO_NORMAL", "VIDEO_HIGH", "INTERSTITIAL_VIDEO") +
        listOf("ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT").map { "VIDEO_NORMAL_AUTO_$it" } +
        listOf("ONE", "TWO", "THREE", "FOUR", "EIGHT").map { "INTERSTITIAL_VIDEO_AUTO_$it" }

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    private val flag get() = PreferenceCache.getInstance().getString("APP_THIRD_AD_SOURCE_VIDEO_HIGH_IS_AD_CODE_ID", "")

    private fun codeId(slot: String) = PreferenceCache.getInstance().getString("APP_THIRD_AD_SOURCE_${slot}_AD_CODE_ID", "")

    @Test
    fun eachSlotConfigReachesItsStoredKeys() {
        AdSourceLoader.requestAll()
        idleUntil { slots.none { codeId(it).isEmpty() } && flag.isNotEmpty() }

        // Seventeen distinct non-empty values means no two slots share a code id.
        assertEquals(17, slots.map { codeId(it) }.filter { it.isNotEmpty() }.toSet().size)
        assertEquals(codeId("SPLASH_HOT"), AppSdkConstant.SPLASH_HOT_AD_ID)
        // The same key that had to read as a non-empty string must also read as false rather than
        // the true default.
        assertEquals(false, PreferenceCache.getInstance().getBoolean("APP_THIRD_AD_SOURCE_VIDEO_HIGH_IS_AD_CODE_ID", true))
        assertNotEquals("", PreferenceCache.getInstance().getString("APP_THIRD_AD_SOURCE_AUTO_ONE_VIDEO_NORMAL", ""))
    }
}
