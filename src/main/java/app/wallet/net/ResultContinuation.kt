package app.wallet.net

import app.wallet.net.util.json.LuckDataConverter
import bolts.Continuation
import bolts.Task
import com.yd.make.mi.model.result.IObject

/**
 * Parses the answer as the callbacks beside do (spaces stripped, then LuckDataConverter): code 200
 * goes to onSuccess, any other code or an unparsable body to onFail, with the parsed answer or null.
 * A null body calls neither.
 */
open class ResultContinuation<R : IObject>(
    private val type: Class<R>,
    private val onSuccess: (R) -> Unit,
    private val onFail: (R?) -> Unit
) : Continuation<String?, Any?> {

    override fun then(task: Task<String?>?): Any? {
        val json = task?.result ?: return null
        var result: R? = null
        try {
            result = LuckDataConverter.fromJson(json.replace(" ", ""), type)
        } catch (e: Throwable) {
        }
        if (result != null && result.code == "200") onSuccess(result) else onFail(result)
        return null
    }
}
