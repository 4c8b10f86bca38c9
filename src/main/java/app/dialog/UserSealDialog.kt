/*
 * Sets up the non-cancellable, fullscreen, full-width seal notice dialog, entirely in its
 * initializer. WithdrawalClickListener creates it, then sets its description text, optional
 * highlighted background and confirm listener from a SealParams before showing it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogUserSealBinding

class UserSealDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {
    lateinit var binding: DialogUserSealBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        // Back presses do nothing, so the dialog closes only through code such as the confirm
        // listener.
        setCancelable(false)
        binding = DialogUserSealBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.rootLayout)
        val window = window
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    /**
     * Values copied onto the dialog by its creator: description goes into descTv, and highlighted
     * swaps the content background.
     */
    class SealParams {
        var activity: Context? = null
        var description: String? = null
        var highlighted = false
    }
}
