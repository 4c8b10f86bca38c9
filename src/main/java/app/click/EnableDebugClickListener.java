package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.debug.config.DebugConfig;

public final class EnableDebugClickListener implements View.OnClickListener {

    public static final EnableDebugClickListener instance = new EnableDebugClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        // A new DebugConfig with true is created on each click and passed to f.h_2.a.
        f.h_2.a(new DebugConfig(true));
    }
}
