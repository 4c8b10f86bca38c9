package app.dialog.view

import android.view.animation.Animation
import app.dialog.CircleRewardDialog

/** When the wheel stops, hands the slot it stopped on, counted from 1 as circleNineReward takes it, to animListener. */
class CircleSpinEndListener(private val dialog: CircleRewardDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        dialog.animListener?.onAnimEnd(dialog.position + 1)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
