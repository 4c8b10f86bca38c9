package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import h.k.b.Intrinsics;

/**
 * Close handler for UserInfoDialog: dismisses first, then calls onClose. With null params or
 * listener it only dismisses.
 */
public final class DialogCloseClick implements View.OnClickListener {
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
            UserInfoDialog.UserInfoListener closeListener = params.listener;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    public DialogCloseClick(UserInfoDialog dialog, UserInfoDialog.UserInfoParams params) {
        this.owner = dialog;
        this.listener = params;
    }
}
