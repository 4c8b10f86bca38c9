/*
 * Posted 400 ms after AskRedStartRunnable begins, this plays the given move-and-shrink set on
 * redMoveView4 and, when finalNeedConView is set, builds a fresh set for conRedMoveView4. It is
 * the last of the staggered steps; the reset follows 250 ms later.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

class AskRedThirdMoveRunnable(val startRunnable: AskRedStartRunnable, val animatorSet3: AnimationSet, val
redX:Float,
val
tmpX4:Float,val
redY:Float,val
tmpY4:Float
):Runnable{
    override fun run() {
        startRunnable.listener.fragment.binding.redMoveView4.startAnimation(animatorSet3)
        // The con offset is (redX - tmpX4)*2 on each axis, from the top_start and tmp_end_3 values
        // passed in; e.g. redX 100 and tmpX4 600 move the view -1000 px.
        if(startRunnable.listener.finalNeedConView){
            val animatorSet5 = AnimationSet(true)
            val translateAnimation5 =
                TranslateAnimation(0f, (redX -
                        tmpX4)*2, 0f, (redY - tmpY4)*2)
            translateAnimation5.setDuration(350)
            // fillAfter false puts the view back at its layout position when the 350 ms end.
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
            startRunnable.listener.fragment.binding.conRedMoveView4.startAnimation(animatorSet5)
        }
    }
}
