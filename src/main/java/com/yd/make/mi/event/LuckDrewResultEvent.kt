/*
 * Wraps a nullable VLuckWithdrawal, so receivers must handle the null case.
 */
package com.yd.make.mi.event

import com.yd.make.mi.model.VLuckWithdrawal

class LuckDrewResultEvent(val luckDraw: VLuckWithdrawal?)
