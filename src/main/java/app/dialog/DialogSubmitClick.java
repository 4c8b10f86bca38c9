/*
 * Submit handler for UserInfoDialog: it records the click, dismisses the dialog, then calls
 * onSubmit on the same params.listener that DialogCloseClick uses for onClose.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class DialogSubmitClick implements View.OnClickListener {
    public final UserInfoDialog.Params params;
    public final UserInfoDialog owner;

    @Override
    public final void onClick(View view) {
        UserInfoDialog dialog = this.owner;
        Tracker.onClick(view);
        // Dismissal is unconditional and comes first, so onSubmit runs after the dialog has been
        // dismissed.
        dialog.dismiss();
        if (params != null) {
            UserInfoDialog.Listener submitListener = params.listener;
            if (submitListener != null) {
                submitListener.onSubmit();
            }
        }
    }

    public DialogSubmitClick(UserInfoDialog dialog, UserInfoDialog.Params params) {
        this.owner = dialog;
        this.params = params;
    }
}
