/*
 * An open base class: every response class here extends it and adds a nullable result.
 */
package com.yd.make.mi.model.result

/**
 * Fields every server response carries. code is "200" on success.
 */
open class IObject {
    var code: String? = null
    var message: String? = null
    var currentTime: Long = 0
}
