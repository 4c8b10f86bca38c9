package com.bytedance.volc.voddemo.smallvideo

import g.g3.b.a0.a
import com.yd.make.mi.model.VCashOut

/**
 * The body stays empty. The class only fixes the superclass type argument to Array<VCashOut>.
 */
class FilterCashType : a<Array<VCashOut>>() {
}
