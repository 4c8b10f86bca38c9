/*
 * Reports the click, then runs a UserLogReportTask for the stored user id through
 * Task.callInBackground, so the click handler returns at once. The task gets the fixed ad id
 * "ad_id_test", an empty vid, 100 and 2 as given, and a new RequestAdCallback for the result.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.user.UserLogReportTask;
import app.user.data.UserDataStore;
import bolts.Task;

public final class RequestAdClickListener implements View.OnClickListener {

    public static final RequestAdClickListener instance = new RequestAdClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        long userId = UserDataStore.getUserId();
        
        RequestAdCallback callback = new RequestAdCallback();
        
        UserLogReportTask task = new UserLogReportTask(
                userId,
                "ad_id_test",
                "", // vid
                100L,
                2,
                callback
        );
        
        Task.callInBackground(task);
    }
}
