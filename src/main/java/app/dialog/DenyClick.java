/*
 * Deny handler for RestoreContinueDialog: it clears pending timer work, then, only while the
 * dialog is showing, resets submitted to false, calls onDeny and dismisses.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class DenyClick implements View.OnClickListener {
    public final RestoreContinueDialog.Params params;
    public final RestoreContinueDialog owner;

    @Override
    public final void onClick(View view) {
        RestoreContinueDialog dialog = this.owner;
        Tracker.onClick(view);
        Handler handler = dialog.timerHandler;
        if (handler != null) {
            // A null argument removes every pending callback and message on this handler, not just
            // one.
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog.isShowing()) {
            // SubmitClick sets this flag to true and skips its work while it stays true; clearing
            // it here lets a later submit run again.
            dialog.submitted = false;
            if (params != null) {
                RestoreContinueDialog.Listener denyListener = params.listener;
                if (denyListener != null) {
                    denyListener.onDeny();
                }
            }
            // Showing is checked again because onDeny runs between the two checks.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public DenyClick(RestoreContinueDialog dialog, RestoreContinueDialog.Params params) {
        this.owner = dialog;
        this.params = params;
    }
}
