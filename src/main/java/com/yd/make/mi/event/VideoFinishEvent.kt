/*
 * Carries a nullable String, vid, so receivers must check it for null.
 */
package com.yd.make.mi.event

class VideoFinishEvent(val vid: String?)
