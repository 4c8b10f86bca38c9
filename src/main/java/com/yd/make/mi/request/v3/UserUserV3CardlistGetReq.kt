/*
 * type defaults to 0 and page to 1; userId stays 0 until set.
 */
package com.yd.make.mi.request.v3

class UserUserV3CardlistGetReq {
    var userId: Long = 0
    var type = 0
    var page = 1
}
