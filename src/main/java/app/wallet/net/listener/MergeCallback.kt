package app.wallet.net.listener

import com.yd.make.mi.model.result.IBaseData

/** Answer of the card merge (MergeCardRequest + MergeCardCallback). */
interface MergeCallback {
    fun onSuccess(data: IBaseData?)
    fun onFail()
}
