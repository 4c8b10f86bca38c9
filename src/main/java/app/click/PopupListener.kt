/*
 * Reacts to the daily-task dialog's close, answer and lucky-draw events. Each override first runs
 * the base listener's handling, then shows a long toast on the given TestActivity.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import app.dialog.EveryDayTaskDialog
import com.TestActivity

/**
 * 弹窗点击回调
 */
class PopupListener(private val activity: TestActivity) : EveryDayTaskDialog.EveryDayTaskListener() {
    override fun onClose() {
        super.onClose()
        AppContext.showToast(activity, "关闭弹窗", Toast.LENGTH_LONG)
    }

    override fun onGoAnswer() {
        super.onGoAnswer()
        AppContext.showToast(activity, "去答题", Toast.LENGTH_LONG)
    }

    override fun onGoLuckDraw(money: Int) {
        // The money amount goes to the base handler only; the toast text does not use it.
        super.onGoLuckDraw(money)
        AppContext.showToast(activity, "去抽奖", Toast.LENGTH_LONG)
    }
}
