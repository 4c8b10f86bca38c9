/*
 * Whatever the prior task's outcome, calls SmallVideoFragment.isShop() and discards the result.
 */
package app.user

import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import bolts.Continuation
import bolts.Task

class ShopCheckContinuation : Continuation<Void?, Any?> {
    override fun then(task: Task<Void?>): Any? {
        SmallVideoFragment.isShop()
        return null
    }
}
