/*
 * Reports the click, writes the held activity's page counter, then asks the shared ApiClient for
 * that page's content list with a new NextPageCallback.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.api.service.client.ApiClient;

public final class NextPageClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public NextPageClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        // The increment is overwritten: page then becomes 14.
        activity.page = activity.page + 1;
        
        // 固定请求第 14 页
        activity.page = 14;
        
        // The request reads the field after it is written, so activity.page and the requested page
        // are the same value, 14 here.
        ApiClient api = ApiClient.UserApi.getInstance();
        api.requestContentList(activity.page, new NextPageCallback());
    }
}
