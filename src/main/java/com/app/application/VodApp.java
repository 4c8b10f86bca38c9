/*
 * Starts the app's process-wide services. onCreate sets up WebView storage, MMKV and the shared
 * context, then runs the SDK setup only if UserDataStore reports the agreement as accepted.
 * otherSDKInit stops outside the main process, loads the native library, registers the cold-start
 * callbacks and calls initUserAgreement, which starts each SDK in a fixed order. When the mPaaS
 * framework finishes, onMPaaSFrameworkInitFinished loads the remote config, caches the cash-out
 * JSON, adds the RPC interceptor and posts MpaasFinishEvent. Public static fields carry
 * process-wide flags and cached values.
 */
package com.app.application;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;

import cn.shuzilm.core.Main;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.quinoxless.QuinoxlessApplicationLike;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.volc.voddemo.ColdActivityLifecycleCallbacks;
import com.mpaas.configservice.adapter.api.MPConfigService;
import com.mpaas.hotpatch.adapter.api.MPHotpatch;
import com.tencent.mmkv.MMKV;
import com.umeng.UmInitConfig;
import com.yd.make.mi.event.MpaasFinishEvent;

import app.click.context.AppContext;
import app.device.OaidHelper;
import app.user.prefs.PreferenceCache;
import app.user.VodSdkManager;
import app.user.data.UserDataStore;
import app.net.api.client.RpcRequestInterceptor;
import app.tracking.AppLogHolder;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Keep
public class VodApp extends QuinoxlessApplicationLike {

    /**
     * Also used as the fallback process name in otherSDKInit when the lookup throws or finds no
     * entry for this pid.
     */
    public static String APP_NICK_NAME = "movideo";

    private static final String TAG = "VodApp";

    public static int appContentPage = -1;

    /**
     * Set from the APP_CASH_OUTS_JSON config only when that value is non-empty, so otherwise it
     * keeps its earlier value.
     */
    public static String CASH_OUTS_JSON_DESC = "";

    public static String EVERY_DAY_REWARD_JSON_DESC = "";

    public static long openTime = 0L;

    public static boolean isColdLaunch = true;

    public static boolean isAdOnClick = false;

    /**
     * Becomes true only when onIdsReady runs, and stays false if OaidHelper never delivers ids.
     */
    public static boolean isAppOAID = false;

    public static boolean tempCL = false;


    public static long APP_USER_ID = -1;

    /**
     * Creates the shared AppLog instance once per process, so later calls find
     * AppLogHolder.instance set and do nothing. Encryption is switched on before init, and the
     * unique user id is set only after init.
     */
    private void initHSRangersAppLog() {
        if (AppLogHolder.instance == null) {
            AppLogHolder.instance = AppLog.newInstance();
            InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", AppContext.getChannel(this));
            config.setUriConfig(0);
            config.setAutoTrackEnabled(false);
            config.setLogEnable(false);
            config.setImeiEnable(false);
            config.setMacEnable(true);
            config.setLanguage("zh-cn");
            config.setRegion("cn");
            IAppLogInstance logInstance = AppLogHolder.instance;
            if (logInstance != null) {
                logInstance.setEncryptAndCompress(true);
            }
            logInstance = AppLogHolder.instance;
            if (logInstance != null) {
                logInstance.init(this, config);
            }
            logInstance = AppLogHolder.instance;
            if (logInstance != null) {
                logInstance.setUserUniqueID(UserDataStore.getUniqueUserId());
            }
        }
    }

    /**
     * The listener, not this method, sets isAppOAID and stores OAID, VAID and AAID under fixed
     * PreferenceCache keys, so callers should not assume the ids exist as soon as initMAS returns.
     */
    private void initMAS() {
        OaidHelper oaidHelper = new OaidHelper(new OaidHelper.Listener() {
            @Override
            public void onIdsReady(IdSupplier idSupplier) {
                String oaid = idSupplier.getOAID();
                String vaid = idSupplier.getVAID();
                String aaid = idSupplier.getAAID();

                // All three go to the one store, where UserDataStore reads them back.
                VodApp.isAppOAID = true;

                // Store the device ids for later use
                PreferenceCache.getInstance().put("APP_DEVICE_OAID", oaid);
                PreferenceCache.getInstance().put("APP_DEVICE_VAID", vaid);
                PreferenceCache.getInstance().put("APP_DEVICE_AAID", aaid);
            }
        });

        oaidHelper.requestIds(this);
    }

    /**
     * Exceptions from Main.init are printed and swallowed, so the remaining steps of
     * initUserAgreement still run.
     */
    private void initSMID() {
        try {
            // 在合适的地方调用如下 Init 函数进行 SDK 初始化
            Main.init(this,"MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKwKzhQvmw4uEdiiFAueAVVcfXVckstVR0pHZR9vMiKpaIxCOFWK16EHGC1TTTHHf6IQ2qacgRBfxCntAlJmnTUCAwEAAQ==");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initUMeng(){
        UmInitConfig umInitConfig = new UmInitConfig();
        umInitConfig.UMinit(getApplicationContext());
    }

    /**
     * Only initSMID catches its own exceptions, so a throw from any later step skips every step
     * after it.
     */
    private void initUserAgreement() {
        initSMID();
        initUMeng();
        initHSRangersAppLog();
        initMAS();
        initVodSDK();
    }

    /**
     * Creates the shared VodSdkManager if it is absent, then calls init on every call, not only
     * the first.
     */
    private void initVodSDK() {
        VodSdkManager instance = VodSdkManager.instance;
        if (instance == null) {
            instance = new VodSdkManager();
            VodSdkManager.instance = instance;
        }
        instance.init();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 28 and later, each non-main process gets its own WebView data directory suffix,
        // because processes cannot share one directory. The suffix must be set before that process
        // uses any WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // MMKV must be initialized before any instance is used, so this runs ahead of the
        // agreement check and the SDK setup.
        MMKV.initialize(this);

        if(AppContext.context == null){
            AppContext.context = getApplicationContext();
        }
        if(UserDataStore.hasAcceptedAgreement()){
            otherSDKInit();//其他sdk初始化
        }
    }

    public void otherSDKInit() {
        String processName = null;
        // Falls back to the nick name when the current process is not listed
        String matchedName = APP_NICK_NAME;
        try {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            // A null list leaves processName null, which TextUtils.isEmpty treats as empty, so
            // setup goes on as if in the main process.
            if (runningAppProcesses == null) {
                processName = null;
            } else {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid == myPid) {
                            matchedName = info.processName;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                processName = matchedName;
            }
        } catch (Exception e) {
            // A failed lookup passes the check below only if APP_NICK_NAME equals the package
            // name.
            processName = APP_NICK_NAME;
        }
        // Only the main process initializes the SDKs
        if (!TextUtils.isEmpty(processName) && !processName.equals(getPackageName())){
            return;
        }

        // Loaded before initUserAgreement, so the library is in place when initMAS creates
        // OaidHelper.
        System.loadLibrary("msaoaidsec");

        registerActivityLifecycleCallbacks( new ColdActivityLifecycleCallbacks());
        initUserAgreement();

    }


    @Override
    public void onMPaaSFrameworkInitFinished() {
        // 用户逻辑初始化入口
        MPHotpatch.init();
        // The config is loaded right away, so the getConfig call below reads the loaded values.
        MPConfigService.loadConfigImmediately(0);
        // The cash page's options (a JSON array of VCashOut), kept for a start without the config.
        String cashOuts = MPConfigService.getConfig("APP_CASH_OUTS_JSON");
        // An empty or missing value leaves both the static field and the stored copy unchanged.
        if (!TextUtils.isEmpty(cashOuts)) {
            CASH_OUTS_JSON_DESC = cashOuts;
            PreferenceCache.getInstance().put("APP_CASH_OUTS_JSON", cashOuts);
        }
        LoggerFactory.getTraceLogger().info(TAG, getProcessName());
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        // The interceptor applies to RPC calls that carry the OperationType annotation.
        rpcService.addRpcInterceptor(OperationType.class, new RpcRequestInterceptor());
        // Posted last, so subscribers find the config cached and the interceptor already
        // registered.
        EventBus.getDefault().post(new MpaasFinishEvent());
    }
}
