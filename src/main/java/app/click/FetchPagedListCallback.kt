/*
 * A WithdrawListListener for the test screen that logs the size of the withdrawal list it
 * receives, printing null when the list is null.
 */
package app.click

import android.util.Log
import app.wallet.net.listener.WithdrawListListener
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VLuckWithdrawal

/** The test screen's withdrawal-list button: logs the time-limited withdrawals the server gave. */
class FetchPagedListCallback : WithdrawListListener {
    override fun onSuccess(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) {
        Log.d(TAG, "fetchPagedList withdrawals: " + list?.size)
    }
}
