package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.webkit.WebView
import com.calrolin.meme.R

/** A dialog holding a WebView. */
class WebViewDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {

    val webView = WebView(context)

    init {
        setContentView(webView)
    }

    class WebViewBuilder(private val context: Context) {
        /** Shown only for a live Activity; otherwise returned unshown. */
        fun build(): WebViewDialog {
            val dialog = WebViewDialog(context)
            if (context is Activity && !context.isFinishing) dialog.show()
            return dialog
        }
    }
}
