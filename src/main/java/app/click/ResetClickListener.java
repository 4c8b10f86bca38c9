/*
 * Reports the click, then calls AccountService.reset with a null argument; the shared static
 * instance carries no state.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.account.AccountService;

public final class ResetClickListener implements View.OnClickListener {

    public static final ResetClickListener instance = new ResetClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        AccountService.reset(null);
    }
}
