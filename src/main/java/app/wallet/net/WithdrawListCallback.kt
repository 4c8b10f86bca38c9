package app.wallet.net

import app.wallet.net.listener.WithdrawListListener
import app.wallet.net.util.json.LuckDataConverter
import com.bytedance.volc.voddemo.home.MainActivity
import com.yd.make.mi.event.RefreshDownTickEvent
import com.yd.make.mi.model.VWithdrawalList
import org.greenrobot.eventbus.EventBus
import bolts.Continuation
import bolts.Task

/**
 * showRedDot only sets MainActivity.showWithdrawRed when the returned list is non-empty, and this
 * class never clears it.
 */
class WithdrawListCallback(private val showRedDot: Boolean, private val callback: WithdrawListListener?) : Continuation<String?, Any?> {

    override fun then(task: Task<String?>?): Any? {
        task?.let {
            val json = it.result
            json?.let { jsonData ->
                var source = jsonData
                // strip spaces from the response before parsing
                if (source.isNotEmpty() && source.contains(" ")) {
                    source = source.replace(" ", "")
                }
                var result: VWithdrawalList? = null
                try {
                    result = LuckDataConverter.fromJson(source, VWithdrawalList::class.java) as VWithdrawalList?
                } catch (e: Exception) {
                } catch (e: Throwable) {
                }
                if (result != null && "200" == result.code) {
                    val userWithdrawList = result.result
                    // Cleared on every 200 response. A null or empty result therefore leaves
                    // MainActivity.withdrawalDataList empty; onSuccess is called either way.
                    MainActivity.withdrawalDataList.clear()
                    userWithdrawList?.let { list ->
                        if (list.isNotEmpty()) {
                            if (showRedDot) {
                                MainActivity.showWithdrawRed = true
                            }
                            MainActivity.withdrawalDataList.addAll(list)
                        }
                    }
                    callback?.onSuccess(userWithdrawList)
                    // Runs for every 200 response, including an empty list. Non-200 or unparsable
                    // responses skip it, and the shared list keeps its old contents.
                    EventBus.getDefault().post(RefreshDownTickEvent(1))
                }
            }
        }
        return null
    }
}
