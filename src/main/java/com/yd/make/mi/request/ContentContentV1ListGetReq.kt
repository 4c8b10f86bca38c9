/*
 * page starts at 1, so a first request needs no setter call.
 */
package com.yd.make.mi.request

class ContentContentV1ListGetReq {
    var page = 1
}
