/*
 * Wraps a nullable VWithdrawal on top of the common IObject fields.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VWithdrawal

class IWithdrawal : IObject() {
    var result: VWithdrawal? = null
}
