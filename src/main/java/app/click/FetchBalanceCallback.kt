/*
 * Logs the outcome of a withdrawal-record request on the test screen. On success it logs only the
 * count, which prints null when the list is null.
 */
package app.click

import android.util.Log
import app.wallet.net.listener.WithdrawLogListener
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VUserWithdrawlLog

/** The test screen's balance button: logs the withdrawal records the server gave. */
class FetchBalanceCallback : WithdrawLogListener {
    override fun onSuccess(logs: List<VUserWithdrawlLog>?) {
        Log.d(TAG, "fetchBalance records: " + logs?.size)
    }

    override fun onFail() {
        Log.d(TAG, "fetchBalance failed")
    }
}
