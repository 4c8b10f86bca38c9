package app.click;

import android.view.View;
import android.widget.Toast;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.click.context.AppContext;

public final class LogMd5ClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public LogMd5ClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        // The toast text is the label and the channel, shown long on the held activity.
        String channelStr = "渠道号:" + AppContext.getChannel(AppContext.context);

        AppContext.showToast(activity, channelStr, Toast.LENGTH_LONG);
    }
}
