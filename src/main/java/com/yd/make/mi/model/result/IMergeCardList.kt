/*
 * Response holder adding a nullable VMergeCard list to IObject's fields.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VMergeCard

class IMergeCardList : IObject() {
    var result: List<VMergeCard>? = null
}
