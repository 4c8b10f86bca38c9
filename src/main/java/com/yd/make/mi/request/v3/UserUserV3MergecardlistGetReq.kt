/*
 * Holds userId and id, both 0 until set.
 */
package com.yd.make.mi.request.v3

class UserUserV3MergecardlistGetReq {
    var userId: Long = 0
    var id: Long = 0
}
