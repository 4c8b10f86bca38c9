package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.api.service.client.FetchPagedListContinuation;
import app.api.service.client.FetchPagedListTask;
import app.user.data.UserDataStore;

/**
 * Stateless shared instance; userId is read at click time, not when the listener is created.
 */
public final class FetchPagedListClickListener implements View.OnClickListener {

    public static final FetchPagedListClickListener instance = new FetchPagedListClickListener();

    @Override
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance();
        long userId = UserDataStore.getUserId();
        FetchPagedListCallback callback = new FetchPagedListCallback();
        // The task runs on f.h_2.g but its continuation on f.h_2.i, so the callback does not share
        // the task's executor.
        f.h_2.call(new FetchPagedListTask(userId), f.h_2.g).b(new FetchPagedListContinuation(callback), f.h_2.i);
    }
}
