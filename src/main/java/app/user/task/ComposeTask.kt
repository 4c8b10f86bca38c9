package app.user.task

import app.core.compose.ComposeListener
import app.user.data.UserDataStore
import app.wallet.net.MergeCardCallback
import app.wallet.net.MergeCardRequest
import app.wallet.net.listener.MergeCallback
import bolts.Task
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.result.IBaseData

/** Merges cards into base on the server (run off the UI thread); the answer reaches listener on the UI thread. */
class ComposeTask(
    private val base: VMergeCard,
    private val cards: List<VMergeCard>,
    private val listener: ComposeListener
) : Runnable {
    override fun run() {
        val answer = MergeCardRequest(UserDataStore.getUserId(), base.id, cards.map { it.id }).call()
        Task.forResult(answer).continueWith(MergeCardCallback(object : MergeCallback {
            override fun onSuccess(data: IBaseData?) = listener.onSuccess()
            override fun onFail() = listener.onFail()
        }), Task.UI_THREAD_EXECUTOR)
    }
}
