/*
 * Sets up a non-cancelable, full-width, centred dark dialog around the dialog_open layout.
 * OpenDialogBuilder does not create the dialog; it only holds the context and the listener that
 * the animation listeners read.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogOpenBinding

class OpenDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {
    lateinit var binding: DialogOpenBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        // Outside touches and back presses are both ignored; OpenDialogDismissListener closes the
        // dialog instead.
        setCancelable(false)

        val inflatedView = View.inflate(context, R.layout.dialog_open, null)
        binding = DialogOpenBinding.bind(inflatedView)

        setContentView(binding.root)
        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
            setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    /**
     * Plain holder; `activity` returns the stored context unchanged.
     */
    class OpenDialogBuilder {
        var context: Context? = null
        var listener: OpenDialogListener? = null

        val activity: Context?
            get() {
                return context
            }
    }

    /**
     * Both callbacks are empty by default; OpenDialogDismissListener calls onClose.
     */
    abstract class OpenDialogListener {
        open fun onClose() {

        }

        open fun onStart() {

        }
    }
}
