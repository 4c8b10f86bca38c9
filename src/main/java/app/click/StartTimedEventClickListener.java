package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.dialog.AccountCancellationDialog;

/**
 * Builds an AccountCancellationDialog whose event listener holds the activity.
 */
public final class StartTimedEventClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public StartTimedEventClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        h.k.b.g_2.e(activity, "this$0");
        
        AccountCancellationDialog.Builder builder = new AccountCancellationDialog.Builder(activity);
        
        long currentTimeMillis = System.currentTimeMillis();
        // The current time in milliseconds becomes accountId, so each click gets a new id unless
        // two clicks fall in the same millisecond.
        builder.params.accountId = currentTimeMillis;

        CancellationEventListener listener = new CancellationEventListener(activity);
        
        builder.params.onEventListener = listener;

        builder.build();
    }
}
