package app.user.types

import com.google.gson.reflect.TypeToken
import com.yd.make.mi.model.VLuckWithdrawal

/** The type of the delayed withdrawal list cached as JSON under PERCENT_DELAY_ID. */
class DelayListTypeToken : TypeToken<ArrayList<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>>()
