/*
 * Static account and device helpers: logging, rebuilding the request header, storing the channel,
 * and wiping preferences or the cache directory. The channel stored here under APP_CHANNEL is the
 * value that AppContext.getChannel reads back.
 */
package app.account

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.click.context.AppContext
import app.user.prefs.PreferenceCache
import com.yd.make.mi.request.head.AppMpaasHeadUtils

/** Account and device helpers, several of them for the test screen. */
object AccountService {

    @JvmStatic
    fun printLog(message: String?) {
        // A null message is logged as an empty string.
        Log.d("AccountService", message ?: "")
    }

    /** Apps have been given this fixed address since Android 6. */
    @JvmStatic
    fun getMacAddress(context: Context?): String = "02:00:00:00:00:00"

    /** Rebuilds the request header from the stored user. */
    @JvmStatic
    fun refresh() {
        AppMpaasHeadUtils.getMpaasBaseHead()
    }

    /** refresh() again after delayMillis. */
    @JvmStatic
    fun retryDelay(delayMillis: Long) {
        // The handler is bound to the main looper, so refresh runs on the UI thread whichever
        // thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({ refresh() }, delayMillis)
    }

    @JvmStatic
    fun setChannel(channel: String?, context: Context?) {
        PreferenceCache.getInstance().put("APP_CHANNEL", channel)
    }

    /** Forgets every stored value, the user's included. */
    @JvmStatic
    fun reset(context: Context?) {
        PreferenceCache.getInstance().clear()
    }

    @JvmStatic
    fun clearCache() {
        AppContext.context.cacheDir.deleteRecursively()
    }
}
