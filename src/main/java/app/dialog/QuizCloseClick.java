/*
 * Close handler for EveryDayTaskDialog: it records the click, dismisses the dialog, calls onClose
 * on the params listener if there is one, and finally stops the dialog's animations.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class QuizCloseClick implements View.OnClickListener {
    public final EveryDayTaskDialog.EveryDayTaskParams params;
    public final EveryDayTaskDialog owner;

    @Override
    public final void onClick(View view) {
        EveryDayTaskDialog dialog = this.owner;
        Tracker.onClick(view);
        dialog.dismiss();
        if (params != null) {
            EveryDayTaskDialog.EveryDayTaskListener closeListener = params.listener;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
        // stopAnimations runs last and is reached whether or not params or a listener exist.
        dialog.stopAnimations();
    }

    public QuizCloseClick(EveryDayTaskDialog dialog, EveryDayTaskDialog.EveryDayTaskParams params) {
        this.owner = dialog;
        this.params = params;
    }
}
