/*
 * Every field is nullable and starts null, so fields that are never set go out as null. userId and
 * registerTime are boxed Longs here, unlike the request classes, whose primitive userId defaults
 * to 0. registerTime being a Long also differs from the String used in VUserDevice and
 * KACSBaseInfo.
 */
package com.yd.make.mi.request.model

/**
 * The user and device fields sent, encoded, as the header of every RPC call.
 */
class HeadUser {
    var userId: Long? = null
    var name: String? = null
    var img: String? = null
    var openId: String? = null
    var unionId: String? = null
    var ip: String? = null
    var version: String? = null
    var oaid: String? = null
    var serial: String? = null
    var thirdId: String? = null
    var registerTime: Long? = null
    var vaid: String? = null
    var aaid: String? = null
    var smid: String? = null
    var deviceId: String? = null
    var channel: String? = null
    var brand: String? = null
    var mac: String? = null
    var imei: String? = null
    var sim: String? = null
    var androidId: String? = null
    var deOs: String? = null
    var osvn: String? = null
    var model: String? = null
    var appId: String? = null
}
