package app.dialog.view

import android.view.animation.Animation
import app.dialog.CircleRewardDialog

/** When the wheel stops, hands the slot it stopped on to the dialog's animListener. */
class CircleSpinEndListener(private val dialog: CircleRewardDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        dialog.animListener?.onAnimEnd(dialog.position)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
