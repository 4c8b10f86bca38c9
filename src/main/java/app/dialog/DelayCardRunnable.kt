/*
 * Posted runnable whose only action is to dismiss the withdraw-delay dialog when it runs.
 */
package app.dialog

/** Closes the withdraw-delay dialog after its last card has flown away. */
class DelayCardRunnable(private val dialog: WithdrawDelayDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
