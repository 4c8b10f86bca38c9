/*
 * Holds the application context and answers app-wide questions with it. Most answers read the
 * system or PreferenceCache on each call rather than caching. Its only state of its own is a map
 * of the last click time for each view, which callers read and write to throttle clicks. context
 * must be set before it is read, or lateinit throws.
 */
package app.click.context

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.display.core.window.WindowUtils
import app.user.prefs.PreferenceCache
import java.util.WeakHashMap

/** The application context and the app-wide facts read through it. */
object AppContext {

    /** Set by VodApp when the application starts. */
    lateinit var context: Context

    /**
     * Weak keys let a view be collected once its screen is gone, so the map does not keep views
     * alive. The map is not synchronized, so it should be used from the UI thread.
     */
    private val lastClickTimes = WeakHashMap<View, Long>()

    /** The channel AccountService.setChannel stored, else the built-in one. */
    @JvmStatic
    fun getChannel(context: Context?): String = PreferenceCache.getInstance().getString("APP_CHANNEL", "10000")

    /** Apps cannot read the IMEI on current Android, so it is empty. */
    @JvmStatic
    fun getImei(context: Context?): String = ""

    /**
     * A missing telephony service or a null operator gives an empty string.
     */
    @JvmStatic
    fun getSim(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simOperator ?: ""

    /**
     * A null versionName becomes an empty string.
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getVersionCode(context: Context): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun getDeVersion(): String = Build.VERSION.RELEASE

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Returns 0 when no register time has been stored, for example after AccountService.reset has
     * cleared the cache.
     */
    @JvmStatic
    fun getRegisterTime(): Long = PreferenceCache.getInstance().getLong("USER_REGISTER_TIME", 0L)

    /** A register time as the server sends it (milliseconds as text); anything else is 0. */
    @JvmStatic
    fun toLongTime(time: String?): Long = time?.trim()?.toLongOrNull() ?: 0L

    /** "12" is 12; text that is no whole number is 0. */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun isEmptyString(value: CharSequence?): Boolean = value == null || value.length == 0

    /**
     * A null context counts as not granted and never reaches ContextCompat.
     */
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Colours the status bar; lightBar asks for dark icons on it. */
    @JvmStatic
    fun setStatusBar(activity: Activity?, lightBar: Boolean, color: Int) {
        // A null activity or window leaves the bar untouched.
        val window = activity?.window ?: return
        WindowUtils.setStatusBarColor(window, color)
        // Only the light-status-bar bit is set or cleared, so every other UI flag already on the
        // decor view is kept.
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            if (lightBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun showToast(context: Context, message: String?, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    /** When the view was last let through a click throttle; 0 before the first. */
    @JvmStatic
    fun getLastClickTime(view: View): Long = lastClickTimes[view] ?: 0L

    @JvmStatic
    fun setLastClickTime(view: View, time: Long) {
        lastClickTimes[view] = time
    }
}
