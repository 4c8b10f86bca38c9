/*
 * Stateless shared listener whose only action is passing the clicked view to Tracker.onClick.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public final class TrackingClickListener implements View.OnClickListener {

    public static final TrackingClickListener instance = new TrackingClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
    }
}
