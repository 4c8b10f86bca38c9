/*
 * Wraps a nullable VUserInfo on top of IObject's common fields.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VUserInfo

class IUserInfo : IObject() {
    var result: VUserInfo? = null
}
