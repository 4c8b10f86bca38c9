/*
 * A full-screen dark dialog that cannot be cancelled by the user. It inflates the marge card
 * layout and exposes its binding so callers can fill and animate it. Callers may run an
 * AnimatorSet through animator, post work on handler and attach a Builder whose listener hears
 * about closing. dismiss cancels the animator, clears every pending handler message and notifies
 * that listener, and only then closes the window.
 */
package app.dialog

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogMargeCardBinding

class MargeCardDialog(it: Context) : Dialog(it, R.style.theme_dialog_dark) {
    /**
     * The set is created eagerly, so the cancel in dismiss acts on it unless a caller replaces it
     * or sets it to null.
     */
    var animator: AnimatorSet? = AnimatorSet()
    /**
     * Handler() with no argument binds to the looper of the thread that builds the dialog.
     */
    val handler = Handler()
    var builder: Builder? = null
    private var binding: DialogMargeCardBinding

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither an outside touch nor back closes the dialog, so closing is left to code that
        // calls dismiss.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        val rootView = LayoutInflater.from(it).inflate(R.layout.dialog_marge_card, null)
        binding = DialogMargeCardBinding.bind(rootView)
        this.setContentView(binding.root)
        val window = window
        if (window != null) {
            // The fullscreen flag hides the status bar while the dialog shows, and the width is
            // stretched to the full window.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
            window.setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    class Builder {
        var context: Context? = null
        var listener:CloseListener? = null
        fun getActivity(): Context? {
            return context
        }
    }

    fun getBinding(): DialogMargeCardBinding {
        return binding
    }


    override fun dismiss() {
        animator?.cancel()
        handler.removeCallbacksAndMessages(null)
        // The close listener runs before super.dismiss, while the dialog is still showing.
        builder?.listener?.onClose()
        super.dismiss()
    }
    /**
     * onClose defaults to doing nothing, so subclasses override it only when they need the close
     * event.
     */
    abstract class CloseListener {
       open fun onClose(){}
    }
}
