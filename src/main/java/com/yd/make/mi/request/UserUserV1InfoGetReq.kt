/*
 * Holds only userId, which defaults to 0 until set.
 */
package com.yd.make.mi.request

class UserUserV1InfoGetReq {
    var userId: Long = 0
}
