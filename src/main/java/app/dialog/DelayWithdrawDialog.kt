/*
 * Shows a non-cancelable, full-width waiting dialog whose icon bobs up and down, then swaps in a
 * success or failure icon and text with a scale pop-in. DelayWithdrawBuilder.show() builds the
 * dialog, stores a looping translation animator in `animator` and shows it. showResult() must come
 * after that: it cancels the same `animator` before starting its own animation. Back-press and
 * outside-touch dismissal are switched on only when showResult's pop-in ends.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import app.util.DensityUtil
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogDelayWithdrawBinding

class DelayWithdrawDialog(context: Context) : Dialog(context, R.style.theme_dialog_translate) {
    lateinit var binding: DialogDelayWithdrawBinding
    /**
     * Holds the looping translation animation that DelayWithdrawBuilder.show() assigns;
     * showResult() cancels it.
     */
    var animator: ObjectAnimator? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog stays non-cancelable until showResult's scale animation ends and re-enables
        // both settings.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val inflatedView = View.inflate(context, R.layout.dialog_delay_withdraw, null)
        binding = DialogDelayWithdrawBinding.bind(inflatedView)
        setContentView(binding.root)

        window?.apply {
            setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)
            val layoutParams = attributes
            layoutParams.width = MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
            setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    fun showResult(isSuccess: Boolean) {
        // Stops the builder's looping translation before the result icon is shown, so the icon
        // does not keep bobbing.
        animator?.cancel()
        if (isSuccess) {
            binding.delayRequestTv.text = "提现成功"
            binding.delayRequestImg.setImageResource(R.drawable.delay_withdraw_success_icon)
        } else {
            binding.delayRequestTv.text = "提现失败"
            binding.delayRequestImg.setImageResource(R.drawable.delay_withdraw_fail_icon)
        }
        binding.delayRequestImg.clearAnimation()
        // Keyframes 0 → 1.08 → 1 make the icon grow from nothing, overshoot by 8% and settle at
        // full size over 1617 ms.
        val delayIconAnimatorX = ObjectAnimator.ofFloat(binding.delayRequestImg, "scaleX", 0f, 1.08f, 1f)
        delayIconAnimatorX?.setDuration(1617)
        val delayIconAnimatorY = ObjectAnimator.ofFloat(binding.delayRequestImg, "scaleY", 0f, 1.08f, 1f)
        delayIconAnimatorY?.setDuration(1617)
        val set = AnimatorSet()
        set.playTogether(delayIconAnimatorX, delayIconAnimatorY)
        // Setting the interpolator on the set applies it to both the X and Y scale animators.
        val interpolator = PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1.0f)
        set.interpolator = interpolator
        set.start()
        // Only the X animator gets the end listener; both axes share the same duration and start
        // together, so its end marks the end of the whole pop-in.
        delayIconAnimatorX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        })
    }

    class DelayWithdrawBuilder(context: Context) {
        /**
         * `activity` on this holder returns the same context that init stores, so it is non-null
         * for every builder.
         */
        private val mContextHolder: DelayWithdrawContext = DelayWithdrawContext()

        init {
            mContextHolder.context = context
        }

        fun show(): DelayWithdrawDialog {
            // The `!!` cannot fail here because the constructor always sets the context.
            val dialog = DelayWithdrawDialog(mContextHolder.activity!!)

            // Moves the icon from 0 down to 16 dp and back to 0 in each 564 ms run; repeatCount 10
            // gives 11 runs, about 6204 ms of bobbing in total.
            dialog.animator = ObjectAnimator.ofFloat(dialog.binding.delayRequestImg, "translationY", 0f, DensityUtil.dpToPx(16f).toFloat(), 0f)
            dialog.animator?.cancel()
            dialog.animator?.setDuration(564)
            dialog.animator?.repeatCount = 10
            dialog.animator?.reverse()
            dialog.animator?.interpolator = LinearInterpolator()
            dialog.animator?.start()

            val activity = mContextHolder.activity
            // The dialog is shown only on an Activity that is not finishing; otherwise it is
            // returned unshown, with its animator already started.
            if (activity is Activity) {
                if (!(mContextHolder.activity as Activity).isFinishing) {
                    dialog.show()
                }
            }
            return dialog
        }
    }


    /**
     * Context wrapper whose `activity` is simply the stored context, with no type check.
     */
    class DelayWithdrawContext {
        var context: Context? = null

        val activity: Context?
            get() {
                return context
            }
    }
}
