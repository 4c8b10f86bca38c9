/*
 * A click handler that records the click and builds a withdrawal success dialog. Each click makes
 * a new builder, so nothing carries over from one click to the next.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.dialog.WithdrawalSuccessDialog;

/**
 * Builds a WithdrawalSuccessDialog for the held activity.
 */
public final class ShowWithdrawalSuccessClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public ShowWithdrawalSuccessClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        // The activity is passed to the builder, so the dialog is tied to the test screen.
        WithdrawalSuccessDialog.Builder builder = new WithdrawalSuccessDialog.Builder(activity);
        
        // 传入的是字符串 "0.7f"
        builder.getParams().setAmount("0.7f");
        
        // Only the amount is set; every other option keeps the builder's default.
        builder.build();
    }
}
