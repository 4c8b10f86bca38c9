package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.debug.config.DebugConfig;
import bolts.Task;

public final class EnableDebugClickListener implements View.OnClickListener {

    public static final EnableDebugClickListener instance = new EnableDebugClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        // A new DebugConfig with true is created on each click and passed to Task.callInBackground.
        Task.callInBackground(new DebugConfig(true));
    }
}
