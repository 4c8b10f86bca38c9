/*
 * Holds one Int, type, which is read-only after construction.
 */
package com.yd.make.mi.event

class RefreshDownTickEvent(val type: Int)
