/*
 * Builds and shows the withdrawal dialog with an amount, an optional new-user icon, a running
 * countdown, close and withdraw buttons, and two Lottie animations. WithdrawalBuilder fills
 * WithdrawalParams and constructs the dialog. It then starts a CountdownTask bound to
 * surplusTimeText, wires WithdrawalCloseListener and WithdrawalClickListener, and either plays the
 * animations at once or posts DelayedRevealRunnable after 200 ms. The handler and countdown fields
 * are shared with those listeners; dismiss clears handler posts but leaves the countdown to be
 * cancelled by its caller.
 */
package app.dialog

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
import com.torteren.stepcount.databinding.DialogWithdrawalBinding
import app.dialog.countdown.CountdownState
import app.dialog.countdown.CountdownTask

class WithdrawalDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {
     lateinit var binding: DialogWithdrawalBinding
     /**
      * Set by build before any listener is attached, so the click listener can cancel it.
      */
     var countdown: CountdownState? = null
      /**
       * Bound to the constructing thread's Looper; used for the 200 ms reveal posts from build and
       * WithdrawalAnimationListener.
       */
      val handler = Handler()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding = DialogWithdrawalBinding.inflate(LayoutInflater.from(context))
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

    override fun dismiss() {
        // Removes any pending DelayedRevealRunnable so it cannot run after the dialog closes.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    class WithdrawalParams {
        var activity: Context? = null
        /**
         * A type of 1 shows the new-user icon; any other value leaves it at its layout default.
         */
        var type: Int = 0
        var amount: Double? = null
        var duration: Long? = null
        var autoStart: Boolean = false
        var listener: WithdrawalCallback? = null
    }

    abstract class WithdrawalCallback {
        open fun onClose() {}
        open fun onWithdrawalLoad() {}
    }

    class WithdrawalBuilder(context: Context) {
        val params: WithdrawalParams = WithdrawalParams()

        init {
            // Always set here, which is what lets build assert activity is non-null.
            params.activity = context
        }

        fun setListener(onEventListener: WithdrawalCallback): WithdrawalBuilder {
            params.listener = onEventListener
            return this
        }

        fun setDuration(duration: Long): WithdrawalBuilder {
            params.duration = duration
            return this
        }

        fun build(): WithdrawalDialog {
            // Only delayLottie carries the end listener, so the reveal after an autoStart run
            // depends on that view alone.
            val dialog = WithdrawalDialog(params.activity!!)
            dialog.binding.delayLottie.addAnimatorListener(
                     WithdrawalAnimationListener(dialog)
            )

            if (params.type == 1) {
                dialog.binding.peopleNewIcon.visibility = View.VISIBLE
                dialog.binding.peopleNewIcon.setImageResource(R.mipmap.dialog_withdrawal_new_people_icon)
            }

            if (params.amount != null) {
                // Default-locale formatting, e.g. 8.0 becomes "8.00"; a null amount keeps the
                // layout's text.
                dialog.binding.amountText.text = String.format("%.2f", params.amount)
            }

            // duration may be null because it has only a setter; CountdownState receives it as is.
            dialog.countdown = CountdownState(dialog.binding.surplusTimeText, params.duration)
            // Countdown length in milliseconds, ticking once per second
            val millisInFuture = dialog.countdown!!.seconds * 1000L - 1L
            // With seconds of 5 the task runs 4999 ms at 1000 ms intervals. It starts here, before
            // show, and runs whether or not the dialog is shown or autoStart is set.
            dialog.countdown!!.countDownTimer = CountdownTask(dialog.countdown!!, millisInFuture, 1000L).start()

            dialog.binding.closeButton.setOnClickListener( WithdrawalCloseListener(dialog, params))
            // The click listener gets the same params object, so its listener and activity match
            // this build.
            dialog.binding.withdrawalLoad.setOnClickListener( WithdrawalClickListener(params, dialog))

            // With autoStart both animations play now; otherwise DelayedRevealRunnable runs after
            // 200 ms.
            if (params.autoStart) {
                dialog.binding.delayLottie.visibility = View.VISIBLE
                dialog.binding.forwardLottie.visibility = View.VISIBLE
                dialog.binding.delayLottie.playAnimation()
                dialog.binding.forwardLottie.playAnimation()
            } else {

                dialog.handler.postDelayed(  DelayedRevealRunnable(dialog), 200)
            }

            // Shown only for an Activity that is not finishing; otherwise the caller gets an
            // unshown dialog whose countdown is already running.
            if (params.activity is Activity && !(params.activity as Activity).isFinishing) {
                dialog.show()
            }

            return dialog
        }
    }
}
