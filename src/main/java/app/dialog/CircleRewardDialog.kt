/*
 * Builds and shows a non-cancellable, full-width dialog holding the draw wheel. Builder.build
 * starts an endless idle rotation of six seconds per turn, sends LuckDrawRequest for params.score
 * and hands its outcome to requestListener. The caller then picks the slot, sets position and runs
 * CircleRewardStarter, whose spin ends in animListener. dismiss stops whichever rotation is
 * running.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.net.api.user.callback.LuckDrawCallback
import app.user.data.UserDataStore
import app.wallet.net.LuckDrawRequest
import com.calrolin.meme.R
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.model.VLuckWithdrawal

/**
 * The daily tier's wheel of eight slots. It idles in a slow spin while the draw for params.score is
 * requested; the caller sets position and posts CircleRewardStarter, which spins the wheel onto
 * that slot and then tells animListener.
 */
class CircleRewardDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {

    val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_circle_reward, null)
    val wheelView: ImageView = contentView.findViewById(R.id.circle_wheel)!!
    /** The idle spin, cancelled when the result arrives. */
    var animation: Animation? = null
    /** The slot (0–7, clockwise from the top) the wheel stops on. */
    var position = 0
    var started = false
    var animListener: CircleAnimListener? = null
    var requestListener: CircleRequestListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither back nor an outside tap closes the dialog, so the draw ends only when code calls
        // dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(contentView)
        window?.apply {
            // FLAG_FULLSCREEN hides the status bar while the dialog is up.
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            attributes = lp
            setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    fun interface CircleAnimListener {
        fun onAnimEnd(position: Int)
    }

    /**
     * The default no-op body lets a subclass ignore the result. If requestListener is never set,
     * the result is dropped.
     */
    abstract class CircleRequestListener {
        open fun circleRequestFinish(event: LuckDrewResultEvent) {}
    }

    class Params {
        var context: Context? = null
        /** The daily tier being drawn (100–400). */
        var score = 0
    }

    class Builder(context: Context?) {
        val params = Params().apply { this.context = context }

        fun build(): CircleRewardDialog {
            // A null context throws here, so the Builder must be given one.
            val dialog = CircleRewardDialog(params.context!!)
            // A pivot of 0.5/0.5 of its own size turns the wheel about its centre. INFINITE repeat
            // with a linear interpolator keeps a steady speed until the rotation is cancelled.
            dialog.animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 6000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            dialog.wheelView.startAnimation(dialog.animation)
            // The answer comes on the UI thread after build returns, so the caller's listeners are
            // set by then.
            LuckDrawRequest(UserDataStore.getUserId(), params.score).send(object : LuckDrawCallback {
                // A failure reaches the same listener as an event wrapping null, so the listener
                // must handle both cases.
                override fun onSuccess(luckDraw: VLuckWithdrawal?) {
                    dialog.requestListener?.circleRequestFinish(LuckDrewResultEvent(luckDraw))
                }

                override fun onFail() {
                    dialog.requestListener?.circleRequestFinish(LuckDrewResultEvent(null))
                }
            })
            // If the context is not an Activity, or the Activity is finishing, the dialog is
            // returned unshown, even though the request has already been sent.
            if (params.context is Activity && !(params.context as Activity).isFinishing) dialog.show()
            return dialog
        }
    }

    override fun dismiss() {
        // super.dismiss runs first; then the idle or final rotation is cancelled and cleared from
        // the wheel.
        super.dismiss()
        animation?.cancel()
        wheelView.clearAnimation()
    }
}
