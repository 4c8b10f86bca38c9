/*
 * Runnable for the luck-draw dialog's later stage.
 */
package app.dialog

import android.view.View

/** Plays the luck-draw dialog's third animation and pops its content in. */
class DelayedStartRunnable(private val dialog: LuckDrawWithdrawalDialog) : Runnable {
    override fun run() {
        dialog.binding.lottieAnimationThree.visibility = View.VISIBLE
        dialog.binding.lottieAnimationThree.playAnimation()
        // The returned scale set is kept on the dialog so it can be cancelled later.
        dialog.animator = popIn(dialog.binding.contentLayout)
    }
}
