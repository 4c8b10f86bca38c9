package app.reminder

import android.content.Context
import app.api.service.client.ApiClient
import app.user.data.UserDataStore
import com.service.AppRemindMonitorService

/** The checks after an unlock: from a fresh state, the user's info, then the withdrawals and cards. */
class RemindRunnable(
    private val monitor: AppRemindMonitorService,
    private val context: Context
) : Runnable {

    override fun run() {
        // 0 lets the chain ask for the merge cards; mergeCard is kept from an earlier check.
        monitor.remindState = 0
        ApiClient.UserApi.getInstance().getUserInfo(UserDataStore.getUserId(), RemindUserInfoCallback(monitor, context))
    }
}
