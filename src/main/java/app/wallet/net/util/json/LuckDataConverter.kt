/*
 * Turns JSON text into objects of a given class or generic type, and objects back into JSON, all
 * through one shared Gson instance.
 */
package app.wallet.net.util.json

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's JSON converter, on Gson. */
object LuckDataConverter {

    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? = gson.fromJson<Any?>(json, type)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
