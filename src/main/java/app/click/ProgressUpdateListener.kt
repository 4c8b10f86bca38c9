/*
 * Pushes each animator frame into the progress bar.
 */
package app.click

import android.animation.ValueAnimator
import com.TestActivity

/** Shows each animated value (0..100) on the test screen's striped progress bar. */
class ProgressUpdateListener(private val activity: TestActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an int animator, such as one from ValueAnimator.ofInt; a float animator
        // would throw ClassCastException here.
        activity.binding.stripeProgressBar.progress = animation.animatedValue as Int
    }
}
