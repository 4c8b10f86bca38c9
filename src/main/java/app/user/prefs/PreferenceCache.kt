package app.user.prefs

import android.content.Context
import android.content.SharedPreferences
import app.click.context.AppContext

/**
 * The app's one key-value store, kept in the SharedPreferences "app_store" of AppContext.context.
 * Values are stored as text.
 */
object PreferenceCache {

    private val prefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("app_store", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance(): PreferenceCache = this

    /** A null value removes the key. */
    fun put(key: String, value: Any?) {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putString(key, value.toString()).apply()
    }

    fun getString(key: String, def: String): String = prefs.getString(key, null) ?: def

    fun getInt(key: String, def: Int): Int = prefs.getString(key, null)?.toIntOrNull() ?: def

    fun getLong(key: String, def: Long): Long = prefs.getString(key, null)?.toLongOrNull() ?: def

    fun getDouble(key: String, def: Double): Double = prefs.getString(key, null)?.toDoubleOrNull() ?: def

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getString(key, null)?.toBooleanStrictOrNull() ?: def

    fun clear() {
        prefs.edit().clear().apply()
    }
}
