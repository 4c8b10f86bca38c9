/*
 * Reports each click to Tracker, then calls AccountService.clearCache; the static instance is one
 * shared listener that holds no state.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.account.AccountService;

public final class ClearCacheClickListener implements View.OnClickListener {

    public static final ClearCacheClickListener instance = new ClearCacheClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        AccountService.clearCache();
    }
}
