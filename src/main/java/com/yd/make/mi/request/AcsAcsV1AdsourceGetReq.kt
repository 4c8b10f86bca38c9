/*
 * Pairs a nullable KACSBaseInfo with a nullable adSource string.
 */
package com.yd.make.mi.request

import com.yd.make.mi.model.acs.base.KACSBaseInfo

class AcsAcsV1AdsourceGetReq {
    var commonInfo: KACSBaseInfo? = null
    var adSource: String? = null
}
