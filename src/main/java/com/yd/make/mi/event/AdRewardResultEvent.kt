/*
 * An immutable pair of a status and a nullable Ecpm, whose own fields stay mutable.
 */
package com.yd.make.mi.event

/**
 * adStatus 2 means the reward was not earned. ecpm carries the reward the ad paid.
 */
class AdRewardResultEvent(val adStatus: Int, val ecpm: Ecpm?) {

    class Ecpm {
        var isExplain = 0
        var rewordCash = 0.0
    }
}
