/*
 * Starts the staggered red fly-in. It reads the current positions of the start, end and fourth
 * move views, picks a red target, and for a con target when finalNeedConView is set, and builds
 * four separate move-and-halve sets of 350 ms. The first set starts at once on redMoveView1; the
 * others go through the fragment's handler to the three move runnables at 150, 250 and 400 ms, and
 * a reset runnable follows at 650 ms. Each posted runnable gets this instance and reaches the
 * fragment and flag through listener.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import app.util.DensityUtil

class AskRedStartRunnable(val listener:AskRedEndListener):Runnable {
    override fun run() {
        // Positions are read once, so views that move after this call do not change the paths of
        // the later steps.
        val top_start_x = listener.fragment.binding.topStartView.x
        val top_start_y = listener.fragment.binding.topStartView.y
        val red_end_x = listener.fragment.binding.redEndView.x
        val red_end_y = listener.fragment.binding.redEndView.y
        var tmp_end_x3 = listener.fragment.binding.redMoveView4.x
        var tmp_end_y3 = listener.fragment.binding.redMoveView4.y
        // Target point of the flying red views, offset from the red end view
        val red_target_x: Float
        val red_target_y: Float

        // With the con view, the red target is 63 dp left of the red end view instead of 16 dp,
        // and the con target is 37 dp to its right; both targets are 33 dp above it.
        if(listener.finalNeedConView){
            red_target_x = red_end_x - DensityUtil.dpToPx(63f)
            red_target_y = red_end_y - DensityUtil.dpToPx(33f)
            tmp_end_x3 = red_end_x + DensityUtil.dpToPx(37f)
            tmp_end_y3 = red_end_y  - DensityUtil.dpToPx(33f)
        }else{
            red_target_x = red_end_x - DensityUtil.dpToPx(16f)
            red_target_y = red_end_y - DensityUtil.dpToPx(33f)
        }

        // showAskConRedView receives GONE when the flag is false, so a state left by an earlier
        // run with the flag set is replaced.
        listener.fragment.showAskRedView(View.VISIBLE)
        if(listener.finalNeedConView){
            listener.fragment.showAskConRedView(View.VISIBLE)
        }else{
            listener.fragment.showAskConRedView(View.GONE)
        }
        val animatorSet1 = AnimationSet(true)
        // Each set moves by twice the start-minus-target distance while it shrinks to half size
        // around the view's centre; e.g. top_start_x 100, red_end_x 500 and dpToPx(63f) returning
        // 189 give red_target_x 311 and an x move of (100 - 311)*2 = -422 px.
        val translateAnimation1 =
            TranslateAnimation(0f, (top_start_x - red_target_x)*2, 0f, (top_start_y - red_target_y)*2)
        translateAnimation1.setDuration(350)
        // fillAfter false puts the view back at its layout position when the 350 ms end.
        translateAnimation1.setFillAfter(false)
        val scaleAnimation1 =
            ScaleAnimation(
                1f,
                0.5f,
                1f,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation1.setDuration(350)
        scaleAnimation1.setFillAfter(false)
        animatorSet1.addAnimation(translateAnimation1)
        animatorSet1.addAnimation(scaleAnimation1)

        // Each view gets its own AnimationSet because the sets start at different times, and one
        // Animation instance holds a single start time.
        val animatorSet2 = AnimationSet(true)
        val translateAnimation2 =
            TranslateAnimation(0f, (top_start_x - red_target_x)*2, 0f, (top_start_y - red_target_y)*2)
        translateAnimation2.setDuration(350)
        translateAnimation2.setFillAfter(false)

        val scaleAnimation2 =
            ScaleAnimation(
                1f,
                0.5f,
                1f,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation2.setDuration(350)
        scaleAnimation2.setFillAfter(false)
        animatorSet2.addAnimation(translateAnimation2)
        animatorSet2.addAnimation(scaleAnimation2)

        val animatorSet3 = AnimationSet(true)
        val translateAnimation3 =
            TranslateAnimation(0f, (top_start_x - red_target_x)*2, 0f, (top_start_y - red_target_y)*2)
        translateAnimation3.setDuration(350)
        translateAnimation3.setFillAfter(false)

        val scaleAnimation3 =
            ScaleAnimation(
                1f,
                0.5f,
                1f,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation3.setDuration(350)
        scaleAnimation3.setFillAfter(false)
        animatorSet3.addAnimation(translateAnimation3)
        animatorSet3.addAnimation(scaleAnimation3)

        val animatorSet4 = AnimationSet(true)
        val translateAnimation4 =
            TranslateAnimation(0f, (top_start_x - red_target_x)*2, 0f, (top_start_y - red_target_y)*2)
        translateAnimation4.setDuration(350)
        translateAnimation4.setFillAfter(false)

        val scaleAnimation4 =
            ScaleAnimation(
                1f,
                0.5f,
                1f,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation4.setDuration(350)
        scaleAnimation4.setFillAfter(false)
        animatorSet4.addAnimation(translateAnimation4)
        animatorSet4.addAnimation(scaleAnimation4)

        // redMoveView1 starts without delay; the other three views follow through the handler
        // below.
        listener.fragment.binding.redMoveView1.startAnimation(animatorSet1)

        // In this branch tmp_end_x3 and tmp_end_y3 were already moved to the con target, so
        // conRedMoveView1 flies from that point by (top_start - tmp_end)*2.
        if(listener.finalNeedConView) {
            val animatorSet5 = AnimationSet(true)
            val translateAnimation5 =
                TranslateAnimation(0f, (top_start_x - tmp_end_x3)*2, 0f, (top_start_y - tmp_end_y3)*2)
            translateAnimation5.setDuration(350)
            translateAnimation5.setFillAfter(false)

            val scaleAnimation5 =
                ScaleAnimation(
                    1f,
                    0.5f,
                    1f,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            scaleAnimation5.setDuration(350)
            scaleAnimation5.setFillAfter(false)
            animatorSet5.addAnimation(translateAnimation5)
            animatorSet5.addAnimation(scaleAnimation5)
            listener.fragment.binding.conRedMoveView1.startAnimation(animatorSet5)
        }


        // The 150, 250 and 400 ms delays stagger the remaining views. The move runnables receive
        // top_start and tmp_end_3 values, which they use only for their con copies; their red sets
        // are already built here.
        listener.fragment.myHandler.postDelayed(AskRedFirstMoveRunnable(this,animatorSet2,
            top_start_x, tmp_end_x3, top_start_y, tmp_end_y3
        ),150)
        listener.fragment.myHandler.postDelayed(AskRedSecondMoveRunnable(this,animatorSet3,
            top_start_x, tmp_end_x3, top_start_y, tmp_end_y3
        ),250)
        listener.fragment.myHandler.postDelayed(AskRedThirdMoveRunnable(this,animatorSet4,
            top_start_x, tmp_end_x3, top_start_y, tmp_end_y3
        ),400)

        // The reset is posted at 650 ms, while the set started at 400 ms still has 100 ms of its
        // 350 ms left.
        listener.fragment.myHandler.postDelayed(AskRedResetRunnable(this),650)

    }

}
