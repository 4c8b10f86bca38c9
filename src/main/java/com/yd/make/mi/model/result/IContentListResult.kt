/*
 * One page of content: a nullable item list plus a page number, default 0.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VContentItem

class IContentListResult {
    var list: List<VContentItem>? = null
    var page = 0

    override fun toString(): String {
        return "IContentListResult(page=$page, list=$list)"
    }
}
