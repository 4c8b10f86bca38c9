/*
 * Response holder adding a nullable VImageChange result to IObject's fields.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VImageChange

class IImgChange : IObject() {
    var result: VImageChange? = null
}
