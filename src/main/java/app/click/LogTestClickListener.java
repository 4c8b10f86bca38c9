package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.account.AccountService;

public final class LogTestClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public LogTestClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        h.k.b.g_2.e(activity, "this$0");
        // getTestInfo receives the activity this listener holds, not the clicked view's context.
        h.k.b.g_2.l("测试-->", AccountService.getTestInfo(activity));
    }
}
