/*
 * Builds and shows a full-screen nine-grid reward dialog. Builder.build creates the dialog and
 * starts the border-light blink loop on handler. It also wires the close button and the luck view
 * to the listener in Params and starts an endless rotation of the back light. The dialog is shown
 * only when the context is an Activity that is not finishing. The blink message re-posts itself
 * only while isShowing holds, so the loop ends by itself after dismiss, and dismiss separately
 * cancels and drops the rotation.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogNineRewardBinding
import com.yd.make.mi.event.LuckDrewResultEvent

class NineRewardDialog(it: Context) : Dialog(it, R.style.theme_dialog_dark) {
    private var binding: DialogNineRewardBinding
    var rotateAnimation : RotateAnimation? = null
    /**
     * This is the tag for the blink message, and handleMessage ignores any other what value.
     */
    val messageWhat = 1004
    /**
     * Looper.myLooper()!! makes construction throw on a thread that has no looper.
     */
    val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == messageWhat) {
                if (getBinding().nineBorderLight1 == null || getBinding().nineBorderLight2 == null) return
                // alternate the two border lights
                if (getBinding().nineBorderLight1.visibility == View.VISIBLE) {
                    getBinding().nineBorderLight1.visibility = View.INVISIBLE
                    getBinding().nineBorderLight2.visibility = View.VISIBLE
                } else {
                    getBinding().nineBorderLight1.visibility = View.VISIBLE
                    getBinding().nineBorderLight2.visibility = View.INVISIBLE
                }
                // Reschedules itself, so the lights swap every 200 ms (five times a second) while
                // the dialog shows.
                if (isShowing) sendEmptyMessageDelayed(messageWhat, 200)
            }
        }
    }
    /**
     * The Builder constructor stores the context in Params, so getActivity in build returns it.
     */
    class Builder(context: Context) {
        val params = Params()

        init {
            params.context = context
        }

        fun setListener(listener: NineRewardListener) : Builder {
            params.listener = listener
            return this
        }

        fun build(): NineRewardDialog {
            val dialog = NineRewardDialog(params.getActivity()!!)
            // build runs on the handler's own thread, so this message is handled after build
            // returns. By then show has run if it was going to. If the dialog never shows, the
            // first message toggles the lights once and the loop stops.
            dialog.handler.sendEmptyMessage(dialog.messageWhat)
            dialog.getBinding().nineClose.setOnClickListener(NineStartClickListener(dialog, params))
            // nineClose starts visible and is hidden by NineLuckAnimListener when the spin
            // animation ends.
            dialog.getBinding().nineClose.visibility = View.VISIBLE
            dialog.getBinding().nineLuckView.setOnLuckPanAnimEndListener(NineLuckAnimListener(dialog, params))

            // 设置旋转效果
            dialog.rotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // One full turn per 6000 ms, restarted forever with a linear interpolator, gives a
            // steady 60 degrees per second.
            dialog.rotateAnimation?.duration = 6000
            dialog.rotateAnimation?.repeatMode = Animation.RESTART
            // 动画的重复次数
            dialog.rotateAnimation?.repeatCount = Animation.INFINITE
            dialog.rotateAnimation?.interpolator = LinearInterpolator()
            dialog.rotateAnimation?.let { dialog.getBinding().nineBackLight.startAnimation(it) }

            // With a non-Activity context or a finishing Activity, the dialog is built and
            // returned but never shown, even though the rotation and the first blink message have
            // already started.
            if (params.getActivity() is Activity) {
                if (!(params.getActivity() as Activity).isFinishing) dialog.show()
            }
            return dialog
        }
    }

    /**
     * Params is shared by the dialog's listeners. getActivity just returns context, which need not
     * be an Activity.
     */
    class Params {
        var context: Context? = null
        var listener : NineRewardListener? = null
        fun getActivity(): Context? {
            return context
        }
    }

    /**
     * Every callback has an empty default, so callers override only the events they need.
     */
    abstract class NineRewardListener {
        open fun onNineRewardFinish(event: LuckDrewResultEvent){}
        open fun onNineAnimFinish(position: Int){}
        open fun onClose() {

        }
        open fun onStart() {

        }
    }


    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        val rootView = LayoutInflater.from(it).inflate(R.layout.dialog_nine_reward, null)
        binding = DialogNineRewardBinding.bind(rootView)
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


    fun getBinding(): DialogNineRewardBinding {
        return binding
    }

    /**
     * The rotation is cancelled after the window closes. The blink handler is not cleared here but
     * stops at its next message, because isShowing is then false.
     */
    override fun dismiss() {
        super.dismiss()
        rotateAnimation?.cancel()
        rotateAnimation = null
    }

}
