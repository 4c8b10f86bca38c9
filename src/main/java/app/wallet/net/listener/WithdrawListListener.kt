package app.wallet.net.listener

import com.yd.make.mi.model.VLuckWithdrawal

/** Answer of the time-limited withdrawal list; WithdrawListCallback calls only onSuccess. */
interface WithdrawListListener {
    fun onSuccess(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?)
    fun onFail() {}
}
