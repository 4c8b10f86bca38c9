/*
 * Result callback for a content page; a null list can still arrive through onSuccess.
 */
package app.content.remote.api.callback

import com.yd.make.mi.model.VContentItem

/** Answer of a content list page. */
interface ContentCallback {
    fun onSuccess(contentResult: List<VContentItem>?)
    fun onFail()
}
