/*
 * Builds the base info object used with ad-source requests. Device and app fields are filled once
 * into a cached static instance. User ID, OAID, signature and request time are rewritten on every
 * call. createSecret supplies the per-call signature from the register time, user ID, app code and
 * current time.
 */
package app.ad.source.handler;

import android.os.Build;

import com.alipay.mobile.common.utils.MD5Util;
import com.yd.make.mi.model.acs.base.KACSBaseInfo;

import app.click.context.AppContext;
import app.user.data.UserDataStore;

public class BaseInfoProvider {

    public static KACSBaseInfo baseInfo;

    public static KACSBaseInfo getBaseInfo() {

        String registerTime = String.valueOf(AppContext.getRegisterTime());
        String userId = String.valueOf(UserDataStore.getUserId());

        // Device and app fields are set only on the first call, so later changes to channel or
        // version are not picked up while the cached object exists.
        if (baseInfo == null) {
            baseInfo = new KACSBaseInfo();
            baseInfo.setChannel(AppContext.getChannel(AppContext.context));
            baseInfo.setDeVersion(AppContext.getDeVersion());
            baseInfo.setLv("-1");
            baseInfo.setAppCode("momomoney");
            baseInfo.setVc(String.valueOf(AppContext.getVersionCode(AppContext.context)));
            baseInfo.setAdSdk(217);
            baseInfo.setVn(AppContext.getVersionName(AppContext.context));
            baseInfo.setModel(Build.MODEL);
            baseInfo.setBrand(Build.BRAND);
            baseInfo.setAndroidId(AppContext.getAndroidId(AppContext.context));
        }
        // These fields are rewritten on every call, so each caller changes and receives the same
        // shared instance.
        baseInfo.setOaid(UserDataStore.getOaid());
        baseInfo.setSecret(createSecret());
        baseInfo.setUserId(userId);
        baseInfo.setRegisterTime(registerTime);
        baseInfo.setRequestTime(System.currentTimeMillis());

        return baseInfo;
    }

    /**
     * Example: register time 1000, user 42 and time 5000 give "100042momomoney5000", which is
     * uppercased to "100042MOMOMONEY5000" before hashing. The time is read here separately from
     * getBaseInfo's requestTime, so the two values can differ slightly.
     */
    public static String createSecret(){
        String registerTime = String.valueOf(AppContext.getRegisterTime());
        String userId = String.valueOf(UserDataStore.getUserId());
        long nowMills = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        // 拼接注册时间、用户ID、应用码和时间戳
        sb.append(registerTime).append(userId).append("momomoney").append(String.valueOf(nowMills));
        // MD5验签
        return MD5Util.encrypt(sb.toString().toUpperCase());
    }
}
