package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class NextPageClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public NextPageClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        
        // The increment only reaches the value passed on the next line; page then becomes 14, so
        // every later click passes 15 there.
        activity.page = activity.page + 1;
        Intrinsics.stringPlus("当前页数---page->>", activity.page);
        
        // 固定请求第 14 页
        activity.page = 14;
        
        ApiClient api = ApiClient.UserApi.getInstance();
        api.requestContentList(activity.page, new NextPageCallback());
    }
}
