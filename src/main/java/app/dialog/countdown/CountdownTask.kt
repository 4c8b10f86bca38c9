package app.dialog.countdown

import android.os.CountDownTimer
import android.text.Html
import app.base.util.time.TimeFormatter

/** Writes the time left into the state's label each tick, as "HH:mm:ss" plus the tip when asked. */
class CountdownTask(private val state: CountdownState, millisInFuture: Long, interval: Long) :
    CountDownTimer(millisInFuture, interval) {

    override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished / 1000)

    override fun onFinish() = show(0)

    private fun show(seconds: Long) {
        val text = TimeFormatter.formatDuration(seconds)
        state.textView.text = if (state.showTip) Html.fromHtml(text + TIP, Html.FROM_HTML_MODE_LEGACY) else text
    }

    companion object {
        const val TIP = "内<font color = '#C86A24'>合成</font>可提现"
    }
}
