package app.dialog;

import h.k.b.Intrinsics;

/**
 * Makes binding view h visible and calls i() on it. It then queues RevealTask on the dialog's
 * handler to run 200 ms later.
 */
public final class DelayedShowTask implements Runnable {
    public final DelayedWithdrawalDialog owner;

    @Override
    public final void run() {
        DelayedWithdrawalDialog dialog = this.owner;
        Intrinsics.e(dialog, "this$0");
        dialog.getBinding().h.setVisibility(0);
        dialog.getBinding().h.i();
        dialog.handler.postDelayed(new RevealTask(dialog), 200);
    }

    public DelayedShowTask(DelayedWithdrawalDialog dialog) {
        this.owner = dialog;
    }
}
