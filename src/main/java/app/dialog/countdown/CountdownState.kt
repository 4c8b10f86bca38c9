package app.dialog.countdown

import android.os.CountDownTimer
import android.widget.TextView

/** A dialog's countdown: the label it ticks, the seconds it starts from, and the running timer. */
class CountdownState(val textView: TextView, surplusTime: Long?, val showTip: Boolean = false) {
    val seconds: Long = surplusTime ?: 0L
    @JvmField var countDownTimer: CountDownTimer? = null

    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
