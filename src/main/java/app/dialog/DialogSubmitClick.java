package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import h.k.b.Intrinsics;

/**
 * Submit handler for UserInfoDialog: dismisses before calling onSubmit. Null params or listener
 * leaves only the dismiss.
 */
public final class DialogSubmitClick implements View.OnClickListener {
    public final UserInfoDialog.UserInfoParams listener;
    public final UserInfoDialog owner;

    @Override
    public final void onClick(View view) {
        UserInfoDialog dialog = this.owner;
        UserInfoDialog.UserInfoParams params = this.listener;
        Tracker.onClick(view);
        Intrinsics.e(dialog, "this$0");
        dialog.dismiss();
        if (params != null) {
            UserInfoDialog.UserInfoListener submitListener = params.listener;
            if (submitListener != null) {
                submitListener.onSubmit();
            }
        }
    }

    public DialogSubmitClick(UserInfoDialog dialog, UserInfoDialog.UserInfoParams params) {
        this.owner = dialog;
        this.listener = params;
    }
}
