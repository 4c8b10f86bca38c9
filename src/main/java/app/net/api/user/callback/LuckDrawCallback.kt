/*
 * Outcome of a draw request. The wheel and nine-grid dialogs both use it and wrap the result in
 * events.
 */
package app.net.api.user.callback

import com.yd.make.mi.model.VLuckWithdrawal

/** Answer of the lucky draw request. */
interface LuckDrawCallback {
    fun onSuccess(luckDraw: VLuckWithdrawal?)
    fun onFail()
}
