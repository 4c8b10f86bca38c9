/*
 * Posted runnable that dismisses the merge-card dialog once its delay has run out.
 */
package app.dialog

/** Closes the merge-card dialog once its card has been shown. */
class MargeCardDismissRunnable(private val dialog: MargeCardDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
