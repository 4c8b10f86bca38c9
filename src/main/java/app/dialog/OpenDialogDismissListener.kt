/*
 * Dismisses the OpenDialog when the animation it listens to ends, then calls onClose on the
 * builder's listener when both exist.
 */
package app.dialog

import android.view.animation.Animation

/**
 * 弹窗关闭的监听器
 * 用于在弹窗关闭动画结束后执行清理工作
 */
class OpenDialogDismissListener(
    private val dialog: OpenDialog,
    private val builder: OpenDialog.OpenDialogBuilder?
) : Animation.AnimationListener {

    /**
     * 动画结束时自动关闭弹窗
     * 并触发回调（如果有）
     */
    override fun onAnimationEnd(animation: Animation) {
        // Dismissal happens before onClose, so the callback runs with the dialog already closed.
        dialog.dismiss()
        // 触发关闭回调，通知外部控制器弹窗已关闭
        builder?.listener?.onClose()
    }

    /**
     * 动画开始时什么也不做
     */
    override fun onAnimationStart(animation: Animation) {
    }

    /**
     * 动画重复时什么也不做
     */
    override fun onAnimationRepeat(animation: Animation) {
    }
}
