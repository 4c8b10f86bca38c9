package app.ui.vitro.time

import android.os.CountDownTimer
import com.activity.vitro.time.VitroDelayedWithdrawalGoAnswerActivity

/** The count-down of the go-answer screen: each second shows the seconds left, then the ended state. */
class DelayedCountDownTimer(private val activity: VitroDelayedWithdrawalGoAnswerActivity, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    // The screen starts it 1 ms short of whole seconds, so this is the seconds left rounded up.
    override fun onTick(millisUntilFinished: Long) {
        activity.countResidueTimeStamp = millisUntilFinished / 1000 + 1
        activity.updateCountdown(activity.countResidueTimeStamp, activity.stageExpireTime)
    }

    override fun onFinish() {
        activity.countResidueTimeStamp = 0
        activity.showCountdownEnded()
    }
}
