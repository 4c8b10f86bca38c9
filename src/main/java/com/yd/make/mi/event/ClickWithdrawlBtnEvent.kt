/*
 * An immutable holder of one Long id, fixed at construction.
 */
package com.yd.make.mi.event

class ClickWithdrawlBtnEvent(val id: Long)
