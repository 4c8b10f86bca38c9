package app.wallet.net

import app.net.api.user.callback.LuckDrawCallback
import bolts.Task
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.request.UserUserV1LuckdrawPostReq

/** The lucky draw for userId: num 0 is the nine-grid draw, else the daily tier (100–400) drawn. */
class LuckDrawRequest(userId: Long, num: Int) : RpcCall({
    it.userUserV1LuckdrawPost(UserUserV1LuckdrawPostReq().apply {
        this.userId = userId
        this.num = num
    })
}) {

    /** Runs the draw in the background and hands its answer to callback on the UI thread. */
    fun send(callback: LuckDrawCallback?) {
        Task.call(this, Task.BACKGROUND_EXECUTOR).continueWith(
            ResultContinuation(VLuckWithdrawal::class.java, { callback?.onSuccess(it) }, { callback?.onFail() }),
            Task.UI_THREAD_EXECUTOR
        )
    }
}
