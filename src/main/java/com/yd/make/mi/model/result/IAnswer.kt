/*
 * Extends IObject with one nullable VAnswer result.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VAnswer

class IAnswer : IObject() {
    var result: VAnswer? = null
}
