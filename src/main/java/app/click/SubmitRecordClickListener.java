/*
 * Reports the click, then calls submitRecord on the shared UserApi with the stored user id and the
 * constant 3, and a new SubmitRecordCallback gets the reply.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.user.data.UserDataStore;

public final class SubmitRecordClickListener implements View.OnClickListener {

    public static final SubmitRecordClickListener instance = new SubmitRecordClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance()
               .submitRecord(UserDataStore.getUserId(), 3, new SubmitRecordCallback());
    }
}
