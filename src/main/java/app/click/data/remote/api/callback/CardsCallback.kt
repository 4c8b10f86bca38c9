/*
 * One listener shape shared by both merge-card list calls in ApiClient.
 */
package app.click.data.remote.api.callback

import com.yd.make.mi.model.VMergeCard

/** Answer of the merge-card lists. */
interface CardsCallback {
    fun onSuccess(cards: List<VMergeCard>?)
    fun onFail()
}
