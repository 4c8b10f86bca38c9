/*
 * Holds one log entry: every number starts at 0, and adId and vid at null.
 */
package com.yd.make.mi.request

class UserUserV1LogPostReq {
    var userId: Long = 0
    var adId: String? = null
    var vid: String? = null
    var time: Long = 0
    var level = 0
    var indexNum = 0
    var contentIndex = 0
}
