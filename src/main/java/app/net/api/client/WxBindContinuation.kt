package app.net.api.client

import app.net.api.client.callback.WxBindCallback
import app.wallet.net.ResultContinuation
import com.yd.make.mi.model.result.IBaseData

class WxBindContinuation(callback: WxBindCallback?) :
    ResultContinuation<IBaseData>(IBaseData::class.java, { callback?.onSuccess(it) }, { callback?.onFail() })
