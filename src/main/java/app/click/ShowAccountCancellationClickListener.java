/*
 * A click handler on the test screen that records the click with the tracker, then sets up and
 * builds the account cancellation dialog. The dialog's params receive the current time and a
 * CancellationEventListener. That listener's callbacks show toasts, and on quit it also finishes
 * the activity's task.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.dialog.AccountCancellationDialog;

/**
 * Builds an AccountCancellationDialog whose event listener holds the activity.
 */
public final class ShowAccountCancellationClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public ShowAccountCancellationClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Tracking runs first, so the click is recorded even if building the dialog fails.
        Tracker.onClick(view);
        
        AccountCancellationDialog.Builder builder = new AccountCancellationDialog.Builder(activity);
        
        long currentTimeMillis = System.currentTimeMillis();
        // The current time in milliseconds is the date the dialog shows.
        builder.getParams().setTimestamp(currentTimeMillis);

        CancellationEventListener listener = new CancellationEventListener(activity);
        
        builder.getParams().setListener(listener);

        builder.build();
    }
}
