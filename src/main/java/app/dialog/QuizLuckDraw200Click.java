/*
 * Click for the 200 entry of EveryDayTaskDialog, routed by params.twoState. A value of 0 leads to
 * onGoAnswer and 1 leads to onGoLuckDraw(200), and both then dismiss the dialog. A null params, a
 * null state or an unmatched value calls nothing and does not dismiss. The dialog's animations are
 * stopped on every path.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class QuizLuckDraw200Click implements View.OnClickListener {
    public final EveryDayTaskDialog.EveryDayTaskParams params;
    public final EveryDayTaskDialog owner;

    @Override
    public final void onClick(View view) {
        EveryDayTaskDialog dialog = this.owner;
        Tracker.onClick(view);
        // The state is read once here. Example: twoState 1 skips the first branch and reaches
        // onGoLuckDraw(200), then dismiss.
        Integer num = params == null ? null : params.twoState;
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
                    drawListener.onGoLuckDraw(200);
                }
            }
            dialog.dismiss();
        }
        // Reached after either branch and also when neither matched.
        dialog.stopAnimations();
    }

    public QuizLuckDraw200Click(EveryDayTaskDialog.EveryDayTaskParams params, EveryDayTaskDialog dialog) {
        this.params = params;
        this.owner = dialog;
    }
}
