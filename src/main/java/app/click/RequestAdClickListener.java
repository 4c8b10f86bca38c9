package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.user.UserLeaveTaskTemp;
import app.user.data.UserDataStore;

public final class RequestAdClickListener implements View.OnClickListener {

    public static final RequestAdClickListener instance = new RequestAdClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        
        long userId = UserDataStore.getUserId();
        
        RequestAdCallback callback = new RequestAdCallback();
        
        h.k.b.g_2.e("ad_id_test", "adid");
        h.k.b.g_2.e("", "vid");
        
        // Fixed test values: ad id "ad_id_test", an empty vid, 100L and 2; only userId and the
        // callback vary.
        UserLeaveTaskTemp task = new UserLeaveTaskTemp(
                userId,
                "ad_id_test",
                "", // vid
                100L,
                2,
                callback
        );
        
        f.h_2.a(task);
    }
}
