/*
 * A click handler that records the click with the tracker and then builds a RestoreContinueDialog
 * for the held activity. Each click builds a new dialog.
 */
package app.click;

import android.view.View;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

import app.dialog.RestoreContinueDialog;

public final class ShowRestoreContinueClickListener implements View.OnClickListener {
    
    /**
     * Public and final; it is set once in the constructor and used as the dialog's owner.
     */
    public final TestActivity activity;

    public ShowRestoreContinueClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        // No options are set on the builder, so build() uses its defaults; the dialog is tied to
        // the activity passed in.
        RestoreContinueDialog.Builder builder = new RestoreContinueDialog.Builder(activity);
        
        builder.build(); 
    }
}
