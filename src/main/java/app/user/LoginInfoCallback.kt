/*
 * Applies a fetched profile in the background through ApplyUserInfoTask; a null profile or a
 * failed request does nothing.
 */
package app.user

import app.net.api.user.callback.UserInfoCallback
import com.yd.make.mi.model.VUserInfo
import bolts.Task

class LoginInfoCallback : UserInfoCallback {

    override fun onSuccess(vUserInfo: VUserInfo?) {
        if (vUserInfo != null) {
            // ApplyUserInfoTask runs first, then ShopCheckContinuation on the UI thread.
            Task.callInBackground(ApplyUserInfoTask(vUserInfo))
                .continueWith(ShopCheckContinuation(), Task.UI_THREAD_EXECUTOR)
        }
    }

    override fun onFail() {}
}
