/*
 * Holds a single Long id, set once in the constructor.
 */
package com.yd.make.mi.event

class RefreshDownTime(val id: Long)
