/*
 * A full-screen dark dialog that cannot be cancelled by the user. It inflates the people layout
 * and hands out its binding for callers to fill. Callers may set animator and post work on
 * handler. dismiss closes the window first, then cancels the animator and removes every pending
 * handler callback and message.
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
import com.torteren.stepcount.databinding.DialogPeopleBinding

class PeopleDialog(it: Context) : Dialog(it, R.style.theme_dialog_dark) {
    /**
     * This stays null until a caller assigns it, so the cancel in dismiss does nothing by default.
     */
    var animator: AnimatorSet? = null
    /**
     * The handler binds to the looper of the constructing thread, and dismiss clears everything
     * posted to it.
     */
    val handler = Handler()
    private var binding: DialogPeopleBinding

    class Builder {
        var context: Context? = null
        fun getActivity(): Context? {
            return context
        }
    }

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        // Outside touches and back presses are ignored, so the dialog closes only when code calls
        // dismiss.
        this.setCancelable(false)
        val rootView = LayoutInflater.from(it).inflate(R.layout.dialog_people, null)
        binding = DialogPeopleBinding.bind(rootView)
        this.setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
            window.setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    fun getBinding(): DialogPeopleBinding {
        return binding
    }

    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
        // Passing null removes all pending callbacks and messages, not just those with one token.
        handler.removeCallbacksAndMessages(null)
    }

}
