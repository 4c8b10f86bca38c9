package app.net.api.client.callback

import com.yd.make.mi.model.result.IBaseData

/** Answer of the WeChat bind. */
interface WxBindCallback {
    fun onSuccess(data: IBaseData?) {}
    fun onFail() {}
}
