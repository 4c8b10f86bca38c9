package app.dialog;

import android.view.View;

/**
 * Makes titleLottie visible and plays it. It then queues RevealTask on the dialog's
 * handler to run 200 ms later.
 */
public final class DelayedShowTask implements Runnable {
    public final DelayedWithdrawalDialog owner;

    @Override
    public final void run() {
        DelayedWithdrawalDialog dialog = this.owner;
        dialog.getBinding().titleLottie.setVisibility(View.VISIBLE);
        dialog.getBinding().titleLottie.playAnimation();
        dialog.handler.postDelayed(new RevealTask(dialog), 200);
    }

    public DelayedShowTask(DelayedWithdrawalDialog dialog) {
        this.owner = dialog;
    }
}
