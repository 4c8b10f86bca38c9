/*
 * Holds a single nullable String, params, which is null until set.
 */
package com.yd.make.mi.request

class ContentBarrageV1ListGetReq {
    var params: String? = null
}
