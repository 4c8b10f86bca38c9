package app.dialog

import android.os.Handler
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * 弹窗打开动画链的监听器
 * 负责监听动画结束事件，并延迟触发后续动画任务。
 */
class OpenDialogAnimationChain(
    private val setIn: AnimationSet,
    private val firstAnim: Animation,
    private val fadeAnim: AlphaAnimation,
    private val setOut: AnimationSet,
    private val secondAnim: Animation,
    private val dialog: OpenDialog,
    private val builder: OpenDialog.OpenDialogBuilder?
) : Animation.AnimationListener {

    /**
     * 动画开始时无操作
     */
    override fun onAnimationStart(animation: Animation) {}

    /**
     * 动画重复时无操作
     */
    override fun onAnimationRepeat(animation: Animation) {}

    /**
     * 动画结束后，开启下一步的动画流程
     */
    override fun onAnimationEnd(animation: Animation) {
        // 延迟 300ms 之后执行后续动画任务
        Handler().postDelayed(
            AnimationStartTask(setIn, firstAnim, fadeAnim, setOut, secondAnim, dialog, builder),
            300L
        )
    }
}
