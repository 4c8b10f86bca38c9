/*
 * Receives the whole IBaseData that reportUserLog passes and logs its code, or null when no data
 * came. A failure logs a fixed line.
 */
package app.click

import android.util.Log
import app.net.api.user.callback.LogReportListener
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.result.IBaseData

/** The test screen's ad-log button: logs the server's answer code. */
class RequestAdCallback : LogReportListener {
    override fun onSuccess(data: IBaseData?) {
        Log.d(TAG, "requestAd code: " + data?.code)
    }

    override fun onFail() {
        Log.d(TAG, "requestAd failed")
    }
}
