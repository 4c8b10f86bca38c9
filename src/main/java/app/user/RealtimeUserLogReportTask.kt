/*
 * Sends one user log entry with a caller-supplied code and flag, unlike UserLogReportTask, which
 * reads those two values from stored state.
 */
package app.user

import app.api.service.client.ApiClient
import app.net.api.user.callback.LogReportListener
import java.util.concurrent.Callable

class RealtimeUserLogReportTask(
    private val userId: Long,
    private val logTag: String,
    private val logMessage: String,
    private val logTime: Long,
    private val logLevel: Int,
    private val logCode: Int,
    private val logFlag: Int,
    private val callback: LogReportListener
) : Callable<Void?> {

    override fun call(): Void? {
        // Ids of 0 or below skip the request, so the callback is never invoked.
        if (userId <= 0) {
            return null
        }
        ApiClient.UserApi.getInstance().reportUserLog(
            userId,
            logTag,
            logMessage,
            logTime,
            logLevel,
            logCode,
            logFlag,
            callback
        )
        return null
    }
}
