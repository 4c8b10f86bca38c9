/*
 * isRight defaults to false, and userId and maxContinueRight to 0.
 */
package com.yd.make.mi.request

class UserUserV1AnswerPostReq {
    var userId: Long = 0
    var isRight = false
    var vid: String? = null
    var maxContinueRight = 0
}
