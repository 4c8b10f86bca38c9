/*
 * A ResultContinuation fixed to IUserWithdrawalLog that passes the result to a WithdrawLogListener
 * and skips a null listener.
 */
package app.api.service.client

import app.wallet.net.ResultContinuation
import app.wallet.net.listener.WithdrawLogListener
import com.yd.make.mi.model.result.IUserWithdrawalLog

class FetchBalanceContinuation(callback: WithdrawLogListener?) : ResultContinuation<IUserWithdrawalLog>(
    IUserWithdrawalLog::class.java, { callback?.onSuccess(it.result) }, { callback?.onFail() })
