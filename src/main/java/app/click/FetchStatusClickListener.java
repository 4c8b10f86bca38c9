/*
 * Reports the click, then asks the shared UserApi instance for user info on the stored user id,
 * with a new FetchStatusCallback receiving the reply.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.user.data.UserDataStore;

public final class FetchStatusClickListener implements View.OnClickListener {

    public static final FetchStatusClickListener instance = new FetchStatusClickListener();

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance().getUserInfo(UserDataStore.getUserId(),  new FetchStatusCallback());
    }
}
