/*
 * Outcome of a withdrawal request; the result passed to onSuccess may be null.
 */
package app.net.api.client.callback

import com.yd.make.mi.model.VWithdrawal

/** Answer of withdraw. */
interface WithdrawCallback {
    fun onSuccess(vWithdrawal: VWithdrawal?)
    fun onFail()
}
