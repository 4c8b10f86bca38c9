/*
 * Finishes a reset after the head view's scale-down ends. It strips the view animations left on
 * the ask-red views, hides the background, refreshes the top cash text and requeues message 3007
 * on the fragment's handler. It reaches the fragment through resetRunnable.startRunnable.listener,
 * so it relies on the chain of objects that AskRedStartRunnable builds.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AskRedResetEndListener(val resetRunnable: AskRedResetRunnable,val isStart:BooleanArray) :AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // AskRedResetRunnable makes a new flag on each run, so this body runs once per reset, not
        // once for the fragment's life.
        if (isStart[0]) {//取消掉多次调用
            isStart[0] = false
            // clearAnimation drops the AnimationSet state from the fly-in steps; it does not
            // restore the scaleX and scaleY values that the reset's ObjectAnimators left at 0.
            resetRunnable.startRunnable.listener.fragment.binding.redHeadView.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.redTmpLeftView.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.redTmpCenterView.clearAnimation()

            resetRunnable.startRunnable.listener.fragment.binding.askRedTipView.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.askConRedTipView.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.redTmpLeftView.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.askRedBgView.clearAnimation()

            resetRunnable.startRunnable.listener.fragment.binding.redMoveView1.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.redMoveView2.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.redMoveView3.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.redMoveView4.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.conRedMoveView1.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.conRedMoveView2.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.conRedMoveView3.clearAnimation()
            resetRunnable.startRunnable.listener.fragment.binding.conRedMoveView4.clearAnimation()

            resetRunnable.startRunnable.listener.fragment.binding.askRedBgView.visibility = View.GONE

            resetRunnable.startRunnable.listener.fragment.binding.askRedBgView.visibility = View.GONE

            // setTopCurCashTv is called only after the views are cleared and hidden.
            resetRunnable.startRunnable.listener.fragment.setTopCurCashTv()

            // Removing pending 3007 messages first means this call leaves one queued copy instead
            // of adding to earlier ones.
            resetRunnable.startRunnable.listener.fragment.myHandler.removeMessages(3007)
            resetRunnable.startRunnable.listener.fragment.myHandler.sendEmptyMessage(3007)
        }

    }
}
