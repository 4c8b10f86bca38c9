/*
 * Snapshot of an ad-load state, init flag and time, all printable via toString.
 */
package com.yd.make.mi.model.ad

class AdLoadError {

    var normalAdState = 0
    var isModelInit = false

    var currentTime: Long = 0

    override fun toString(): String {
        return "AdLoadError(normalAdState=$normalAdState, isModelInit=$isModelInit, currentTime=$currentTime)"
    }
}
