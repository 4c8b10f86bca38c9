/*
 * Holds a TestActivity reference but only reports the click to Tracker; the activity field is set
 * once and is not read here.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

public final class LogTestClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public LogTestClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
    }
}
