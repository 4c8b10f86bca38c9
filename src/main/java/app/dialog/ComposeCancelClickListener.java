/*
 * Cancel handler for ComposeCardDialog: it records the click, dismisses the dialog, then calls
 * onClose if a callback is set.
 */
package app.dialog;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class ComposeCancelClickListener implements View.OnClickListener {
    public final ComposeCardDialog owner;

    @Override
    public final void onClick(View view) {
        ComposeCardDialog dialog = this.owner;
        Tracker.onClick(view);
        // Dismissal comes first, so onClose runs after dismiss has been called.
        dialog.dismiss();
        ComposeCardDialog.Callback listener = dialog.getListener();
        if (listener != null) {
            listener.onClose();
        }
    }

    public ComposeCancelClickListener(ComposeCardDialog dialog) {
        this.owner = dialog;
    }
}
