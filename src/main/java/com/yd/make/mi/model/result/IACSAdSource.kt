/*
 * Adds a nullable VACSAdSource result to IObject's common response fields.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.acs.adsource.VACSAdSource

class IACSAdSource : IObject() {
    var result: VACSAdSource? = null
}
