/*
 * Submit handler for RestoreContinueDialog. It drops all pending timerHandler work, then, if the
 * dialog is showing and not yet submitted, marks it submitted, calls onSubmit and dismisses.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class SubmitClick implements View.OnClickListener {
    public final RestoreContinueDialog.Params params;
    public final RestoreContinueDialog owner;

    @Override
    public final void onClick(View view) {
        RestoreContinueDialog dialog = this.owner;
        Tracker.onClick(view);
        Handler handler = dialog.timerHandler;
        if (handler != null) {
            // Pending timer work is cleared even when the click is ignored below.
            handler.removeCallbacksAndMessages(null);
        }
        // While submitted stays true, onSubmit cannot fire again: a second click only clears the
        // handler. DenyClick sets it back to false.
        if (dialog.isShowing() && !dialog.submitted) {
            dialog.submitted = true;
            if (params != null) {
                RestoreContinueDialog.Listener submitListener = params.listener;
                if (submitListener != null) {
                    submitListener.onSubmit();
                }
            }
            // Showing is checked again because onSubmit runs between the two checks.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public SubmitClick(RestoreContinueDialog dialog, RestoreContinueDialog.Params params) {
        this.owner = dialog;
        this.params = params;
    }
}
