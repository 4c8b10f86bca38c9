/*
 * Wraps a MergeCardVo as _requestBody, which is null until assigned.
 */
package com.yd.make.mi.request.v3

import com.yd.make.mi.request.model.MergeCardVo

class UserUserV3MergecardPostReq {
    var _requestBody: MergeCardVo? = null
}
