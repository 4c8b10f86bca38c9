/*
 * Three-way outcome of a prop purchase; onGoldFail is reported separately from a general onFail.
 */
package app.core.compose

/** Answer of a merge-prop purchase; onGoldFail when the cash balance is short. */
interface PurchaseListener {
    fun onSuccess()
    fun onFail()
    fun onGoldFail()
}
