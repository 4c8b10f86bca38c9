/*
 * A CardsCallback that logs the size of the mergeable-card list from requestCount, or null when no
 * list came. A failure logs a fixed line.
 */
package app.click

import android.util.Log
import app.click.data.remote.api.callback.CardsCallback
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VMergeCard

/** The test screen's merge-count button: logs how many cards can be merged. */
class RequestCountCallback : CardsCallback {
    override fun onSuccess(cards: List<VMergeCard>?) {
        Log.d(TAG, "requestCount cards: " + cards?.size)
    }

    override fun onFail() {
        Log.d(TAG, "requestCount failed")
    }
}
