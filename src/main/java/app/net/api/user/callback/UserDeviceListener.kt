/*
 * Outcome of device registration; the device record passed to onSuccess may be null.
 */
package app.net.api.user.callback

import com.yd.make.mi.model.VUserDevice

/** Answer of initUserDevice: the user the server made for this device. */
interface UserDeviceListener {
    fun onSuccess(vUserDevice: VUserDevice?)
    fun onFail()
}
