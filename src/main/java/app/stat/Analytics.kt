package app.stat

import android.content.Context
import android.util.Log

/** Page events of the Vitro screens (also called EventReporter): a view when shown, a click when left. */
object Analytics {

    @JvmStatic
    fun reportView(context: Context, page: String, source: String) = report(context, "view", page, source)

    @JvmStatic
    fun reportClick(context: Context, page: String, source: String) = report(context, "click", page, source)

    private fun report(context: Context, event: String, page: String, source: String) {
        Log.d("Analytics", "$event ${context.javaClass.simpleName} $page source=$source")
    }
}
