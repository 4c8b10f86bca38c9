/*
 * Two-way outcome of a card merge, with no payload on either path.
 */
package app.core.compose

/** Answer of the card merge that ComposeTask sends. */
interface ComposeListener {
    fun onSuccess()
    fun onFail()
}
