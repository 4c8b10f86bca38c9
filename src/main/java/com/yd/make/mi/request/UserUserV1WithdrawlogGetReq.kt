/*
 * Pages are counted from 1; userId stays 0 until set.
 */
package com.yd.make.mi.request

class UserUserV1WithdrawlogGetReq {
    var userId: Long = 0
    var page = 1
}
