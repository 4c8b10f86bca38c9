/*
 * Result callback of an image change; the success payload may be null.
 */
package app.image

import com.yd.make.mi.model.VImageChange

/** Answer of the image change: onFail gets the status, 0 when the answer failed as a whole. */
interface ImageChangeCallback {
    fun onImageChanged(change: VImageChange?)
    fun onFail(code: Int)
}
