/*
 * A CardsCallback for the test screen that only logs. On success it logs the card count, or null
 * when no list came, and on failure it logs a fixed line.
 */
package app.click

import android.util.Log
import app.click.data.remote.api.callback.CardsCallback
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VMergeCard

/** The test screen's card-list button: logs the cards the server gave. */
class FetchPageListCallback : CardsCallback {
    override fun onSuccess(cards: List<VMergeCard>?) {
        Log.d(TAG, "fetchPageList cards: " + cards?.size)
    }

    override fun onFail() {
        Log.d(TAG, "fetchPageList failed")
    }
}
