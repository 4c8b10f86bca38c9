package app.wallet.net

import app.core.compose.PurchaseListener
import com.yd.make.mi.model.result.IBaseData

/**
 * Answer of a merge-prop purchase with its merge: code 200 goes to onSuccess, CASH_SHORT (the cash
 * balance can't pay the props) to onGoldFail, any other code or an unparsable body to onFail. A
 * null body calls none.
 */
class PurchaseCallback(listener: PurchaseListener?) : ResultContinuation<IBaseData>(IBaseData::class.java,
    { listener?.onSuccess() }, { if (it?.code == CASH_SHORT) listener?.onGoldFail() else listener?.onFail() }) {

    companion object {
        const val CASH_SHORT = "403"
    }
}
