/*
 * Click for the 100 entry of EveryDayTaskDialog, routed by params.oneState. A value of 0 calls
 * onGoAnswer and 1 calls onGoLuckDraw(100), and each of these two cases then dismisses the dialog.
 * A null params, a null state or any other value skips both branches, so the dialog is not
 * dismissed. stopAnimations runs in every case.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class QuizLuckDraw100Click implements View.OnClickListener {
    public final EveryDayTaskDialog.EveryDayTaskParams params;
    public final EveryDayTaskDialog owner;

    @Override
    public final void onClick(View view) {
        EveryDayTaskDialog dialog = this.owner;
        Tracker.onClick(view);
        // A null params gives a null num, which fails both checks below. Example: oneState 2
        // matches neither branch, so only stopAnimations runs.
        Integer num = params == null ? null : params.oneState;
        if (num != null && num.intValue() == 0) {
            if (params != null) {
                EveryDayTaskDialog.EveryDayTaskListener answerListener = params.listener;
                if (answerListener != null) {
                    answerListener.onGoAnswer();
                }
            }
            dialog.dismiss();
        } else if (num != null && num.intValue() == 1) {
            if (params != null) {
                EveryDayTaskDialog.EveryDayTaskListener drawListener = params.listener;
                if (drawListener != null) {
                    drawListener.onGoLuckDraw(100);
                }
            }
            dialog.dismiss();
        }
        dialog.stopAnimations();
    }

    public QuizLuckDraw100Click(EveryDayTaskDialog.EveryDayTaskParams params, EveryDayTaskDialog dialog) {
        this.params = params;
        this.owner = dialog;
    }
}
