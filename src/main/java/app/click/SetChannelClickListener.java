/*
 * Reports the click, then passes the fixed channel string "10001" and a null second argument to
 * AccountService.setChannel.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.account.AccountService;

public final class SetChannelClickListener implements View.OnClickListener {

    public static final SetChannelClickListener instance = new SetChannelClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        AccountService.setChannel("10001", null);
    }
}
