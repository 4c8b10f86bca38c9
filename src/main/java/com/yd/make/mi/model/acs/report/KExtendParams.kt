/*
 * Holds extra event fields as nullable strings, including ad identifiers and money.
 */
package com.yd.make.mi.model.acs.report

class KExtendParams {
    var event: String? = null
    var event_msg: String? = null
    var ad_id: String? = null
    var ad_pos_id: String? = null
    var ad_platform: String? = null
    var money: String? = null
}
