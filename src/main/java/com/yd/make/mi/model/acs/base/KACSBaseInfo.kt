/*
 * Flat holder of device, app and user fields. Every String starts null, adSdk starts at 0 and
 * requestTime at 0L, so fields left unset go out as those defaults.
 */
package com.yd.make.mi.model.acs.base

/**
 * Device, app and user fields sent with every ad-config request and report.
 */
class KACSBaseInfo {
    var channel: String? = null
    var deVersion: String? = null
    var lv: String? = null
    var appCode: String? = null
    var vc: String? = null
    var adSdk = 0
    var vn: String? = null
    var model: String? = null
    var brand: String? = null
    var androidId: String? = null
    var oaid: String? = null
    var secret: String? = null
    var userId: String? = null
    /**
     * registerTime is a String here but a Long in HeadUser.
     */
    var registerTime: String? = null
    var requestTime: Long = 0
}
