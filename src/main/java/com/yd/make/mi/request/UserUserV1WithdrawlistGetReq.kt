/*
 * Holds a single userId, which is 0 until set.
 */
package com.yd.make.mi.request

class UserUserV1WithdrawlistGetReq {
    var userId: Long = 0
}
