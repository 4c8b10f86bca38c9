package app.tracking

import com.bytedance.applog.IAppLogInstance

/** The one AppLog instance VodApp sets up. */
object AppLogHolder {
    @JvmField
    var instance: IAppLogInstance? = null
}
