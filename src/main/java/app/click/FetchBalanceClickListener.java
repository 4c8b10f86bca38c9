/*
 * Reports the click, then fetches a balance for the stored user id off the UI thread.
 * FetchBalanceTask runs on the Bolts background executor, and FetchBalanceContinuation passes its
 * outcome to a new FetchBalanceCallback.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.api.service.client.FetchBalanceContinuation;
import app.api.service.client.FetchBalanceTask;
import app.user.data.UserDataStore;

import java.util.concurrent.ExecutorService;
import bolts.Task;

public final class FetchBalanceClickListener implements View.OnClickListener {

    public static final FetchBalanceClickListener instance = new FetchBalanceClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance();
        long userId = UserDataStore.getUserId();
        FetchBalanceCallback callback = new FetchBalanceCallback();
        FetchBalanceTask task = new FetchBalanceTask(userId, 10);
        ExecutorService executor = Task.BACKGROUND_EXECUTOR;
        // The continuation is given the same background executor as the task, so the callback does
        // not run on the UI thread and must not touch views directly.
        Task.call(task, executor).continueWith(new FetchBalanceContinuation(callback), executor);
    }
}
