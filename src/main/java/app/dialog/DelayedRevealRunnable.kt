/*
 * Runnable that applies the shared popIn animation to the withdrawal dialog's amount text.
 */
package app.dialog

/** Pops the withdrawal dialog's amount in. */
class DelayedRevealRunnable(private val dialog: WithdrawalDialog) : Runnable {
    override fun run() {
        popIn(dialog.binding.amountText)
    }
}
