/*
 * Result handler that parses the response as IBaseData and forwards success or failure. A null
 * callback drops both outcomes.
 */
package app.net.api.client

import app.net.api.client.callback.DelayWithdrawCallback
import app.wallet.net.ResultContinuation
import com.yd.make.mi.model.result.IBaseData

class DelayWithdrawContinuation(callback: DelayWithdrawCallback?) :
    ResultContinuation<IBaseData>(IBaseData::class.java, { callback?.onSuccess(it) }, { callback?.onFail() })
