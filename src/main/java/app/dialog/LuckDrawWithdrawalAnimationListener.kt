/*
 * When the first withdrawal animation finishes, hides both Lottie views and posts
 * DelayedStartRunnable on the dialog's handler 200 ms later; dismissing the dialog removes that
 * pending post.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class LuckDrawWithdrawalAnimationListener (val dialog: LuckDrawWithdrawalDialog): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationCancel(animation)
        dialog.binding.lottieAnimationOne.visibility = View.GONE
        dialog.binding.lottieAnimationTwo.visibility = View.GONE
        dialog.handler.postDelayed( DelayedStartRunnable(dialog), 200)
    }
}
