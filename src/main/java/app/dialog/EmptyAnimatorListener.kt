/*
 * Animator listener whose end callback only defers to the adapter's default, adding no behavior.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EmptyAnimatorListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
