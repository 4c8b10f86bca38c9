/*
 * userId starts at 0, and code stays null until assigned.
 */
package com.yd.make.mi.request

class UserUserV1WxbindPostReq {
    var userId: Long = 0
    var code: String? = null
}
