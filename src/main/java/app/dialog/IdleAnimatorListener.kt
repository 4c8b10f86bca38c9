/*
 * An animator listener whose end callback only defers to the base adapter, adding no behaviour.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class IdleAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
