/*
 * Reports the click, then calls requestCount on the shared UserApi with the stored user id and the
 * constant 1L, and a new RequestCountCallback handles the reply.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import app.user.data.UserDataStore;

public final class RequestCountClickListener implements View.OnClickListener {

    public static final RequestCountClickListener instance = new RequestCountClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        ApiClient.UserApi.getInstance()
               .requestCount(UserDataStore.getUserId(), 1L, new RequestCountCallback());
    }
}
