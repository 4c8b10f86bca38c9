package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.account.AccountService;
import kotlin.jvm.internal.Intrinsics;

public final class LogTestClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public LogTestClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // getTestInfo receives the activity this listener holds, not the clicked view's context.
        Intrinsics.stringPlus("测试-->", AccountService.getTestInfo(activity));
    }
}
