/*
 * userId and num both start at 0, and only num changes which draw is made.
 */
package com.yd.make.mi.request

/** A lucky draw: num 0 is the nine-grid draw, else the daily tier (100–400) being drawn. */
class UserUserV1LuckdrawPostReq {
    var userId: Long = 0
    var num: Int = 0
}
