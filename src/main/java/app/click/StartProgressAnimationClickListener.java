/*
 * Reports the click, then runs a 6-second ValueAnimator from 0 to 100, and each frame goes to a
 * ProgressUpdateListener bound to the held activity.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.TestActivity;
import com.bytedance.applog.tracker.Tracker;

public final class StartProgressAnimationClickListener implements View.OnClickListener {
    
    public final TestActivity activity;

    public StartProgressAnimationClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        Tracker.onClick(view);
        
        // 0 到 100，持续 6 秒
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, 100}).setDuration(6000);
        
        // LinearInterpolator keeps the value proportional to time, so 3000 ms in gives 50, instead
        // of following ValueAnimator's default ease-in-out curve.
        valueAnimator.setInterpolator(new LinearInterpolator());
        
        valueAnimator.addUpdateListener(new ProgressUpdateListener(activity));
        valueAnimator.start();
    }
}
