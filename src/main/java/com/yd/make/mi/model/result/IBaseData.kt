/*
 * Adds nothing to IObject, so only code, message and currentTime arrive with it.
 */
package com.yd.make.mi.model.result

class IBaseData : IObject()
