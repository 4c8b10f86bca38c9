/*
 * Mutable report-event holder combining ip, action, target, shared base info and extended
 * parameters; every field starts null.
 */
package com.yd.make.mi.model.acs.report

import com.yd.make.mi.model.acs.adsource.VACSTarget
import com.yd.make.mi.model.acs.base.KACSBaseInfo

class KACSReportEvent {
    var ip: String? = null
    var action: String? = null
    var target: VACSTarget? = null
    var commonInfo: KACSBaseInfo? = null
    var extendParam: KExtendParams? = null
}
