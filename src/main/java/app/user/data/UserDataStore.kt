package app.user.data

import app.user.prefs.PreferenceCache
import app.wallet.net.util.json.LuckDataConverter

/**
 * The user's stored fields, each under its key in PreferenceCache (the keys ApplyUserInfoTask and
 * VodApp write there too, e.g. QUESTION_NUM, MARGE_CARD_NUM, APP_DEVICE_OAID).
 */
object UserDataStore {

    private val store get() = PreferenceCache.getInstance()

    @JvmStatic fun getUserId(): Long = store.getLong("USER_ID", -1L)
    @JvmStatic fun setUserId(userId: Long) = store.put("USER_ID", userId)
    @JvmStatic fun getUniqueUserId(): String = getUserId().toString()
    @JvmStatic fun getNickName(): String = store.getString("USER_NAME", "")
    @JvmStatic fun setNickName(value: String?) = store.put("USER_NAME", value)
    @JvmStatic fun getUserHeadUrl(): String = store.getString("USER_HEAD_URL", "")
    @JvmStatic fun setUserHeadUrl(value: String?) = store.put("USER_HEAD_URL", value)
    @JvmStatic fun getIp(): String = store.getString("USER_IP", "")
    @JvmStatic fun getOpenId(): String = store.getString("USER_OPEN_ID", "")
    @JvmStatic fun setOpenId(value: String?) = store.put("USER_OPEN_ID", value)
    @JvmStatic fun getUnionId(): String = store.getString("USER_UNION_ID", "")
    @JvmStatic fun setUnionId(value: String?) = store.put("USER_UNION_ID", value)
    @JvmStatic fun getThirdId(): String = store.getString("USER_THIRD_ID", "")
    @JvmStatic fun getWxBindInfo(): String = store.getString("USER_WX_BIND_INFO", "")
    @JvmStatic fun setWxBindInfo(value: String?) = store.put("USER_WX_BIND_INFO", value)
    @JvmStatic fun getOaid(): String = store.getString("APP_DEVICE_OAID", "")
    @JvmStatic fun getVaid(): String = store.getString("APP_DEVICE_VAID", "")
    @JvmStatic fun getAaid(): String = store.getString("APP_DEVICE_AAID", "")
    @JvmStatic fun getSmid(): String = store.getString("APP_DEVICE_SMID", "")
    @JvmStatic fun hasAcceptedAgreement(): Boolean = store.getBoolean("USER_AGREEMENT", false)
    @JvmStatic fun setLogin(login: Boolean) = store.put("USER_LOGIN", login)
    @JvmStatic fun setUserStatus(status: Int) = store.put("USER_STATUS", status)

    @JvmStatic fun getCashBalance(): Double = store.getDouble("CASH", 0.0)
    @JvmStatic fun setCash(cash: Double) = store.put("CASH", cash)
    @JvmStatic fun getWithdrawableCash(): Double = store.getDouble("WITHDRAWABLE_CASH", 0.0)
    @JvmStatic fun setWithdrawableCash(cash: Double) = store.put("WITHDRAWABLE_CASH", cash)
    @JvmStatic fun getRewardCash(): Double = store.getDouble("REWARD_CASH", 0.0)
    @JvmStatic fun setRewardCash(cash: Double) = store.put("REWARD_CASH", cash)
    @JvmStatic fun getBonus(): Double = store.getDouble("BONUS", 0.0)
    @JvmStatic fun getDayCash(): Double = store.getDouble("DAY_CASH", 0.0)
    @JvmStatic fun getTaskCash(): Double = store.getDouble("TASK_CASH", 0.0)

    @JvmStatic fun getLevelNum(): Int = store.getInt("LEVEL", 0)
    @JvmStatic fun getMedalLevel(): Int = store.getInt("MEDAL", 0)
    @JvmStatic fun setMedal(medal: Int) = store.put("MEDAL", medal)
    @JvmStatic fun getQuestionNum(): Int = store.getInt("QUESTION_NUM", 0)
    @JvmStatic fun setQuestionNum(num: Int) = store.put("QUESTION_NUM", num)
    @JvmStatic fun getTotalQuestionCount(): Int = store.getInt("CUR_REACH_MAX_NUM", 0)
    @JvmStatic fun getQuestionRightNum(): Int = store.getInt("DAY_RIGHT_NUM", 0)
    @JvmStatic fun getEveryDayListNumber(): String = store.getString("EVERY_DAY_LIST_NUMBER", "")
    @JvmStatic fun getMaxContinueRight(): Int = store.getInt("MAX_CONTINUE_RIGHT", 0)
    @JvmStatic fun getNineRewardSwitch(): Long = store.getLong("NINE_REWARD_SWITCH", 0L)
    @JvmStatic fun getContentPage(): Int = store.getInt("APP_CONTENT_DATA_PAGE", 0)
    @JvmStatic fun getIndexNum(): Int = store.getInt("INDEX_NUM", 0)
    @JvmStatic fun setIndexNum(indexNum: Int) = store.put("INDEX_NUM", indexNum)
    @JvmStatic fun getBarrageParams(): String = store.getString("BARRAGE_PARAMS", "")

    @JvmStatic fun getTaskState(): Int = store.getInt("TASK_STATE", 0)
    @JvmStatic fun setTaskState(state: Int) = store.put("TASK_STATE", state)
    @JvmStatic fun setTaskProgress(progress: Int) = store.put("TASK_PROGRESS", progress)

    @JvmStatic fun setWithdraw(isWithdraw: Int) = store.put("IS_WITHDRAW", isWithdraw)
    @JvmStatic fun setWithdrawDay(isWithdrawDay: Int) = store.put("IS_WITHDRAW_DAY", isWithdrawDay)
    @JvmStatic fun getWithdrawTimeLeft(): Int = store.getInt("RESIDUE_WITHDRAW_NUM", 0)
    @JvmStatic fun setResidueWithdrawNum(num: Int) = store.put("RESIDUE_WITHDRAW_NUM", num)
    @JvmStatic fun setMergeCardNum(num: Int) = store.put("MARGE_CARD_NUM", num)
    @JvmStatic fun setDayLucks(json: String?) = store.put("EVERY_DAY_LUCK_STUTAS", json)
    @JvmStatic fun setLastOpenTime(time: Long) = store.put("LAST_OPEN_TIME", time)

    /** The delayed withdrawals SmallVideoFragment reads back from PERCENT_DELAY_ID; null clears them. */
    @JvmStatic fun saveForwardDelayList(list: List<*>?) = store.put("PERCENT_DELAY_ID", list?.let { LuckDataConverter.toJson(it) })
}
