/*
 * Click handler on EveryDayTaskDialog that records the click with Tracker, routes through
 * params.listener according to fourListState, and stops the dialog's animations at the end. It
 * follows the same pattern as the 100 and 200 handlers, which read oneState and twoState. Only the
 * two matched states dismiss the dialog; every other path leaves it undismissed.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

/**
 * Click for the 400 entry. fourListState 0 routes to onGoAnswer and 1 to onGoLuckDraw(400). A null
 * params, null state or any other value only stops animations.
 */
public final class QuizLuckDraw400Click implements View.OnClickListener {
    public final EveryDayTaskDialog.EveryDayTaskParams params;
    public final EveryDayTaskDialog owner;

    @Override
    public final void onClick(View view) {
        EveryDayTaskDialog dialog = this.owner;
        Tracker.onClick(view);
        // The state is read once; a null params makes num null, so neither branch runs. Example:
        // fourListState 0 calls onGoAnswer and then dismiss.
        Integer num = params == null ? null : params.fourListState;
        if (num != null && num.intValue() == 0) {
            if (params != null) {
                EveryDayTaskDialog.EveryDayTaskListener answerListener = params.listener;
                if (answerListener != null) {
                    answerListener.onGoAnswer();
                }
            }
            // Dismissal follows the listener call, so the listener runs while the dialog is still
            // open.
            dialog.dismiss();
        } else if (num != null && num.intValue() == 1) {
            if (params != null) {
                EveryDayTaskDialog.EveryDayTaskListener drawListener = params.listener;
                if (drawListener != null) {
                    drawListener.onGoLuckDraw(400);
                }
            }
            dialog.dismiss();
        }
        // Runs on every path, including the unmatched case where no dismiss happened.
        dialog.stopAnimations();
    }

    public QuizLuckDraw400Click(EveryDayTaskDialog.EveryDayTaskParams params, EveryDayTaskDialog dialog) {
        this.params = params;
        this.owner = dialog;
    }
}
