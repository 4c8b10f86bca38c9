package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.wallet.net.MergeCardListCallback;
import app.api.service.client.FetchPageListTask;
import app.user.data.UserDataStore;
import bolts.Task;

public final class FetchPageListClickListener implements View.OnClickListener {

    public static final FetchPageListClickListener instance = new FetchPageListClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance();
        long userId = UserDataStore.getUserId();
        FetchPageListCallback callback = new FetchPageListCallback();
        // The task runs in the background and the continuation on the UI thread, as in
        // FetchPagedListClickListener; only the task and continuation classes differ.
        Task.call(new FetchPageListTask(userId), Task.BACKGROUND_EXECUTOR).continueWith(new MergeCardListCallback(callback), Task.UI_THREAD_EXECUTOR);
    }
}
