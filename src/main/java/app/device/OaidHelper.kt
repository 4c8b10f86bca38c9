/*
 * Wraps the MSA identifier SDK's init. The listener is called only when the SDK supplies a
 * non-null IdSupplier, so a failure produces no callback at all.
 */
package app.device

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier

/** Asks the MSA SDK for the device ids (OAID, VAID, AAID) and hands them to the listener. */
class OaidHelper(private val listener: Listener) {

    interface Listener {
        fun onIdsReady(idSupplier: IdSupplier)
    }

    fun requestIds(context: Context) {
        MdidSdkHelper.InitSdk(context, true) { supplier ->
            if (supplier != null) listener.onIdsReady(supplier)
        }
    }
}
