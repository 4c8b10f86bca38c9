package app.user.handler

import android.util.Base64

object HeadEncoder {

    /** The header text as one line of Base64 (UTF-8). */
    @JvmStatic
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
