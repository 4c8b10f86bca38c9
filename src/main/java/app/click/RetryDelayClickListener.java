/*
 * Reports the click, then calls AccountService.retryDelay(1000L) three times in a row on the click
 * thread, so each click makes three identical calls.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.account.AccountService;

public final class RetryDelayClickListener implements View.OnClickListener {

    public static final RetryDelayClickListener instance = new RetryDelayClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        AccountService.retryDelay(1000L);
        AccountService.retryDelay(1000L);
        AccountService.retryDelay(1000L);
    }
}
