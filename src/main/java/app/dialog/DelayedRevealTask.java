package app.dialog;

import android.view.View;

/**
 * Shows lottieTitle and plays it, then queues RevealAnimationTask to run 200 ms later.
 */
public final class DelayedRevealTask implements Runnable {
    public final UserInfoDialog owner;

    @Override
    public final void run() {
        UserInfoDialog dialog = this.owner;
        dialog.getBinding().lottieTitle.setVisibility(View.VISIBLE);
        dialog.getBinding().lottieTitle.playAnimation();
        dialog.handler.postDelayed(new RevealAnimationTask(dialog), 200L);
    }

    public DelayedRevealTask(UserInfoDialog dialog) {
        this.owner = dialog;
    }
}
