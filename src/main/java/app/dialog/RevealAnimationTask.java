/*
 * Brings in includeLayout.numberText on UserInfoDialog; DelayedRevealTask posts this task on the
 * dialog's handler 200 ms after it starts lottieTitle. The fade runs as its own ObjectAnimator,
 * while the two scale animators are grouped in a new AnimatorSet stored in the dialog's
 * animatorSet field.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Pops in includeLayout.numberText with a 233 ms fade from 0 to 1 and a 400 ms scale of 0.4, then
 * 1.08, then 1.0, which overshoots by 8% before settling.
 */
public final class RevealAnimationTask implements Runnable {
    public final UserInfoDialog owner;

    @Override
    public final void run() {
        UserInfoDialog dialog = this.owner;
        // The view is made visible just before the fade starts from alpha 0, so it appears through
        // the animation rather than all at once.
        dialog.getBinding().includeLayout.numberText.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dialog.getBinding().includeLayout.numberText, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(233);
        alphaAnimator.start();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(dialog.getBinding().includeLayout.numberText, "scaleX", 0.4f, 1.08f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(dialog.getBinding().includeLayout.numberText, "scaleY", 0.4f, 1.08f, 1.0f);
        scaleXAnimator.setDuration(400);
        scaleYAnimator.setDuration(400);
        (dialog.animatorSet = new AnimatorSet()).setInterpolator(PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1.0f));
        AnimatorSet animatorSet2 = dialog.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.playTogether(scaleXAnimator, scaleYAnimator);
        }
        AnimatorSet animatorSet3 = dialog.animatorSet;
        if (animatorSet3 != null) {
            // The listener is attached to the set, so its callbacks follow the 400 ms scale and
            // not the 233 ms fade.
            animatorSet3.addListener(new DayTaskAnimatorEndListener());
        }
        AnimatorSet animatorSet4 = dialog.animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.start();
        }
    }

    public RevealAnimationTask(UserInfoDialog dialog) {
        this.owner = dialog;
    }
}
