/*
 * Runnable that pops a DelayedWithdrawalDialog's number in, together with the shared popIn helper
 * that the other dialog runnables use.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.animation.PathInterpolatorCompat

/** Pops the amount of a DelayedWithdrawalDialog in. */
class RevealTask(private val dialog: DelayedWithdrawalDialog) : Runnable {
    override fun run() {
        // Stored so the dialog can cancel the scaling later.
        dialog.animatorSet = popIn(dialog.binding.number)
    }
}

/** A 233 ms fade-in and a 400 ms scale 0.4 → 1.08 → 1, started; the scale set is returned for cancelling. */
fun popIn(view: View): AnimatorSet {
    // The fade is started on its own and is not part of the returned set, so cancelling the set
    // leaves the fade to finish.
    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(233).start()
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.4f, 1.08f, 1f).setDuration(400)
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.4f, 1.08f, 1f).setDuration(400)
    return AnimatorSet().apply {
        // Set on the AnimatorSet, this ease-in-out curve drives both scale animators through the
        // 1.08 overshoot.
        interpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f)
        playTogether(scaleX, scaleY)
        start()
    }
}
