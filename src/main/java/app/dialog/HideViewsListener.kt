package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideViewsListener(private val host: DelayedWithdrawalDialog) : AnimatorListenerAdapter() {

    /**
     * Once the animation ends, delayLottie and forwardStartTitle are hidden, and DelayedShowTask is
     * posted to run 200 ms later on the host's handler.
     */
    override fun onAnimationEnd(animation: Animator) {
        onAnimationCancel(animation)
        host.binding.delayLottie.visibility = View.GONE

        host.binding.forwardStartTitle.visibility = View.GONE

        host.handler.postDelayed(DelayedShowTask(host), 200)
    }
}
