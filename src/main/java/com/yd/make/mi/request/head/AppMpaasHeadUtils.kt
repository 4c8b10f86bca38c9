/*
 * Builds a user and device description, serializes it to JSON with fastjson and encodes it through
 * HeadEncoder into a header string, keeping both the model and the encoded string in companion
 * state. getMpaasBaseHead is the entry point: the first call, or any call made while the cached
 * string is null or empty, builds a fresh model, and later calls only re-read the changeable store
 * values and re-encode when one of them differs. updateUserInfo pushes profile values from a
 * VUserDevice into the cached model and re-encodes, but only once a model exists.
 */
package com.yd.make.mi.request.head

import android.os.Build
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.bytedance.applog.AppLog
import com.ut.device.UTDevice
import com.yd.make.mi.model.VUserDevice
import com.yd.make.mi.request.model.HeadUser

import app.click.context.AppContext
import app.account.AccountService
import app.ad.source.handler.BaseInfoProvider
import app.user.handler.HeadEncoder
import app.user.data.UserDataStore

class AppMpaasHeadUtils {
    companion object {
        /**
         * Cached model shared by all three public paths; it is null until getMpaasBaseHead first
         * builds it, and updateUserInfo does nothing while it is null.
         */
        private var currentModel: HeadUser? = null
        /**
         * Encoded form of currentModel handed to callers; a null or empty value makes
         * getMpaasBaseHead rebuild the whole model on its next call instead of diffing it.
         */
        private var currentHeadValue: String? = null

        /**
         * Reads every field from UserDataStore, AppContext, AccountService and Build; it is used
         * only for a full build, while later refreshes go through isOldModelChange, which re-reads
         * just a subset.
         */
        private fun getAppHeadUser(): HeadUser {
            val user = HeadUser()
            val brand = Build.BRAND
            val name = UserDataStore.getNickName()
            val channel = AppContext.getChannel(AppContext.context)
            val imei = AppContext.getImei(AppContext.context)
            val img = UserDataStore.getUserHeadUrl()
            val ipStr = UserDataStore.getIp()
            val mac = AccountService.getMacAddress(AppContext.context)
            val version = AppContext.getVersionName(AppContext.context)
            val openId = UserDataStore.getOpenId()
            val unionId = UserDataStore.getUnionId()
            val userId = UserDataStore.getUserId()
            val oaid = UserDataStore.getOaid()
            val vaid = UserDataStore.getVaid()
            val aaid = UserDataStore.getAaid()
            val androidId = AppContext.getAndroidId(AppContext.context)
            val thirdId = UserDataStore.getThirdId()
            val registTime = AppContext.getRegisterTime()
            val smid = UserDataStore.getSmid()
            val phoneType = Build.MODEL
            val phoneOs = Build.VERSION.RELEASE
            val sim = AppContext.getSim(AppContext.context)
            // Device id falls back in order: oaid, then smid, then UTDevice utdid, then
            // AppLog.getDid(). The first non-empty value wins.
            var akDeviceId = UserDataStore.getOaid()
            if (TextUtils.isEmpty(akDeviceId)) {
                akDeviceId = UserDataStore.getSmid()
                if (TextUtils.isEmpty(akDeviceId)) {
                    akDeviceId = UTDevice.getUtdid(AppContext.context)
                    if (TextUtils.isEmpty(akDeviceId)) {
                        // 使用火山引擎作为保底
                        akDeviceId = AppLog.getDid()
                    }
                }
            }
            // Values are assigned as read here, including userId and thirdId, whereas
            // isOldModelChange skips a userId of -1 and a thirdId of "-1".
            user.userId = userId
            user.name = name
            user.img = img
            user.openId = openId
            user.unionId = unionId
            user.ip = ipStr
            user.version = version
            user.oaid = oaid
            // serial comes from a new BaseInfoProvider.createSecret() call; after this it is
            // regenerated only when thirdId or registerTime changes.
            user.serial = BaseInfoProvider.createSecret()
            user.thirdId = thirdId
            user.registerTime = registTime
            user.vaid = vaid
            user.aaid = aaid
            user.smid = smid
            user.deviceId = akDeviceId
            user.channel = channel
            // brand, mac, androidId, osvn, model, deOs and appId are never revisited by
            // isOldModelChange or updateUserInfo, so they keep these values until getMpaasBaseHead
            // rebuilds the model.
            user.brand = brand
            user.mac = mac
            user.imei = imei
            user.sim = sim
            user.androidId = androidId
            user.deOs = "Android"
            user.osvn = phoneOs
            user.model = phoneType
            // Fixed app id, set only here and carried unchanged through every later refresh.
            user.appId = "1040001"
            return user
        }

        // 用最新数据刷新缓存的头部模型，有变化时返回 true
        private fun isOldModelChange(): Boolean {
            // Each field is compared with a fresh read and overwritten on a difference; any single
            // difference sets isChange, and with no cached model the method returns false without
            // reading anything.
            var isChange = false
            if (currentModel != null) {
                val userId = UserDataStore.getUserId()
                // A stored userId of -1 is never written into the model here, so a previously
                // known id survives the store going back to -1.
                if (userId != -1L) {
                    if (currentModel?.userId == null || currentModel?.userId != userId) {
                        currentModel?.userId = userId
                        isChange = true
                    }
                }
                val name = UserDataStore.getNickName()
                if (!currentModel?.name.equals(name)) {
                    currentModel?.name = name
                    isChange = true
                }
                val img = UserDataStore.getUserHeadUrl()
                if (!currentModel?.img.equals(img)) {
                    currentModel?.img = img
                    isChange = true
                }
                val openId = UserDataStore.getOpenId()
                if (!currentModel?.openId.equals(openId)) {
                    currentModel?.openId = openId
                    isChange = true
                }
                val unionId = UserDataStore.getUnionId()
                if (!currentModel?.unionId.equals(unionId)) {
                    currentModel?.unionId = unionId
                    isChange = true
                }
                val ip = UserDataStore.getIp()
                if (!currentModel?.ip.equals(ip)) {
                    currentModel?.ip = ip
                    isChange = true
                }
                val version = AppContext.getVersionName(AppContext.context)
                if (!currentModel?.version.equals(version)) {
                    currentModel?.version = version
                    isChange = true
                }
                val oaid = UserDataStore.getOaid()
                if (!currentModel?.oaid.equals(oaid)) {
                    currentModel?.oaid = oaid
                    isChange = true
                }
                val vaid = UserDataStore.getVaid()
                if (!currentModel?.vaid.equals(vaid)) {
                    currentModel?.vaid = vaid
                    isChange = true
                }
                val aaid = UserDataStore.getAaid()
                if (!currentModel?.aaid.equals(aaid)) {
                    currentModel?.aaid = aaid
                    isChange = true
                }
                val smid = UserDataStore.getSmid()
                if (!currentModel?.smid.equals(smid)) {
                    currentModel?.smid = smid
                    isChange = true
                }
                val thirdId = UserDataStore.getThirdId()
                val registTime = AppContext.getRegisterTime()
                // thirdId, registerTime and serial move together: a thirdId of "-1" skips the
                // block, otherwise a difference in either value writes both and draws a new
                // serial, so an unchanged thirdId with a new registerTime still yields a new
                // serial.
                if (!"-1".equals(thirdId)) {
                    if (!currentModel?.thirdId.equals(thirdId) || currentModel?.registerTime != registTime) {
                        currentModel?.thirdId = thirdId
                        currentModel?.registerTime = registTime
                        currentModel?.serial = BaseInfoProvider.createSecret()
                        isChange = true
                    }
                }
                // Same fallback chain as getAppHeadUser, recomputed on every refresh: if the first
                // build had an empty oaid and smid "s1", deviceId was "s1", and once oaid later
                // reads "o1" the deviceId becomes "o1" and isChange is set.
                var akDeviceId = UserDataStore.getOaid()
                if (TextUtils.isEmpty(akDeviceId)) {
                    akDeviceId = UserDataStore.getSmid()
                    if (TextUtils.isEmpty(akDeviceId)) {
                        akDeviceId = UTDevice.getUtdid(AppContext.context)
                        if (TextUtils.isEmpty(akDeviceId)) {
                            // 使用火山引擎作为保底
                            akDeviceId = AppLog.getDid()
                        }
                    }
                }
                if (!currentModel?.deviceId.equals(akDeviceId)) {
                    currentModel?.deviceId = akDeviceId
                    isChange = true
                }
                // sim, imei and channel are refreshed only alongside some other change; a
                // difference in them alone never sets isChange, so it stays out of the header
                // until another field changes.
                if (isChange) {
                    val sim = AppContext.getSim(AppContext.context)
                    val imei = AppContext.getImei(AppContext.context)
                    val channel = AppContext.getChannel(AppContext.context)
                    currentModel?.sim = sim
                    currentModel?.imei = imei
                    currentModel?.channel = channel
                }
            }
            return isChange
        }

        // 返回编码后的请求头用户信息，必要时重新生成
        fun getMpaasBaseHead(): String? {
            // Fast path: with a cached model and a non-empty cached string, the model is diffed
            // against current values and re-encoded only when isOldModelChange reports a
            // difference; otherwise the cached string is returned without serializing.
            if (currentModel != null && !currentHeadValue.isNullOrEmpty()) {
                if (isOldModelChange()) {
                    var retStr = ""
                    val model = currentModel
                    if (model != null) {
                        try {
                            // If serialization throws, retStr stays empty in either catch branch,
                            // and that empty string is what gets passed to HeadEncoder.
                            retStr = JSON.toJSONString(model)
                        } catch (e1: Exception) {
                        } catch (e: Throwable) {
                            retStr = ""
                        }
                    }
                    // Whatever HeadEncoder returns becomes the cached value; if it is empty, the
                    // next call takes the rebuild branch below.
                    currentHeadValue = HeadEncoder.encode(retStr)
                }
            } else {
                // Slow path, taken on first use or when the cached string is null or empty: the
                // whole model is rebuilt, so values set earlier by updateUserInfo are replaced by
                // fresh reads.
                currentModel = getAppHeadUser()
                var retStr = ""
                val model = currentModel
                if (model != null) {
                    try {
                        retStr = JSON.toJSONString(model)
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        retStr = ""
                    }
                }
                currentHeadValue = HeadEncoder.encode(retStr)
            }
            return currentHeadValue
        }

        /**
         * Overwrites profile fields from a VUserDevice and re-encodes unconditionally, even if
         * nothing differs. It has no effect before getMpaasBaseHead has created the model, and the
         * next getMpaasBaseHead call may overwrite these values wherever the store reads differ,
         * except userId while the store holds -1 and thirdId and registerTime while the store
         * thirdId is "-1".
         */
        fun updateUserInfo(vModel: VUserDevice) {
            if (null != currentModel) {
                currentModel?.userId = vModel.userId
                currentModel?.unionId = vModel.unionId
                currentModel?.thirdId = vModel.thirdId
                // registerTime is converted with AppContext.toLongTime and later compared with
                // AppContext.getRegisterTime(), so a mismatch draws a new serial on the next
                // refresh when the store thirdId is not "-1".
                currentModel?.registerTime = AppContext.toLongTime(vModel.registerTime)
                currentModel?.name = vModel.name
                currentModel?.img = vModel.img
                // sim, imei and channel are re-read here as well, matching what isOldModelChange
                // does whenever it records a change.
                val sim = AppContext.getSim(AppContext.context)
                val imei = AppContext.getImei(AppContext.context)
                val channel = AppContext.getChannel(AppContext.context)
                currentModel?.sim = sim
                currentModel?.imei = imei
                currentModel?.channel = channel
                var retStr = ""
                val model = currentModel
                if (model != null) {
                    try {
                        retStr = JSON.toJSONString(model)
                    } catch (e1: Exception) {
                    } catch (e: Throwable) {
                        retStr = ""
                    }
                }
                currentHeadValue = HeadEncoder.encode(retStr)
            }
        }
    }
}
