/*
 * Starts OutTestActivity from the held TestActivity through StringUtils.launchWithExtra, with
 * extra key "test" set to 7. Unlike most listeners here, it does not call Tracker.onClick itself.
 */
package app.click;

import android.view.View;

import com.OutTestActivity;
import com.TestActivity;

import app.click.utils.common.ui.StringUtils;

public final class OpenOutTestClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public OpenOutTestClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        StringUtils.launchWithExtra(view, activity, OutTestActivity.class, "test", 7);
    }
}
