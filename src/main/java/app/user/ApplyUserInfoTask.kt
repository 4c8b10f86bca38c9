/*
 * Copies a fetched user profile into UserDataStore and PreferenceCache keys. It then posts
 * HomeTopMoneyEvent on the default EventBus so subscribers can refresh. LoginInfoCallback starts
 * it in the background; a null profile writes nothing and posts no event.
 */
package app.user

import app.wallet.net.util.json.LuckDataConverter
import app.user.prefs.PreferenceCache
import app.user.data.UserDataStore
import com.app.application.VodApp
import com.bytedance.volc.voddemo.home.MainActivity
import com.yd.make.mi.event.HomeTopMoneyEvent
import com.yd.make.mi.model.VUserInfo
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.Callable

class ApplyUserInfoTask(private val vUserInfo: VUserInfo?) : Callable<Void?> {

    override fun call(): Void? {
        if (vUserInfo != null) {
            UserDataStore.setLogin(vUserInfo.isLogin == 1)
            UserDataStore.setCash(vUserInfo.cash)
            PreferenceCache.getInstance().put("CASH_OUT", vUserInfo.cashOut)
            PreferenceCache.getInstance().put("LEVEL", vUserInfo.level)
            // Stage count and page are written only when positive, so zero or negative values keep
            // whatever was stored before.
            if (vUserInfo.stageNum > 0) {
                PreferenceCache.getInstance().put("CUR_REACH_MAX_NUM", vUserInfo.stageNum)
            }
            PreferenceCache.getInstance().put("QUESTION_NUM", vUserInfo.questionNum)
            UserDataStore.setWithdraw(vUserInfo.isWithdraw)
            UserDataStore.setWithdrawDay(vUserInfo.isWithdrawDay)
            PreferenceCache.getInstance().put("DAY_RIGHT_NUM", vUserInfo.dayReadNum)
            UserDataStore.setResidueWithdrawNum(vUserInfo.residueWithdrawNum)
            UserDataStore.setMergeCardNum(vUserInfo.mergeCardNum)
            PreferenceCache.getInstance().put("app_user_attribution", vUserInfo.attribution)
            UserDataStore.setUserStatus(vUserInfo.userStatus)
            UserDataStore.setMedal(vUserInfo.medal)
            if (vUserInfo.page > 0) {
                // The page also goes into the static VodApp.appContentPage, so in-memory readers
                // see it without reading preferences.
                VodApp.appContentPage = vUserInfo.page
                PreferenceCache.getInstance().put("APP_CONTENT_DATA_PAGE", vUserInfo.page)
            }
            UserDataStore.setIndexNum(vUserInfo.indexNum)
            UserDataStore.getIndexNum()

            // Agreement flag is false only for userStatus 1; for example, userStatus 0 or 2 stores
            // true.
            PreferenceCache.getInstance().put("USER_AGREEMENT", vUserInfo.userStatus != 1)

            val dayLucks = vUserInfo.dayLucks
            // Day lucks are handed to MainActivity and saved as JSON through LuckDataConverter;
            // when null, both keep their previous values.
            if (dayLucks != null) {
                MainActivity.setDayLucks(dayLucks)
                UserDataStore.setDayLucks(LuckDataConverter.toJson(dayLucks))
            }
            EventBus.getDefault().post(HomeTopMoneyEvent())
        }
        return null
    }
}
