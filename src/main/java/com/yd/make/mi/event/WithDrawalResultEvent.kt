/*
 * Pairs a nullable VWithdrawal with a Long id; both are read-only.
 */
package com.yd.make.mi.event

import com.yd.make.mi.model.VWithdrawal

class WithDrawalResultEvent(val withdrawal: VWithdrawal?, val id: Long)
