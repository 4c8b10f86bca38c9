package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.base.core.context.AppContext;
import app.ad.source.handler.BaseInfoProvider;

public final class LogMd5ClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public LogMd5ClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int testMode = TestActivity.testMode;
        Tracker.onClick(view);
        h.k.b.g_2.e(activity, "this$0");
        
        // createSecret runs again on every click.
        h.k.b.g_2.l("测试MD5 结果-->>", BaseInfoProvider.createSecret());
        
        // The toast text is whatever g_2.l returns for the label and the channel; showToast
        // receives the held activity and 1.
        String channelStr = h.k.b.g_2.l("渠道号:", AppContext.getChannel(AppContext.context));

        AppContext.showToast(activity, channelStr, 1);
    }
}
