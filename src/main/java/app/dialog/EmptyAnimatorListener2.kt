/*
 * An animator listener whose end callback only passes on to the base adapter.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EmptyAnimatorListener2: AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
