package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.click.context.AppContext;
import app.ad.source.handler.BaseInfoProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LogMd5ClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public LogMd5ClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        
        // createSecret runs again on every click.
        Intrinsics.stringPlus("测试MD5 结果-->>", BaseInfoProvider.createSecret());
        
        // The toast text is whatever stringPlus returns for the label and the channel; showToast
        // receives the held activity and 1.
        String channelStr = Intrinsics.stringPlus("渠道号:", AppContext.getChannel(AppContext.context));

        AppContext.showToast(activity, channelStr, 1);
    }
}
