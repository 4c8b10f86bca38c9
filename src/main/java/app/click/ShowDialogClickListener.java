/*
 * Reports the click, then configures a WithdrawalDialog builder on the held activity and calls
 * build() on it. The builder gets duration 600, type 1, amount 0.5 and a WithdrawDialogListener
 * bound to the same activity.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.dialog.WithdrawalDialog;

public final class ShowDialogClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public ShowDialogClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        WithdrawalDialog.WithdrawalBuilder builder = new WithdrawalDialog.WithdrawalBuilder(activity);
        
        builder.setDuration(600L);
        
        builder.getParams().setType(1);
        
        Double d = 0.5d;
        
        builder.getParams().setAmount(d);
        
        // Every setting, the listener included, is applied before build(), which is the last call;
        // the builder is not kept afterwards.
        builder.setListener(new WithdrawDialogListener(activity));
        
        builder.build();
    }
}
