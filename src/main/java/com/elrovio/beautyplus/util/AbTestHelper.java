/*
 * Answers whether A/B test codes are active for this install, keeping its state in static fields
 * shared by all callers. isEnabled and isAnyEnabled either match the code against a local channel
 * string, when test features are disabled and local config is in use, or ask ABTestingManager and
 * cache each per-code answer in switchCache. A positive remote answer refreshes spmEntries, the
 * list of code and count pairs parsed from the AB JSON. fetchAbTestItems and getEnabledCodes parse
 * the same kind of JSON for listing, and the switch checks run their ABTestingManager calls under
 * the class lock.
 */
package com.elrovio.beautyplus.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.AbTestConfig;
import com.elrovio.beautyplus.data.AbConfig;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.util.AppTools;
import com.elrovio.util.LocationUtils;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 美趣client sdk 实验调用封装
 */
public class AbTestHelper {

    /**
     * Always false; the context argument is not read.
     */
    public static boolean isAdEnabled(Context context) {
        ANRTrace.e(1883);
        ANRTrace.a(1883);
        return false;
    }

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * 本地AB配置
     */
    @Nullable
    private static String channelCode;

    /**
     * AB实验开关的本地缓存
     */
    @NonNull
    private static ConcurrentHashMap<Integer, Boolean> switchCache = new ConcurrentHashMap<>(16);

    /**
     * 本地维护的SPM实验code列表
     */
    @Nullable
    private static CopyOnWriteArrayList<com.renvozo.library.hwanalytics.spm.MeepoCode> spmEntries;

    /**
     * 拉取AB测试的配置
     *
     * @param context 上下文
     * @return ab配置
     */
    @Nullable
    public static List<AbConfig.AbCode> fetchAbTestItems(Context context) {
        ANRTrace.e(1886);
        // Returns null when the manager yields empty or null JSON; otherwise the codes parsed by
        // Gson into AbConfig.
        String json = ABTestingManager.getABTestCodes(context);
        if (!TextUtils.isEmpty(json)) {
            AbConfig abConfig = (AbConfig) com.renvozo.webview.utils.GsonUtils.fromJson6(json, AbConfig.class);
            List<AbConfig.AbCode> codes = abConfig.getAbCodes();
            ANRTrace.a(1886);
            return codes;
        }
        ANRTrace.a(1886);
        return null;
    }

    /**
     * 获取广告排查AB实验组
     *
     * @return code
     */
    public static int getAdCheckGroupCode() {
        ANRTrace.e(1890);
        // Returns -1 when LocationUtils.isIndia is false. Otherwise it returns the first code, in
        // the group's enum order, that isEnabled reports active, or -1 if none is.
        if (!LocationUtils.isIndia(BaseApplication.getApplication())) {
            ANRTrace.a(1890);
            return -1;
        }
        // The group is looked up by this fixed name, and the enum's grouping decides which codes
        // are tried and in what order.
        List<ABTestDataEnum> abTestDataEnums =
                ABTestDataEnum.findABTestByGroupName("\u5e7f\u544a\u6392\u67e5");
        for (ABTestDataEnum item : abTestDataEnums) {
            if (isEnabled(item.getCode())) {
                int code = item.getCode();
                ANRTrace.a(1890);
                return code;
            }
        }
        ANRTrace.a(1890);
        return -1;
    }

    private static String getChannelCode(Context context) {
        ANRTrace.e(1881);
        // Loaded lazily once. While getLocalConfig returns null it is retried on each call, and
        // initChannel overwrites it unconditionally.
        if (channelCode == null) {
            channelCode = AbTestConfig.getLocalConfig(context);
        }
        String str = channelCode;
        ANRTrace.a(1881);
        return str;
    }

    /**
     * 获取AB json 配置中的实验code列表
     */
    public static List<com.renvozo.library.hwanalytics.spm.MeepoCode> getSpmEntries() {
        ANRTrace.e(1887);
        //如果spmEntries为空 则重新拉取
        if (spmEntries == null) {
            cacheSpmEntries(AppContext.getContext());
        }
        CopyOnWriteArrayList<com.renvozo.library.hwanalytics.spm.MeepoCode> meepoCodes = spmEntries;
        ANRTrace.a(1887);
        return meepoCodes;
    }

    public static boolean isDebugMode() {
        ANRTrace.e(1888);
        ANRTrace.a(1888);
        return false;
    }

    public static boolean isBetaEnabled() {
        ANRTrace.e(1889);
        ANRTrace.a(1889);
        return false;
    }

    // --------------------------------------------------------------------------------------

    @NonNull
    public static ArrayList<String> getEnabledCodes() {
        ANRTrace.e(1891);
        // A fresh list on each call. Only codes that ABTestDataEnum knows are kept, as decimal
        // strings in JSON order. Absent or empty JSON gives an empty list, never null.
        ArrayList<String> abTestCodeList = new ArrayList<>();
        List<AbConfig.AbCode> abCodes = fetchAbTestItems(AppContext.getContext());
        if (abCodes != null && !abCodes.isEmpty()) {
            for (AbConfig.AbCode abCode : abCodes) {
                ABTestDataEnum abTestDataEnum =
                        ABTestDataEnum.findAbTextByCode(abCode.getCode());
                if (abTestDataEnum != null) {
                    abTestCodeList.add(String.valueOf(abTestDataEnum.getCode()));
                }
            }
        }
        ANRTrace.a(1891);
        return abTestCodeList;
    }

    // --------------------------------------------------------------------------------------
    // AB 实验判定
    //

    /**
     * 判断AB实验是否开启
     *
     * @param code 实验code
     * @return true 表示实验开启
     */
    public static boolean isEnabled(int code) {
        ANRTrace.e(1876);
        // Delegates with the application context and isAlwaysRead false, so a cached answer is
        // reused when present.
        boolean enabled = isEnabled(BaseApplication.getApplication(), code);
        ANRTrace.a(1876);
        return enabled;
    }

    public static boolean isEnabled(Context context, int code) {
        ANRTrace.e(1877);
        boolean enabledInternal = isEnabledInternal(context, code, false);
        ANRTrace.a(1877);
        return enabledInternal;
    }

    /**
     * A null context gives false, as does any exception on either path. Local mode matches by
     * substring: with channel string "1200,1300", code 120 counts as present because "120" occurs
     * in "1200".
     */
    public static boolean isEnabledInternal(
            Context context, int code, boolean isAlwaysRead) {
        ANRTrace.e(1878);
        if (context == null) {
            ANRTrace.a(1878);
            return false;
        }
        try {
            // 使用本地配置时，判断配置中是否包含该code
            if (AppTools.isTestFeatureDisabled() && AbTestConfig.isUseLocal(context)) {
                // Local mode needs both test features disabled and local config selected; the
                // remote switch and switchCache are not consulted then.
                String channelCode = getChannelCode(context);
                boolean isCodeExists = false;
                if (!TextUtils.isEmpty(channelCode)) {
                    isCodeExists = channelCode.contains(String.valueOf(code));
                }
                ANRTrace.a(1878);
                return isCodeExists;
            } else {
                // Passing isAlwaysRead lets checkSingleSwitch answer from switchCache when it is
                // false.
                boolean singleState = AbTestHelper.checkSingleSwitch(context, code, isAlwaysRead);
                ANRTrace.a(1878);
                return singleState;
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
            ANRTrace.a(1878);
            return false;
        }
    }

    /**
     * 确定AB实验组是否生效
     *
     * @param firstCode  实验code
     * @param secondCode 实验code
     */
    public static boolean isAnyEnabled(Context context, int firstCode, int secondCode) {
        // A true result means firstCode specifically. Local mode only looks for firstCode, and the
        // remote path returns true only when checkSwitch's hit equals firstCode. For codes {10,
        // 20} with 10 off and 20 on, the hit is 20 and the result is false.
        ANRTrace.e(1884);
        if (context == null) {
            ANRTrace.a(1884);
            return false;
        }
        try {
            if (AbTestConfig.isUseLocal(context) && AppTools.isTestFeatureDisabled()) {
                String channelCode = getChannelCode(context);
                boolean isCodeExists = false;
                if (!TextUtils.isEmpty(channelCode)) {
                    isCodeExists = channelCode.contains(String.valueOf(firstCode));
                }
                ANRTrace.a(1884);
                return isCodeExists;
            } else {
                int resultCode = checkSwitch(context, new int[]{firstCode, secondCode}, false);
                ANRTrace.a(1884);
                return resultCode == firstCode;
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
            ANRTrace.a(1884);
            return false;
        }
    }

    /**
     * 判定实验组是否可用
     *
     * @param context    上下文
     * @param testCodes  待测试的实验组codes
     * @param isAlwaysRead 总是读取远程
     * @return 命中的实验组code，未命中返回-1
     */
    private static int checkSwitch(
            Context context, int[] testCodes, boolean isAlwaysRead) {
        ANRTrace.e(1880);
        // Cached path: codes are tried in array order and the first one that is on wins. A cached
        // false moves on to the next code, while an uncached code is queried, stored and, when on,
        // triggers an SPM refresh. Returns -1 if none is on.
        if (!isAlwaysRead) {
            for (int code : testCodes) {
                Boolean flag = switchCache.get(code);
                if (flag != null) {
                    if (flag) {
                        ANRTrace.a(1880);
                        return code;
                    }
                } else {
                    // Only the manager call is under the class lock; switchCache itself is a
                    // ConcurrentHashMap written outside it.
                    synchronized (AbTestHelper.class) {
                        flag = ABTestingManager.isInABTesting(context,
                                code,
                                !isAlwaysRead);
                    }
                    switchCache.put(code, flag);
                    if (flag) {
                        cacheSpmEntries(context);
                        ANRTrace.a(1880);
                        return code;
                    }
                }
            }
            ANRTrace.a(1880);
            return -1;
        } else {
            // Uncached path: the manager picks the hit with -1 as its default, SPM entries refresh
            // only for a positive result, and switchCache is not written.
            int testIndex;
            synchronized (AbTestHelper.class) {
                testIndex = ABTestingManager.getEnteredCode(context, testCodes, -1, !isAlwaysRead);
            }
            if (testIndex > 0) {
                cacheSpmEntries(context);
            }
            ANRTrace.a(1880);
            return testIndex;
        }
    }

    /**
     * 判定AB实验组是否生效
     *
     * @param code       实验code
     * @param isAlwaysRead 总是读取远程
     */
    private static boolean checkSingleSwitch(Context context,
                                             int code, boolean isAlwaysRead) {
        ANRTrace.e(1879);
        // A cached answer, true or false, is returned without asking the manager again, unless a
        // later isAlwaysRead call overwrites it.
        if (!isAlwaysRead) {
            Boolean flag = switchCache.get(code);
            if (flag != null) {
                ANRTrace.a(1879);
                return flag;
            } else {

                synchronized (AbTestHelper.class) {
                    flag = ABTestingManager.isInABTesting(context,
                            code,
                            !isAlwaysRead);
                }

                // SPM entries refresh only when the code is on, and this happens before the answer
                // is cached.
                if (flag) {
                    cacheSpmEntries(context);
                }
                switchCache.put(code, flag);
                ANRTrace.a(1879);
                return flag;
            }
        } else {
            // Forced read: always queries the manager, then stores the answer so later cached
            // reads see it.
            boolean result;
            synchronized (AbTestHelper.class) {
                result = ABTestingManager.isInABTesting(context,
                        code,
                        !isAlwaysRead);
            }

            if (result) {
                cacheSpmEntries(context);
            }
            switchCache.put(code, result);
            ANRTrace.a(1879);
            return result;
        }
    }

    /**
     * Unlike getChannelCode, reloads the local config even when it is already set; a null context
     * leaves channelCode unchanged.
     */
    public static void initChannel(Context context) {
        ANRTrace.e(1882);
        if (context == null) {
            ANRTrace.a(1882);
            return;
        }
        channelCode = AbTestConfig.getLocalConfig(context);
        ANRTrace.a(1882);
    }

    /**
     * 维护一个AB实验组列表
     *
     * @param context context
     */
    private static void cacheSpmEntries(Context context) {
        ANRTrace.e(1885);
        // Rebuilds the list from freshly fetched JSON, and the field is replaced only after the
        // new list is filled. Empty or missing codes leave the previous list in place.
        List<AbConfig.AbCode> abCodes = null;
        String str =
                ABTestingManager.getABTestingCode(context, true, false);
        if (!TextUtils.isEmpty(str)) {
            AbConfig abConfig = (AbConfig) com.renvozo.webview.utils.GsonUtils.fromJson6(str, AbConfig.class);
            abCodes = abConfig.getAbCodes();
        }
        if (abCodes == null || abCodes.isEmpty()) {
            ANRTrace.a(1885);
            return;
        }
        CopyOnWriteArrayList<com.renvozo.library.hwanalytics.spm.MeepoCode> tempMeepoCodes = new CopyOnWriteArrayList<>();
        for (int i = 0; i < abCodes.size(); i++) {
            AbConfig.AbCode abCode = abCodes.get(i);
            // Each AbCode becomes a MeepoCode of its code and count, keeping JSON order.
            tempMeepoCodes.add(new com.renvozo.library.hwanalytics.spm.MeepoCode(abCode.getCode(), abCode.getCount()));
        }
        spmEntries = tempMeepoCodes;
        ANRTrace.a(1885);
    }

}
