package app.dialog.view

import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import app.dialog.CircleRewardDialog

/**
 * Spins the wheel five turns onto dialog.position (45° a slot), then tells the dialog's
 * animListener.
 */
class CircleRewardStarter(private val dialog: CircleRewardDialog) : Runnable {
    override fun run() {
        val toDegrees = 5 * 360f + (360 - dialog.position * 45) % 360
        val spin = RotateAnimation(0f, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        spin.duration = 3000
        spin.fillAfter = true
        spin.interpolator = DecelerateInterpolator()
        spin.setAnimationListener(CircleSpinEndListener(dialog))
        dialog.wheelView.startAnimation(spin)
    }
}
