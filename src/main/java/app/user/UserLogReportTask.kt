/*
 * Sends one user log entry. The code and flag slots are filled with UserDataStore's index number
 * and the APP_CONTENT_DATA_INDEX preference (0 if unset), both read when call runs rather than
 * when the task is built.
 */
package app.user

import app.api.service.client.ApiClient
import app.net.api.user.callback.LogReportListener
import app.user.prefs.PreferenceCache
import app.user.data.UserDataStore
import java.util.concurrent.Callable

class UserLogReportTask(
    private val userId: Long,
    private val logTag: String,
    private val logMessage: String,
    private val logTime: Long,
    private val logLevel: Int,
    private val callback: LogReportListener
) : Callable<Void?> {

    override fun call(): Void? {
        // Ids of 0 or below skip the request and the callback.
        if (userId <= 0) {
            return null
        }
        ApiClient.UserApi.getInstance().reportUserLog(
            userId,
            logTag,
            logMessage,
            logTime,
            logLevel,
            UserDataStore.getIndexNum(),
            PreferenceCache.getInstance().getInt("APP_CONTENT_DATA_INDEX", 0),
            callback
        )
        return null
    }
}
