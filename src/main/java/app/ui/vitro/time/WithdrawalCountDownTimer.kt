package app.ui.vitro.time

import android.os.CountDownTimer
import com.activity.vitro.time.VitroDelayedWithdrawalActivity

/** The count-down of the delayed withdrawal screen: each second shows the seconds left, then the ended state. */
class WithdrawalCountDownTimer(private val activity: VitroDelayedWithdrawalActivity, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    // The screen starts it 1 ms short of whole seconds, so this is the seconds left rounded up.
    override fun onTick(millisUntilFinished: Long) {
        activity.expiryTime = millisUntilFinished / 1000 + 1
        activity.updateProgress(activity.expiryTime, activity.stageExpireTime)
    }

    override fun onFinish() {
        activity.expiryTime = 0
        activity.showCountdownEnd()
    }
}
