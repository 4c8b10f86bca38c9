/*
 * Turns a response string into exactly one call on the MergeCallback. Spaces are removed, the text
 * is parsed into IBaseData, and a code of "200" passes the whole parsed object to onSuccess. Any
 * other code, a null parse or a parse that throws leads to onFail. A null task or null body calls
 * neither method, and then() always returns null.
 */
package app.wallet.net

import app.wallet.net.listener.MergeCallback
import app.wallet.net.util.json.LuckDataConverter
import com.yd.make.mi.model.result.IBaseData
import bolts.Continuation
import bolts.Task

class MergeCardCallback(private val callback: MergeCallback?) : Continuation<String?, Any?> {

    override fun then(task: Task<String?>?): Any? {
        task?.let {
            val json = it.result
            json?.let { jsonData ->
                var source = jsonData
                // strip spaces from the response before parsing
                if (source.isNotEmpty() && source.contains(" ")) {
                    source = source.replace(" ", "")
                }
                var result: IBaseData? = null
                try {
                    result = LuckDataConverter.fromJson(source, IBaseData::class.java) as IBaseData?
                } catch (e: Exception) {
                } catch (e: Throwable) {
                }
                result?.let { json ->

                    if (json.code == "200") {
                        callback?.onSuccess(json)
                    } else {
                         callback?.onFail()
                    }
                }
                // Reached only when parsing threw or gave null, so a non-null body with a non-200
                // code still gets a single onFail.
                if (result == null) {
                    callback?.onFail()
                }
            }
        }
        return null
    }
}
