/*
 * Turns durations into zero-padded clock text. splitDuration does the arithmetic, format keeps
 * only the trailing fields, and formatDuration fixes three fields for a value in seconds.
 */
package app.base.util.time

import java.text.SimpleDateFormat
import java.util.Locale

/** Formats seconds and milliseconds as "HH:mm:ss" and makes date formats for the default locale. */
object TimeFormatter {

    /** Seconds as two-digit hours, minutes and seconds: 3725 is ["01", "02", "05"]. */
    @JvmStatic
    fun splitDuration(seconds: Long): List<String> {
        // Negative input is clamped to 0, so -5 gives "00:00:00" with no minus signs.
        val s = if (seconds < 0) 0 else seconds
        // Hours do not wrap at 24, so 90000 seconds gives "25". Locale.US keeps the digits ASCII.
        return listOf(s / 3600, s / 60 % 60, s % 60).map { String.format(Locale.US, "%02d", it) }
    }

    /** The last fields of "HH:mm:ss" for millis: 3725000 with 3 is "01:02:05", with 2 "02:05". */
    @JvmStatic
    fun format(millis: Long, fields: Int): String = splitDuration(millis / 1000).takeLast(fields).joinToString(":")

    /** A time left in seconds as "HH:mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = format(seconds * 1000, 3)

    @JvmStatic
    fun getDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
}
