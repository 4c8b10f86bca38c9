/*
 * Small string helpers and a JSON parser wrapping LuckDataConverter.
 */
package app.user

import app.wallet.net.util.json.LuckDataConverter

/**
 * Only the plain space character is removed; tabs and other whitespace stay.
 */
fun removeSpaces(desc: String): String {
    var desc = desc
    if (desc.isNotEmpty() && desc.contains(" ")) {
        desc = desc.replace(" ", "")
    }
    return desc
}

/**
 * 解析 json 成对象
 */
fun <T> parseJson(jsonData: String?, clazz: Class<T>): T? {
    // Any exception yields null, as does a null result.
    try {
        try {
            return LuckDataConverter.fromJson<T>(jsonData, clazz)
        } catch (e: Exception) {
            return null
        }
    } catch (t: Throwable) {
    }
    return null
}

/**
 * An empty key returns false, unlike String.contains.
 */
fun containsText(key: String, desc: String): Boolean {
    return if (key.isNotEmpty() && desc.isNotEmpty()) {
        desc.contains(key)
    } else false
}
