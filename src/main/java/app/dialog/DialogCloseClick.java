/*
 * Close handler for UserInfoDialog: it records the click, dismisses the dialog, then calls onClose
 * on the params listener; a null params or listener leaves only the dismissal.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class DialogCloseClick implements View.OnClickListener {
    public final UserInfoDialog.Params params;
    public final UserInfoDialog owner;

    @Override
    public final void onClick(View view) {
        UserInfoDialog dialog = this.owner;
        Tracker.onClick(view);
        // dismiss is called with no isShowing check.
        dialog.dismiss();
        if (params != null) {
            UserInfoDialog.Listener closeListener = params.listener;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    public DialogCloseClick(UserInfoDialog dialog, UserInfoDialog.Params params) {
        this.owner = dialog;
        this.params = params;
    }
}
