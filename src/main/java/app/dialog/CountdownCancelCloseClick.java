/*
 * Close handler for DelayedWithdrawalDialog that stops the dialog's countdown, calls onClose on
 * the params listener, and then dismisses the dialog if it is still showing. If params or its
 * listener is null, only the timer and dismissal steps run.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.view.View;

import app.dialog.countdown.CountdownState;

import com.bytedance.applog.tracker.Tracker;

public final class CountdownCancelCloseClick implements View.OnClickListener {
    public final DelayedWithdrawalDialog.DelayedWithdrawalParams params;
    public final DelayedWithdrawalDialog owner;

    @Override
    public final void onClick(View view) {
        DelayedWithdrawalDialog dialog = this.owner;
        Tracker.onClick(view);
        // The timer is cancelled and its field set to null, so a second click finds null and skips
        // the cancel.
        CountdownState countdownState = dialog.countdownTimer;
        if (countdownState != null) {
            CountDownTimer countDownTimer = countdownState.countDownTimer;
            if (countDownTimer != null) {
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
        // This check runs after onClose, so dismiss is called only if the dialog is still showing
        // at that point.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public CountdownCancelCloseClick(DelayedWithdrawalDialog dialog, DelayedWithdrawalDialog.DelayedWithdrawalParams params) {
        this.owner = dialog;
        this.params = params;
    }
}
