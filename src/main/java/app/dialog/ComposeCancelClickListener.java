package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import h.k.b.Intrinsics;

public final class ComposeCancelClickListener implements View.OnClickListener {
    public final ComposeDialog owner;

    @Override
    public final void onClick(View view) {
        ComposeDialog dialog = this.owner;
        Tracker.onClick(view);
        Intrinsics.e(dialog, "this$0");
        // Dismisses before calling onClose, so the callback runs with the dialog already closing.
        // A null listener only skips the callback.
        dialog.dismiss();
        MergeCardDialog.Listener listener = dialog.listener;
        if (listener != null) {
            listener.onClose();
        }
    }

    public ComposeCancelClickListener(ComposeDialog dialog) {
        this.owner = dialog;
    }
}
