/*
 * Gson TypeToken that keeps the Array<VCashOut> type for deserialization.
 */
package com.bytedance.volc.voddemo.smallvideo

import com.google.gson.reflect.TypeToken
import com.yd.make.mi.model.VCashOut

class FilterCashType : TypeToken<Array<VCashOut>>() {
}
