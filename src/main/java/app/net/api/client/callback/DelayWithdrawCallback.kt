/*
 * Outcome of a delayed card withdrawal; the data passed on success may be null.
 */
package app.net.api.client.callback

import com.yd.make.mi.model.result.IBaseData

/** Answer of the delayed (card) withdrawal. */
interface DelayWithdrawCallback {
    fun onSuccess(data: IBaseData?)
    fun onFail()
}
