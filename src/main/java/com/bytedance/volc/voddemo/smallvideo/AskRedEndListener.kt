/*
 * Runs once per sequence: on the first end callback it posts AskRedStartRunnable after 350 ms, and
 * the shared one-element flag ignores later callbacks.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AskRedEndListener(val fragment: SmallVideoFragment, val isStart: BooleanArray, val finalNeedConView:Boolean) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (isStart[0]) {
            isStart[0] = false
            fragment.myHandler.postDelayed(AskRedStartRunnable(this), 350)
        }
    }
}
