/*
 * When delayLottie finishes, hides both Lottie views and blocks outside taps from cancelling the
 * dialog. It then runs DelayedRevealRunnable on the dialog's handler 200 ms later, a post that
 * dismiss removes.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class WithdrawalAnimationListener (val dialog: WithdrawalDialog): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationCancel(animation)
        dialog.binding.delayLottie.visibility = View.GONE
        dialog.binding.forwardLottie.visibility = View.GONE
        dialog.setCanceledOnTouchOutside(false)
        dialog.handler.postDelayed( DelayedRevealRunnable(dialog), 200)
    }
}
