/*
 * Outcome of a user log report; on success the base data passed may be null.
 */
package app.net.api.user.callback

import com.yd.make.mi.model.result.IBaseData

/** Answer of reportUserLog. */
interface LogReportListener {
    fun onSuccess(data: IBaseData?)
    fun onFail()
}
