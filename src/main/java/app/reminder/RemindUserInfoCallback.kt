/*
 * Decides, once user info arrives, between a withdrawal reminder, a merge-card lookup or the
 * monitor's generic remind message. The remaining withdrawal count gates the withdrawal-list
 * request. That request's callback sets remindState 1101 and shows a notification when the list is
 * non-empty. Only when remindState is still 0 afterwards is MergeCardCallback asked for cards.
 */
package app.reminder

import android.content.Context
import app.api.service.client.ApiClient
import app.net.api.user.callback.UserInfoCallback
import app.wallet.net.listener.WithdrawListListener
import app.notice.RemindNotifier
import app.user.data.UserDataStore
import com.service.AppRemindMonitorService
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VUserInfo

class RemindUserInfoCallback(
    private val monitor: AppRemindMonitorService,
    private val context: Context
) : UserInfoCallback {

    override fun onSuccess(vUserInfo: VUserInfo?) {
        // A null user info or a failed request ends the flow without any reminder.
        if (vUserInfo != null) {
            UserDataStore.setResidueWithdrawNum(vUserInfo.residueWithdrawNum)
            if (vUserInfo.residueWithdrawNum > 0) {
                ApiClient.UserApi.getInstance().getWithdrawalList(
                    UserDataStore.getUserId(),
                    WithdrawListCallback(monitor, context, vUserInfo)
                )
            } else {
                AppRemindMonitorService.sendRemindMessage(monitor, context, vUserInfo)
            }
        }
    }

    override fun onFail() {
        // No action needed on failure
    }

    class WithdrawListCallback(
        private val monitor: AppRemindMonitorService,
        private val context: Context,
        private val userInfo: VUserInfo
    ) : WithdrawListListener {
        override fun onSuccess(userWithdrawDTOS: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) {
            if (userWithdrawDTOS != null && userWithdrawDTOS.isNotEmpty()) {
                monitor.remindState = 1101
                RemindNotifier.show(context, 1101, null, 0)
            }
            // Checked after the 1101 branch, so a non-empty withdrawal list prevents the
            // merge-card request; an empty or null list with remindState 0 falls through to it.
            if (monitor.remindState == 0) {
                ApiClient.UserApi.getInstance().getMergeCards(
                    UserDataStore.getUserId(),
                    0,
                    1,
                    MergeCardCallback(monitor, context, userInfo)
                )
            }
        }
    }
}
