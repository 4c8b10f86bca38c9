/*
 * Callable that writes the debug flag into PreferenceCache under APP_DEBUG. It returns null
 * because it yields no value.
 */
package app.debug.config

import app.user.prefs.PreferenceCache
import java.util.concurrent.Callable

/** Stores the debug switch; run in the background. */
class DebugConfig(private val enabled: Boolean) : Callable<Void?> {
    override fun call(): Void? {
        PreferenceCache.getInstance().put("APP_DEBUG", enabled)
        return null
    }
}
