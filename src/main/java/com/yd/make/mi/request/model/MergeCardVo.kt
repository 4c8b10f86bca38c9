/*
 * Sent as the _requestBody of UserUserV3MergecardPostReq. ids stays null until set.
 */
package com.yd.make.mi.request.model

/**
 * Merges the cards in ids into the card isMergeId; buyNum merge props are bought first (the purchase call only).
 */
class MergeCardVo {
    var userId: Long = 0
    var isMergeId: Long = 0
    var ids: List<Long>? = null
    var buyNum: Int = 0
}
