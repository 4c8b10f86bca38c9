/*
 * Reports the click, then creates a WebViewDialog.WebViewBuilder on the held activity and calls
 * build() with no further settings.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.ui.dialog.WebViewDialog;

public final class ShowWebViewClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public ShowWebViewClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        WebViewDialog.WebViewBuilder builder = new WebViewDialog.WebViewBuilder(activity);
        
        builder.build();
    }
}
