package app.user

import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import f.d_2
import f.h_2

/**
 * Runs after ApplyUserInfoTask and returns null whatever isShop() returns.
 */
class ShopCheckContinuation : d_2<Void?, Any?> {
    override fun then(task: h_2<Void?>): Any? {
        SmallVideoFragment.isShop()
        return null
    }
}
