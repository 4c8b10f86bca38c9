package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

import app.click.context.AppContext;
import kotlin.jvm.internal.Intrinsics;

public final class LogChannelClickListener implements View.OnClickListener {

    public static final LogChannelClickListener instance = new LogChannelClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        // The channel comes from the global AppContext.context, not from the clicked view, so the
        // result is the same wherever this is attached.
        Intrinsics.stringPlus("设备渠道号-1->", AppContext.getChannel(AppContext.context));
    }
}
