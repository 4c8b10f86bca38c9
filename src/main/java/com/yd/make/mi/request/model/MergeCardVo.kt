package com.yd.make.mi.request.model

/**
 * Merges the cards in ids into the card isMergeId.
 */
class MergeCardVo {
    var userId: Long = 0
    var isMergeId: Long = 0
    var ids: List<Long>? = null
}
