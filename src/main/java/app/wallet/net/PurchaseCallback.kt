package app.wallet.net

import app.core.compose.PurchaseListener
import app.wallet.net.util.json.LuckDataConverter
import bolts.Continuation
import bolts.Task
import com.yd.make.mi.model.result.IBaseData

/**
 * Answer of a merge-prop purchase with its merge, parsed as the callbacks beside do: code 200 goes
 * to onSuccess, CASH_SHORT (the cash balance can't pay the props) to onGoldFail, any other code or
 * an unparsable body to onFail. A null body calls none.
 */
class PurchaseCallback(private val listener: PurchaseListener?) : Continuation<String?, Any?> {

    override fun then(task: Task<String?>?): Any? {
        val json = task?.result ?: return null
        var result: IBaseData? = null
        try {
            result = LuckDataConverter.fromJson(json.replace(" ", ""), IBaseData::class.java)
        } catch (e: Throwable) {
        }
        when (result?.code) {
            "200" -> listener?.onSuccess()
            CASH_SHORT -> listener?.onGoldFail()
            else -> listener?.onFail()
        }
        return null
    }

    companion object {
        const val CASH_SHORT = "403"
    }
}
