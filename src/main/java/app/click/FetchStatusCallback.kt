/*
 * Logs two counts from the user info on the test screen. A null userInfo logs both counts as null
 * instead of throwing, and a failure logs a fixed line.
 */
package app.click

import android.util.Log
import app.net.api.user.callback.UserInfoCallback
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VUserInfo

/** The test screen's status button: logs the user's counts the server gave. */
class FetchStatusCallback : UserInfoCallback {
    override fun onSuccess(userInfo: VUserInfo?) {
        Log.d(TAG, "fetchStatus withdrawals left: " + userInfo?.residueWithdrawNum + ", merge cards: " + userInfo?.mergeCardNum)
    }

    override fun onFail() {
        Log.d(TAG, "fetchStatus failed")
    }
}
