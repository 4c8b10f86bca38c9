/*
 * Builds and shows a full-width, fullscreen withdrawal dialog that plays two Lottie animations.
 * LuckDrawWithdrawalBuilder fills a LuckDrawWithdrawalParams and constructs the dialog. It then
 * attaches the first animation's end listener and the divider's click listener. Finally it either
 * plays both animations at once or posts DelayedStartRunnable after 200 ms. The dialog's handler
 * and animator are shared with those listeners and runnables, and dismiss clears every pending
 * post and cancels any stored animator.
 */
package app.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogLuckDrawWithdrawalBinding

/**
 * Full-width withdrawal dialog that cannot be cancelled. Touches on the decor view go to
 * ConsumeTouchListener.
 */
class LuckDrawWithdrawalDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {
    /**
     * Assigned in init before setContentView, so it is ready for the builder and listeners as soon
     * as the constructor returns.
     */
    lateinit var binding: DialogLuckDrawWithdrawalBinding

    /**
     * Stays null unless something outside this class stores an AnimatorSet here; dismiss cancels
     * it only when set.
     */
    var animator: AnimatorSet? = null
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the dialog must be
     * created on a thread that has one, normally the main thread.
     */
    val handler = Handler()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding = DialogLuckDrawWithdrawalBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setWindowAnimations(android.R.style.Animation_Dialog)
            window.decorView.setOnTouchListener( ConsumeTouchListener(this))
        }
    }

    override fun dismiss() {
        // Passing null removes every pending callback and message, including DelayedStartRunnable
        // posts from build or the animation listener.
        handler.removeCallbacksAndMessages(null)
        if (animator != null) {
            animator!!.cancel()
        }
        super.dismiss()
    }

    /**
     * Builder state; only activity and listener have builder setters, so amount, bonus and
     * autoStart are set directly on the public params field.
     */
    class LuckDrawWithdrawalParams {
        var activity: Context? = null
        var amount: Double? = null
        var bonus: Double? = null
        var autoStart: Boolean = false
        var listener: WithdrawalListener? = null
    }

    /**
     * Both callbacks default to no-ops, so subclasses override only the events they need.
     */
    abstract class WithdrawalListener {
        open fun onClose() {}
        open fun onWithdrawalLoad() {}
    }

    class LuckDrawWithdrawalBuilder(context: Context) {
        val params = LuckDrawWithdrawalParams()

        init {
            // The builder context is always stored, which is what makes the non-null assertion in
            // build hold unless a caller clears it.
            params.activity = context
        }

        fun setListener(onEventListener: WithdrawalListener): LuckDrawWithdrawalBuilder {
            params.listener = onEventListener
            return this
        }

        fun build(): LuckDrawWithdrawalDialog {
            val dialog= LuckDrawWithdrawalDialog(params.activity!!)
            
            // Only the first animation gets the end listener, so the delayed start is driven by
            // that view alone.
            dialog.binding.lottieAnimationOne.addAnimatorListener(LuckDrawWithdrawalAnimationListener(dialog))

            if (params.amount != null) {
                // Formats with the default locale, e.g. 12.5 becomes "12.50", or "12,50" where the
                // decimal separator is a comma; a null amount leaves the layout's text unchanged.
                dialog.binding.withdrawalText.text = String.format("%.2f", params.amount)
            }

            dialog.binding.dividerView.setOnClickListener(  LuckDrawClickListener(dialog, params))

            // With autoStart both animations start now; otherwise DelayedStartRunnable runs after
            // 200 ms.
            if (params.autoStart) {
                dialog.binding.lottieAnimationOne.visibility = View.VISIBLE
                dialog.binding.lottieAnimationTwo.visibility = View.VISIBLE
                dialog.binding.lottieAnimationOne.playAnimation()
                dialog.binding.lottieAnimationTwo.playAnimation()
            } else {
                dialog.handler.postDelayed( DelayedStartRunnable(dialog), 200)
            }

            // Shown only for an Activity that is not finishing; for any other context the dialog
            // is returned unshown and the caller must show it.
            if (params.activity is Activity && !(params.activity as Activity).isFinishing) {
                dialog.show()
            }

            return dialog
        }
    }
}
