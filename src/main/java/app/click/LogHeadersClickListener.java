/*
 * Reports the click, then calls AppMpaasHeadUtils.Companion.getMpaasBaseHead and discards its
 * result, so the click only triggers whatever that call does.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.yd.make.mi.request.head.AppMpaasHeadUtils;

public final class LogHeadersClickListener implements View.OnClickListener {

    public static final LogHeadersClickListener instance = new LogHeadersClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        AppMpaasHeadUtils.Companion.getMpaasBaseHead();
    }
}
