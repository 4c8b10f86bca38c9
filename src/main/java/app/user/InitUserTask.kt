/*
 * Registers this device with the server when the stored user id is below 0. It then saves the
 * returned id and requests the profile through LoginInfoCallback.
 */
package app.user

import app.account.AccountService
import app.api.service.client.ApiClient
import app.net.api.user.callback.UserDeviceListener
import app.user.data.UserDataStore
import app.user.toast.ToastUtil
import com.yd.make.mi.model.VUserDevice
import java.util.concurrent.Callable

class InitUserTask : Callable<Void?> {

    override fun call(): Void? {
        var userId = UserDataStore.getUserId()
        // An id of 0 or above counts as existing, so no request is made.
        if (userId < 0) {
            ApiClient.UserApi.getInstance().initUserDevice(ToastUtil.initUserInfo(), InitUserCallback())
        }
        return null
    }

    class InitUserCallback : UserDeviceListener {
        override fun onSuccess(vUserDevice: VUserDevice?) {
            if (vUserDevice != null) {
                // User info is requested with the id from the response.
                val userId = vUserDevice.userId
                UserDataStore.setUserId(userId)
                ApiClient.UserApi.getInstance().getUserInfo(userId, LoginInfoCallback())
            }
            // Runs even when the response is null; a failed request skips it.
            AccountService.refresh()
        }

        override fun onFail() {
        }
    }
}
