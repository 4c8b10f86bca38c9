/*
 * Static helpers for toasts, seeded string builders and a tracked activity launch.
 */
package app.click.utils.common.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.bytedance.applog.tracker.Tracker

object StringUtils {

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * append(null) adds the text "null", so a null start gives a builder that holds "null".
     */
    @JvmStatic
    fun newBuilder(start: String?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun newBuffer(start: String?): StringBuffer = StringBuffer().append(start)

    /** A test-screen click: tracks it, then opens target with the one int extra. */
    @JvmStatic
    fun launchWithExtra(view: View?, context: Context, target: Class<*>, key: String, value: Int) {
        Tracker.onClick(view)
        // The click is tracked before the launch, so it is recorded even if startActivity throws.
        context.startActivity(Intent(context, target).putExtra(key, value))
    }
}
