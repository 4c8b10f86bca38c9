package app.wallet.net.listener

import com.yd.make.mi.model.VUserWithdrawlLog

/** Answer of the withdrawal records. */
interface WithdrawLogListener {
    fun onSuccess(logs: List<VUserWithdrawlLog>?)
    fun onFail()
}
