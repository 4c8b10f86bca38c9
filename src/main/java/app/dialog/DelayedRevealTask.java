package app.dialog;

import h.k.b.Intrinsics;

/**
 * Shows binding view c and calls i() on it, then queues RevealAnimationTask to run 200 ms later.
 */
public final class DelayedRevealTask implements Runnable {
    public final UserInfoDialog owner;

    @Override
    public final void run() {
        UserInfoDialog dialog = this.owner;
        Intrinsics.e(dialog, "this$0");
        dialog.getBinding().c.setVisibility(0);
        dialog.getBinding().c.i();
        dialog.handler.postDelayed(new RevealAnimationTask(dialog), 200L);
    }

    public DelayedRevealTask(UserInfoDialog dialog) {
        this.owner = dialog;
    }
}
