/*
 * Builds a dark, non-cancelable withdrawal dialog from the values collected in
 * DelayedWithdrawalParams. create() fills in the amount, then either starts a one-second countdown
 * bound to the surplusTime view or writes a fixed formatted duration followed by an HTML tip. It
 * then wires the close and background clicks and starts the Lottie animations or posts a delayed
 * task. The dialog's `handler` and `animatorSet` are shared with those tasks, and dismiss() clears
 * both so nothing posted runs after the dialog closes.
 */
package app.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import app.dialog.countdown.CountdownState
import app.dialog.countdown.CountdownTask
import app.base.util.time.TimeFormatter
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogDelayedWithdrawalBinding

class DelayedWithdrawalDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {

    lateinit var binding: DialogDelayedWithdrawalBinding
    /**
     * A no-argument Handler uses the Looper of the thread that builds the dialog; the 200 ms
     * DelayedShowTask is posted here.
     */
    @JvmField val handler: Handler = Handler()
    /**
     * HTML fragment appended after the formatted duration; the font tag colours its middle word.
     */
    val tipText = "内<font color = '#C86A24'>合成</font>可提现"
    /**
     * Set only when params.showCountdown is true; it holds the running CountdownTask.
     */
    @JvmField var countdownTimer: CountdownState? = null
    var animatorSet: AnimatorSet? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val inflatedView = View.inflate(context, R.layout.dialog_delayed_withdrawal, null)
        binding = DialogDelayedWithdrawalBinding.bind(inflatedView)
        setContentView(binding.root)

        window?.apply {
            setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)
            val layoutParams = attributes
            layoutParams.width = MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
            setWindowAnimations(android.R.style.Animation_Dialog)

            decorView.setOnTouchListener(ConsumeTouchListener(this@DelayedWithdrawalDialog))
        }
    }

    override fun dismiss() {
        // A null token removes every pending callback and message, so a posted DelayedShowTask
        // cannot run on a dismissed dialog.
        handler.removeCallbacksAndMessages(null)
        animatorSet?.cancel()
        super.dismiss()
    }

    class DelayedWithdrawalBuilder(context: Context) {

        /**
         * price, showProgress and showCountdown have no builder setters, so they keep their
         * null/false defaults unless set through this public field.
         */
        val params: DelayedWithdrawalParams = DelayedWithdrawalParams()

        init {
            params.context = context
        }

        fun setListener(listener: DelayedWithdrawalListener): DelayedWithdrawalBuilder {
            params.listener = listener
            return this
        }

        fun setSurplusTime(millis: Long): DelayedWithdrawalBuilder {
            params.surplusTime = millis
            return this
        }

        fun create(): DelayedWithdrawalDialog {
            // Never null here, because init always stores the constructor's context.
            val dialog = DelayedWithdrawalDialog(params.activity!!)
            params.price?.let {
                // Two decimal places, e.g. 3.5 is shown as "3.50"; when price is null the layout's
                // text is kept.
                dialog.binding.number.text = String.format("%.2f", it)
            }
            // 为 delayLottie 注册动画监听
            dialog.binding.delayLottie.addAnimatorListener(HideViewsListener(dialog))
            if (params.showCountdown) {
                val countdownState = CountdownState(dialog.binding.surplusTime, params.surplusTime, true)
                dialog.countdownTimer = countdownState
                // One millisecond short of the full span, e.g. 60 seconds gives 59999 ms, counted
                // down in 1000 ms ticks.
                val millisInFuture = (countdownState.seconds * 1000 - 1).toLong()
                countdownState.countDownTimer = CountdownTask(countdownState, millisInFuture, 1000).start()
                dialog.binding.peopleNewIcon.visibility = View.VISIBLE
            } else {
                dialog.binding.peopleNewIcon.visibility = View.INVISIBLE
                // With no remaining time, the surplusTime view keeps its layout text.
                params.surplusTime?.let {
                    val oldText = StringBuffer().append(TimeFormatter.formatDuration(it)).append(dialog.tipText).toString()
                    // API 24+ needs an explicit parsing mode; older versions use the
                    // single-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dialog.binding.surplusTime.text = Html.fromHtml(oldText, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        dialog.binding.surplusTime.text = Html.fromHtml(oldText)
                    }
                }
            }
            // The close button and the background each get their own handler, built from the
            // dialog and the params that carry the listener.
            dialog.binding.close.setOnClickListener(CountdownCancelCloseClick(dialog, params))
            dialog.binding.viewBg.setOnClickListener(TimerCancelCloseClick(dialog, params))
            // With showProgress, both Lottie views are made visible and start at once; otherwise
            // DelayedShowTask runs 200 ms later through `handler`, so dismiss() can still cancel
            // it.
            if (params.showProgress) {
                dialog.binding.delayLottie.visibility = View.VISIBLE
                dialog.binding.forwardStartTitle.visibility = View.VISIBLE
                dialog.binding.delayLottie.playAnimation()
                dialog.binding.forwardStartTitle.playAnimation()
            } else {
                dialog.handler.postDelayed(DelayedShowTask(dialog), 200)
            }
            // The dialog is shown only on an Activity that is not finishing; it is returned either
            // way.
            val activity = params.activity
            if (activity is Activity) {
                if (!(params.activity as Activity).isFinishing) {
                    dialog.show()
                }
            }
            return dialog
        }
    }

    class DelayedWithdrawalParams {
        var context: Context? = null
        var price: Double? = null
        @JvmField var listener: DelayedWithdrawalListener? = null
        var surplusTime: Long? = null
        var showProgress: Boolean = false
        var showCountdown: Boolean = false

        val activity: Context?
            get() = context
    }

    /**
     * Both callbacks do nothing by default, so callers override only the ones they need.
     */
    abstract class DelayedWithdrawalListener {
        open fun onFind() { }

        open fun onClose() { }
    }
}
