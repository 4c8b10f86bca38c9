/*
 * Receives the list that requestContentList takes out of the result and logs its size, or null
 * when the page had no list.
 */
package app.click

import android.util.Log
import app.content.remote.api.callback.ContentCallback
import com.TestActivity.Companion.TAG
import com.yd.make.mi.model.VContentItem

/** The test screen's next-page button: logs how many content items the page held. */
class NextPageCallback : ContentCallback {
    override fun onSuccess(contentResult: List<VContentItem>?) {
        Log.d(TAG, "nextPage items: " + contentResult?.size)
    }

    override fun onFail() {
        Log.d(TAG, "nextPage failed")
    }
}
