/*
 * Both userId and id are longs that start at 0.
 */
package com.yd.make.mi.request

class UserUserV1WithdrawPostReq {
    var userId: Long = 0
    var id: Long = 0
}
