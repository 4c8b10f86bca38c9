/*
 * Parses a response string into IMergeCardList and reports it to the CardsCallback, with spaces
 * removed first. Unlike the IBaseData handler, success passes only the result payload, not the
 * wrapper. Any other code, or a failed or null parse, calls onFail once. A null task or body
 * reaches neither method.
 */
package app.wallet.net

import app.click.data.remote.api.callback.CardsCallback
import app.wallet.net.util.json.LuckDataConverter
import com.yd.make.mi.model.result.IMergeCardList
import bolts.Continuation
import bolts.Task

class MergeCardListCallback(private val callback: CardsCallback?) : Continuation<String?, Any?> {

    override fun then(task: Task<String?>?): Any? {
        task?.let {
            val json = it.result
            json?.let { jsonData ->
                var source = jsonData
                // strip spaces from the response before parsing
                if (source.isNotEmpty() && source.contains(" ")) {
                    source = source.replace(" ", "")
                }
                var result: IMergeCardList? = null
                try {
                    result = LuckDataConverter.fromJson(source, IMergeCardList::class.java) as IMergeCardList?
                } catch (e: Exception) {
                } catch (e: Throwable) {
                }
                result?.let { json ->
                    if (json.code == "200") {
                        // The code is not passed on, and a null payload still counts as success
                        // here.
                        callback?.onSuccess(json.result)
                    } else {
                        callback?.onFail()
                    }
                }
                // Covers a parse that threw or returned null, since the let block above skips
                // null.
                if (result == null) {
                    callback?.onFail()
                }
            }
        }
        return null
    }
}
