/*
 * Wraps a VUserDevice as _requestBody, which is null until assigned.
 */
package com.yd.make.mi.request

import com.yd.make.mi.model.VUserDevice

class UserUserV1DevicePostReq {
    var _requestBody: VUserDevice? = null
}
