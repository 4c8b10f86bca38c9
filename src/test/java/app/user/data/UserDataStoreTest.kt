package app.user.data

import android.app.Application
import app.click.context.AppContext
import app.user.prefs.PreferenceCache
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDataStoreTest {

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun valuesWrittenThroughOneNameAreReadThroughTheOther() {
        UserDataStore.setMergeCardNum(7)
        assertEquals(7, PreferenceCache.getInstance().getInt("MARGE_CARD_NUM", 0))

        // as VodApp stores the OAID it gets from the MSA SDK
        PreferenceCache.getInstance().put("APP_DEVICE_OAID", "oaid-1")
        assertEquals("oaid-1", UserDataStore.getOaid())

        // ApplyUserInfoTask puts the numbers the getters read
        PreferenceCache.getInstance().put("QUESTION_NUM", 12)
        PreferenceCache.getInstance().put("USER_AGREEMENT", true)
        assertEquals(12, UserDataStore.getQuestionNum())
        assertEquals(true, UserDataStore.hasAcceptedAgreement())
    }

    @Test
    fun theStoreOutlivesItsReaders() {
        UserDataStore.setCash(3.5)
        val prefs = AppContext.context.getSharedPreferences("app_store", 0)
        assertEquals("3.5", prefs.getString("CASH", null))
        assertEquals(3.5, UserDataStore.getCashBalance(), 0.0)
    }
}
