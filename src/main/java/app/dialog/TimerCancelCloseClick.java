/*
 * Stops DelayedWithdrawalDialog's countdown, reports onClose through params.listener, and
 * dismisses the dialog if it is still showing, in that order. Each step tolerates null: missing
 * countdown state, timer, params or listener just skips that step.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.view.View;

import app.dialog.countdown.CountdownState;

import com.bytedance.applog.tracker.Tracker;

public final class TimerCancelCloseClick implements View.OnClickListener {
    public final DelayedWithdrawalDialog.DelayedWithdrawalParams params;
    public final DelayedWithdrawalDialog owner;

    @Override
    public final void onClick(View view) {
        DelayedWithdrawalDialog dialog = this.owner;
        Tracker.onClick(view);
        CountdownState countdownState = dialog.countdownTimer;
        if (countdownState != null) {
            CountDownTimer countDownTimer = countdownState.countDownTimer;
            if (countDownTimer != null) {
                // After the cancel, the field is set to null so the state no longer holds a
                // stopped timer, and a repeat click skips the cancel.
                countDownTimer.cancel();
                countdownState.countDownTimer = null;
            }
        }
        if (params != null) {
            DelayedWithdrawalDialog.DelayedWithdrawalListener closeListener = params.listener;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
        // dismiss comes last and is called only if the dialog is still showing after onClose has
        // run.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public TimerCancelCloseClick(DelayedWithdrawalDialog dialog, DelayedWithdrawalDialog.DelayedWithdrawalParams params) {
        this.owner = dialog;
        this.params = params;
    }
}
