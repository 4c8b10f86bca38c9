/*
 * Click handler whose only action is Tracker.onClick, shared through one static instance with no
 * state.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class LogChannelClickListener implements View.OnClickListener {

    public static final LogChannelClickListener instance = new LogChannelClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
    }
}
