package com.bytedance.volc.voddemo.smallvideo

import com.bytedance.volc.voddemo.settings.adapter.SettingGetCashAdapter
import com.yd.make.mi.model.VCashOut
import kotlin.jvm.internal.Ref
import java.util.concurrent.Callable

class FilterCashCallable(
    private val adapter: SettingGetCashAdapter,
    private val models: Ref.ObjectRef<MutableList<VCashOut>>
) : Callable<Void?> {
    /**
     * Reads models.element when run rather than when built, so the adapter gets the latest
     * assigned list.
     */
    override fun call(): Void? {
        adapter.setData(models.element)
        return null
    }
}
