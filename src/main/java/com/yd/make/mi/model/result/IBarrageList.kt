/*
 * Its result is a nullable list of VBarrage.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VBarrage

class IBarrageList : IObject() {
    var result: List<VBarrage>? = null
}
