/*
 * Holds one shared video list, which each videoListUpdate replaces whole by clearing it and then
 * copying the given list; the single instance is built eagerly in the companion and reached
 * through getInstance.
 */
package com.bytedance.volc.voddemo.preload

import com.yd.make.mi.model.VContentItem

/**
 * Keeps the feed's current video list, the videos to load ahead of playback.
 */
class PreloadManager private constructor() {
    private val mVideoList = ArrayList<VContentItem?>()

    fun videoListUpdate(videoList: List<VContentItem?>) {
        mVideoList.clear()
        mVideoList.addAll(videoList)
    }

    companion object {
        private val instance = PreloadManager()

        @JvmStatic
        fun getInstance(): PreloadManager = instance
    }
}
