/*
 * Animator listener whose end callback only forwards to the adapter's default, adding no behavior
 * of its own.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DayTaskAnimatorEndListener() : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
