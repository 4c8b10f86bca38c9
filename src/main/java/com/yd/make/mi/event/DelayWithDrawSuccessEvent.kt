/*
 * Has no fields, so receivers learn only that an instance exists.
 */
package com.yd.make.mi.event

class DelayWithDrawSuccessEvent
