/*
 * Wraps a nullable VUserDevice on top of IObject's common fields.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VUserDevice

class IUserDevice : IObject() {
    var result: VUserDevice? = null
}
