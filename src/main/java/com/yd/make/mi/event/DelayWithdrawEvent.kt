/*
 * Carries a single Long id that cannot change after construction.
 */
package com.yd.make.mi.event

class DelayWithdrawEvent(val id: Long)
