/*
 * Receives one page of withdrawal records from submitRecord, through the same listener type as
 * FetchBalanceCallback. It logs the page size, or null when no list came, and a failure logs a
 * fixed line.
 */
package app.click

import android.util.Log
import app.wallet.net.listener.WithdrawLogListener
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VUserWithdrawlLog

/** The test screen's record button: logs the page of withdrawal records the server gave. */
class SubmitRecordCallback : WithdrawLogListener {
    override fun onSuccess(logs: List<VUserWithdrawlLog>?) {
        Log.d(TAG, "submitRecord records: " + logs?.size)
    }

    override fun onFail() {
        Log.d(TAG, "submitRecord failed")
    }
}
