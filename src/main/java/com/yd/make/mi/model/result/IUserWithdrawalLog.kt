/*
 * Adds a nullable withdrawal-log list to IObject; toString prints it with the inherited code,
 * message and currentTime.
 */
package com.yd.make.mi.model.result

import com.yd.make.mi.model.VUserWithdrawlLog

class IUserWithdrawalLog : IObject() {
    var result: List<VUserWithdrawlLog>? = null

    override fun toString(): String {
        return "IUserWithdrawalLog(code=$code, message=$message, currentTime=$currentTime, result=$result)"
    }
}
