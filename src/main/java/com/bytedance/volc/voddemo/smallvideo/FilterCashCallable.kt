/*
 * Wraps the adapter update in a Callable, so setData(models) runs only when the caller invokes
 * call().
 */
package com.bytedance.volc.voddemo.smallvideo

import com.bytedance.volc.voddemo.settings.adapter.SettingGetCashAdapter
import com.yd.make.mi.model.VCashOut
import java.util.concurrent.Callable

class FilterCashCallable(
    private val adapter: SettingGetCashAdapter,
    private val models: MutableList<VCashOut>
) : Callable<Void?> {
    /**
     * Hands models to the adapter when run.
     */
    override fun call(): Void? {
        adapter.setData(models)
        // A Void? result can only be null.
        return null
    }
}
