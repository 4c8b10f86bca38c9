/*
 * Posted 650 ms after the fly-in starts, this hides the ask-red and con views and both tips, then
 * shrinks the head view and the two tmp views from full size to zero together over 200 ms.
 * AskRedResetEndListener does the remaining cleanup when that shrink ends.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class AskRedResetRunnable(val startRunnable: AskRedStartRunnable):Runnable{
    override fun run() {
        startRunnable.listener.fragment.showAskRedView(View.GONE)
        startRunnable.listener.fragment.showAskConRedView(View.GONE)

        startRunnable.listener.fragment.binding.askRedTipView.visibility = View.GONE
        startRunnable.listener.fragment.binding.askConRedTipView.visibility = View.GONE
        // INVISIBLE keeps the background's layout space during the shrink; the end listener later
        // sets it to GONE.
        startRunnable.listener.fragment.binding.askRedBgView.visibility = View.INVISIBLE
        val scaleHeadX = ObjectAnimator.ofFloat(startRunnable.listener.fragment.binding.redHeadView, "scaleX", 1f,0f)
        val scaleHeadY = ObjectAnimator.ofFloat(startRunnable.listener.fragment.binding.redHeadView, "scaleY", 1f,0f)

        val scaleTmpLeftX = ObjectAnimator.ofFloat(startRunnable.listener.fragment.binding.redTmpLeftView, "scaleX", 1f,0f)
        val scaleTmpLeftY = ObjectAnimator.ofFloat(startRunnable.listener.fragment.binding.redTmpLeftView, "scaleY", 1f,0f)

        val scaleTmpCenterX =
            ObjectAnimator.ofFloat(startRunnable.listener.fragment.binding.redTmpCenterView, "scaleX", 1f,0f)
        val scaleTmpCenterY =
            ObjectAnimator.ofFloat(startRunnable.listener.fragment.binding.redTmpCenterView, "scaleY", 1f,0f)

        val set = AnimatorSet()

        set.playTogether(
            scaleHeadX, scaleHeadY,
            scaleTmpLeftX, scaleTmpLeftY,
            scaleTmpCenterX, scaleTmpCenterY
        )
        set.setDuration(200)
        set.start()
        val isStart:BooleanArray = booleanArrayOf(true)
        // One listener on scaleHeadX covers the whole set, because all six animators start
        // together and share the 200 ms duration; the new flag lets its body run once per reset.
        scaleHeadX.addListener(AskRedResetEndListener(this,isStart))
    }
}
