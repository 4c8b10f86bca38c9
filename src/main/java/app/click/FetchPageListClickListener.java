package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.api.service.client.FetchPageListContinuation;
import app.api.service.client.FetchPageListTask;
import app.user.data.UserDataStore;

public final class FetchPageListClickListener implements View.OnClickListener {

    public static final FetchPageListClickListener instance = new FetchPageListClickListener();

    @Override
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance();
        long userId = UserDataStore.getUserId();
        FetchPageListCallback callback = new FetchPageListCallback();
        // The task runs on f.h_2.g and the continuation on f.h_2.i, as in
        // FetchPagedListClickListener; only the task and continuation classes differ.
        f.h_2.call(new FetchPageListTask(userId), f.h_2.g).b(new FetchPageListContinuation(callback), f.h_2.i);
    }
}
