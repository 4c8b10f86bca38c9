/*
 * Result callback for barrage loading; the list passed to onSuccess may be null.
 */
package app.content.remote.api.callback

import com.yd.make.mi.model.VBarrage

/** Answer of the barrage list. */
interface BarrageCallback {
    fun onSuccess(barrageList: List<VBarrage>?)
    fun onFail()
}
