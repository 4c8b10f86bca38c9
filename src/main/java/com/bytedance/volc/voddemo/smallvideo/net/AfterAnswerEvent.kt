package com.bytedance.volc.voddemo.smallvideo.net

import com.yd.make.mi.model.VAnswer

/** The server's result of an answer; model is null when the request failed. */
class AfterAnswerEvent(val model: VAnswer?)
