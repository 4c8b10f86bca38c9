package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.wallet.net.WithdrawListCallback;
import app.wallet.net.WithdrawListRequest;
import app.user.data.UserDataStore;
import bolts.Task;

/**
 * Stateless shared instance; userId is read at click time, not when the listener is created.
 */
public final class FetchPagedListClickListener implements View.OnClickListener {

    public static final FetchPagedListClickListener instance = new FetchPagedListClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance();
        long userId = UserDataStore.getUserId();
        FetchPagedListCallback callback = new FetchPagedListCallback();
        // The task runs in the background but its continuation on the UI thread, so the callback does
        // not share the task's executor.
        Task.call(new WithdrawListRequest(userId), Task.BACKGROUND_EXECUTOR).continueWith(new WithdrawListCallback(false, callback), Task.UI_THREAD_EXECUTOR);
    }
}
