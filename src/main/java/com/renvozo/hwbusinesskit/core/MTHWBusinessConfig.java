/*
 * Holds the ad kit's runtime settings. Most of them live in static fields shared by the whole
 * process, while the Firebase defaults, channel, Google-service flag and AdChoices placement map
 * live on the instance. Builder collects values, and build() creates an instance and also writes
 * its static values through the static setters. Each build therefore replaces the global settings
 * it covers. It leaves GAID, the ad-tracking limit, equipment type, hot startup, CCPA and
 * Wi-Fi-only at their static defaults or their last directly set values. Static getters read the
 * shared fields without an instance, so before any build they return the defaults from the static
 * initializer.
 */
package com.renvozo.hwbusinesskit.core;

import android.os.Build;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.statistics.IHwbAnalyticsAgent;
import com.renvozo.hwbusinesskit.core.utils.AdSlotFilter;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置类
 *
 */
public class MTHWBusinessConfig {
    /**
     * Shared by the static initializer and Builder, so a config built without setLanguage still
     * reports this language.
     */
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * 是否开启调试模式
     */
    private static boolean mIsDebug;

    /**
     * 是否可以使用真实的广告ID
     */
    private static boolean mIsUseFormalAdId;

    /**
     * GAID
     */
    private static String mGaid;

    /**
     * 是否限制广告跟踪
     */
    private static boolean mIsLimitAdTrackingEnabled;

    /**
     * 平台App Key
     */
    private static Map<String, String> mPlatformAppKeys;

    /**
     * 广告位对应的布局ID
     */
    private static Map<String, Integer> mADLayoutIds;

    /**
     * 自定义事件分析接口
     */
    private static IHwbAnalyticsAgent mHwbAnalyticsAgent;

    /**
     * 系统语言
     */
    private static String mLanguage;

    /**
     * 地理位置国码
     */
    private static String mCountryCode;

    /**
     * 用户性别，默认为"f"
     */
    private static String mUserGender;

    /**
     * 设备类型，默认为0
     */
    private static int mEquipmentType;

    /**
     * 是否开启热启动
     */
    private static boolean mIsEnableHotStartup;

    /**
     * 是否同意了Gdpr协议
     */
    private static boolean mAgreeGDPRProtocol;

    /**
     * 是否允许了CCPA
     */
    private static boolean mCCPAAgree;

    /**
     * 只在WIFI环境下才显示广告
     */
    private static boolean mWifiOnly;

    /**
     * Firebase 默认配置(国际版)
     */
    private int mFirebaseDefaultConfig;

    /**
     * Firebase 默认配置(国内版)
     */
    private int mFirebaseDefaultConfigCn;

    /**
     * 渠道
     */
    private String mChannel;

    /**
     * Google服务是否可用
     */
    private boolean mIsGoogleServiceAvailable = true;

    /**
     * 广告位过滤器
     */
    private static AdSlotFilter mAdSlotFilter;

    /**
     * Google AdChoices 图标位置
     */
    private Map<String, Integer> mGoogleAdChoicesPlacementMap;

    static {
        // Sets the process-wide defaults when the class loads. build() later overwrites only some
        // of them, so mWifiOnly, mGaid, mIsLimitAdTrackingEnabled, mEquipmentType,
        // mIsEnableHotStartup and mCCPAAgree keep these values unless their own static setters are
        // called.
        ANRTrace.e(60692);
        mWifiOnly = false;
        mIsDebug = false;
        mIsUseFormalAdId = false;
        mGaid = "";
        mIsLimitAdTrackingEnabled = false;
        mLanguage = DEFAULT_LANGUAGE;
        mCountryCode = "";
        mUserGender = "f";
        mEquipmentType = 0;
        mIsEnableHotStartup = true;
        // GDPR consent starts false while CCPA starts true, so a host that never sets either
        // reports CCPA as allowed but GDPR as not agreed.
        mAgreeGDPRProtocol = false;
        mCCPAAgree = true;
        ANRTrace.a(60692);
    }

    /**
     * This value is stored on the instance, not statically, so it can only be read from the object
     * returned by build(); a fresh instance made any other way reads 0.
     */
    public int getFirebaseDefaultConfig() {
        ANRTrace.e(60664);
        int firebaseDefaultConfig = mFirebaseDefaultConfig;
        ANRTrace.a(60664);
        return firebaseDefaultConfig;
    }

    public void setFirebaseDefaultConfig(int firebaseDefaultConfig) {
        ANRTrace.e(60665);
        this.mFirebaseDefaultConfig = firebaseDefaultConfig;
        ANRTrace.a(60665);
    }

    public int getFirebaseDefaultConfigCn() {
        ANRTrace.e(60666);
        int firebaseDefaultConfigCn = mFirebaseDefaultConfigCn;
        ANRTrace.a(60666);
        return firebaseDefaultConfigCn;
    }

    public void setFirebaseDefaultConfigCn(int firebaseDefaultConfigCn) {
        ANRTrace.e(60667);
        this.mFirebaseDefaultConfigCn = firebaseDefaultConfigCn;
        ANRTrace.a(60667);
    }

    /**
     * Stored statically, so the filter from the most recent call applies to the whole process.
     * build() passes the builder's filter even when it is null, which clears a filter set earlier.
     */
    public static void setAdSlotFilter(AdSlotFilter adSlotFilter){
        ANRTrace.e(60668);
        mAdSlotFilter = adSlotFilter;
        ANRTrace.a(60668);
    }

    public static AdSlotFilter getAdSlotFilter() {
        ANRTrace.e(60669);
        AdSlotFilter adSlotFilter = mAdSlotFilter;
        ANRTrace.a(60669);
        return adSlotFilter;
    }

    public static boolean isDebug() {
        ANRTrace.e(60649);
        boolean isDebug = mIsDebug;
        ANRTrace.a(60649);
        return isDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        ANRTrace.e(60648);
        MTHWBusinessConfig.mIsDebug = isDebug;
        ANRTrace.a(60648);
    }

    public static boolean isUseFormalAdId() {
        ANRTrace.e(60651);
        boolean isUseFormalAdId = mIsUseFormalAdId;
        ANRTrace.a(60651);
        return isUseFormalAdId;
    }

    public static void setIsUseFormalAdId(boolean isUseFormalAdId) {
        ANRTrace.e(60650);
        MTHWBusinessConfig.mIsUseFormalAdId = isUseFormalAdId;
        ANRTrace.a(60650);
    }

    /**
     * Returns null when platform is empty, when no key map was configured, or when the platform is
     * absent. For example, with keys {"a": "k1"}, "a" gives "k1" and "b" gives null.
     */
    public static String getPlatformAppKey(String platform) {
        ANRTrace.e(60685);
        if (!TextUtils.isEmpty(platform) && null != mPlatformAppKeys && !mPlatformAppKeys.isEmpty()
                && mPlatformAppKeys.containsKey(platform)) {
            String appKey = mPlatformAppKeys.get(platform);
            ANRTrace.a(60685);
            return appKey;
        }
        ANRTrace.a(60685);
        return null;
    }

    /**
     * Returns the stored map reference itself, which build() sets to the builder's map, or null if
     * the builder received no keys.
     */
    public static Map<String, String> getPlatformAppKeys() {
        ANRTrace.e(60684);
        Map<String, String> platformAppKeys = mPlatformAppKeys;
        ANRTrace.a(60684);
        return platformAppKeys;
    }

    public static void setPlatformAppKeys(Map<String, String> platformAppKeys) {
        ANRTrace.e(60683);
        MTHWBusinessConfig.mPlatformAppKeys = platformAppKeys;
        ANRTrace.a(60683);
    }

    /**
     * Uses -1 to mean "no layout configured" for an empty code, a null or empty map, or a missing
     * code. For example, with {"x": 5}, "x" gives 5 and "y" gives -1.
     */
    public static int getAdLayoutId(String modCode) {
        ANRTrace.e(60682);
        if (!TextUtils.isEmpty(modCode) && null != mADLayoutIds && !mADLayoutIds.isEmpty() && mADLayoutIds.containsKey(modCode)) {
            // The stored Integer is auto-unboxed to int here.
            int layoutId = mADLayoutIds.get(modCode);
            ANRTrace.a(60682);
            return layoutId;
        }
        ANRTrace.a(60682);
        return -1;
    }

    /**
     * Returns the stored map reference, or null when build() ran without any setAdLayout call.
     */
    public static Map<String, Integer> getAdLayoutIds() {
        ANRTrace.e(60681);
        Map<String, Integer> adLayoutIds = mADLayoutIds;
        ANRTrace.a(60681);
        return adLayoutIds;
    }

    public static void setAdLayoutIds(Map<String, Integer> adLayoutIds) {
        ANRTrace.e(60680);
        MTHWBusinessConfig.mADLayoutIds = adLayoutIds;
        ANRTrace.a(60680);
    }

    /**
     * Static, so one agent serves the whole process; build() overwrites it with the builder's
     * agent, or with null if none was given.
     */
    public static void setHwbAnalyticsAgent(IHwbAnalyticsAgent hwbAnalyticsAgent) {
        ANRTrace.e(60686);
        mHwbAnalyticsAgent = hwbAnalyticsAgent;
        ANRTrace.a(60686);
    }

    public static IHwbAnalyticsAgent getHwbAnalyticsAgent() {
        ANRTrace.e(60687);
        IHwbAnalyticsAgent hwbAnalyticsAgent = mHwbAnalyticsAgent;
        ANRTrace.a(60687);
        return hwbAnalyticsAgent;
    }

    /**
     * Returns "en" until setLanguage or build() changes it.
     */
    public static String getLanguage() {
        ANRTrace.e(60652);
        String language = mLanguage;
        ANRTrace.a(60652);
        return language;
    }

    public static void setLanguage(String language) {
        ANRTrace.e(60653);
        mLanguage = language;
        ANRTrace.a(60653);
    }

    /**
     * An empty string until a country code is set, both here and in Builder.
     */
    public static String getCountryCode() {
        ANRTrace.e(60654);
        String countryCode = mCountryCode;
        ANRTrace.a(60654);
        return countryCode;
    }

    public static void setCountryCode(String countryCode) {
        ANRTrace.e(60655);
        mCountryCode = countryCode;
        ANRTrace.a(60655);
    }

    /**
     * False unless the static setter is called; build() never changes it.
     */
    public static boolean isIsLimitAdTrackingEnabled() {
        ANRTrace.e(60656);
        boolean isLimitAdTrackingEnabled = mIsLimitAdTrackingEnabled;
        ANRTrace.a(60656);
        return isLimitAdTrackingEnabled;
    }

    public static void setIsLimitAdTrackingEnabled(boolean isLimitAdTrackingEnabled) {
        ANRTrace.e(60657);
        MTHWBusinessConfig.mIsLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
        ANRTrace.a(60657);
    }

    /**
     * build() always writes the builder's gender, which is "f" unless Builder.setUserGender was
     * called.
     */
    public static String getUserGender() {
        ANRTrace.e(60658);
        String userGender = mUserGender;
        ANRTrace.a(60658);
        return userGender;
    }

    public static void setUserGender(String userGender) {
        ANRTrace.e(60659);
        MTHWBusinessConfig.mUserGender = userGender;
        ANRTrace.a(60659);
    }

    /**
     * Only the static setter changes this; it stays 0 from the static initializer otherwise.
     */
    public static int getEquipmentType() {
        ANRTrace.e(60660);
        int equipmentType = mEquipmentType;
        ANRTrace.a(60660);
        return equipmentType;
    }

    public static void setEquipmentType(int equipmentType) {
        ANRTrace.e(60661);
        MTHWBusinessConfig.mEquipmentType = equipmentType;
        ANRTrace.a(60661);
    }

    public static boolean isEnableHotStartup() {
        ANRTrace.e(60662);
        boolean isEnableHotStartup = mIsEnableHotStartup;
        ANRTrace.a(60662);
        return isEnableHotStartup;
    }

    public static void setIsEnableHotStartup(boolean isEnableHotStartup) {
        ANRTrace.e(60663);
        MTHWBusinessConfig.mIsEnableHotStartup = isEnableHotStartup;
        ANRTrace.a(60663);
    }

    /**
     * An empty string until setGaid is called; build() does not touch the GAID.
     */
    public static String getGaid() {
        ANRTrace.e(60670);
        String gaid = mGaid;
        ANRTrace.a(60670);
        return gaid;
    }

    public static void setGaid(String gaid) {
        ANRTrace.e(60671);
        MTHWBusinessConfig.mGaid = gaid;
        ANRTrace.a(60671);
    }

    /**
     * build() always writes the builder's flag, which defaults to false, so building without
     * setAgreeGDPRProtocol resets earlier consent to false.
     */
    public static boolean isAgreeGDPRProtocol() {
        ANRTrace.e(60689);
        boolean agreeGDPRProtocol = mAgreeGDPRProtocol;
        ANRTrace.a(60689);
        return agreeGDPRProtocol;
    }

    public static void setAgreeGDPRProtocol(boolean agreeGDPRProtocol) {
        ANRTrace.e(60688);
        MTHWBusinessConfig.mAgreeGDPRProtocol = agreeGDPRProtocol;
        ANRTrace.a(60688);
    }

    /**
     * False by default and changed only through setWifiOnly; build() leaves it alone.
     */
    public static boolean isWifiOnly() {
        ANRTrace.e(60674);
        boolean wifiOnly = mWifiOnly;
        ANRTrace.a(60674);
        return wifiOnly;
    }

    public static void setWifiOnly(boolean wifiOnly) {
        ANRTrace.e(60675);
        MTHWBusinessConfig.mWifiOnly = wifiOnly;
        ANRTrace.a(60675);
    }

    /**
     * Reads mCCPAAgree, which is true by default and changed only by setCCPAAgree; build() never
     * resets it.
     */
    public static boolean isCCPAAllowed(){
        ANRTrace.e(60691);
        boolean agree = mCCPAAgree;
        ANRTrace.a(60691);
        return agree;
    }

    public static void setCCPAAgree(boolean agree) {
        ANRTrace.e(60690);
        MTHWBusinessConfig.mCCPAAgree = agree;
        ANRTrace.a(60690);
    }

    /**
     * Null unless the builder's setChannel was called before build().
     */
    public String getChannel() {
        ANRTrace.e(60672);
        String channel = mChannel;
        ANRTrace.a(60672);
        return channel;
    }

    public void setChannel(String channel) {
        ANRTrace.e(60673);
        mChannel = channel;
        ANRTrace.a(60673);
    }

    /**
     * True by default; it is false only when the builder's isCheckGoogleServiceAvailable(true)
     * matched the device string.
     */
    public boolean isGoogleServiceAvailable(){
        ANRTrace.e(60678);
        boolean isGoogleServiceAvailable = mIsGoogleServiceAvailable;
        ANRTrace.a(60678);
        return isGoogleServiceAvailable;
    }

    public void setIsGoogleServiceAvailable(boolean mIsGoogleServiceAvailable) {
        ANRTrace.e(60679);
        this.mIsGoogleServiceAvailable = mIsGoogleServiceAvailable;
        ANRTrace.a(60679);
    }

    /**
     * Returns the map reference from the builder, or null when no placement map was given.
     */
    public Map<String, Integer> getGoogleAdChoicesPlacementMap() {
        ANRTrace.e(60676);
        Map<String, Integer> googleAdChoicesPlacementMap = mGoogleAdChoicesPlacementMap;
        ANRTrace.a(60676);
        return googleAdChoicesPlacementMap;
    }

    public void setGoogleAdChoicesPlacementMap(Map<String, Integer> googleAdChoicesPlacementMap) {
        ANRTrace.e(60677);
        this.mGoogleAdChoicesPlacementMap = googleAdChoicesPlacementMap;
        ANRTrace.a(60677);
    }

    /**
     * @see MTHWBusinessConfig
     */
    public static class Builder {
        /**
         * These defaults match the static initializer for debug, formal ad id, gender, country
         * code and language, so build() without their setters restores those values.
         */
        private boolean isDebug = false;
        private boolean isUseFormalAdId = false;
        private String userGender = "f";
        private String countryCode = "";
        private String language = DEFAULT_LANGUAGE;
        /**
         * Fields left unset stay 0, null or false and are passed as such by build(), overwriting
         * any earlier static values they map to.
         */
        private int firebaseDefaultConfig;
        private int firebaseDefaultConfigCn;
        private String channel;
        private Map<String, Integer> googleAdChoicesPlacementMap;
        private Map<String, Integer> adLayoutIds;
        private Map<String, String> platformAppKeys;
        private boolean agreeGDPRProtocol;
        private AdSlotFilter adSlotFilter;
        private boolean isGoogleServiceAvailable = true;
        private IHwbAnalyticsAgent analyticsAgent;

        public Builder() {
        }

        /**
         * Stored as countryCode, which build() writes to the static country code read by
         * getCountryCode().
         */
        public Builder setLocationCountryCode(String countryCode) {
            ANRTrace.e(61268);
            this.countryCode = countryCode;
            ANRTrace.a(61268);
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            ANRTrace.e(61266);
            this.isDebug = isDebug;
            ANRTrace.a(61266);
            return this;
        }

        public Builder isUseFormalAdId(boolean isUseFormalAdId) {
            ANRTrace.e(61267);
            this.isUseFormalAdId = isUseFormalAdId;
            ANRTrace.a(61267);
            return this;
        }

        public Builder setFirebaseDefaultConfig(int firebaseDefaultConfig) {
            ANRTrace.e(61269);
            this.firebaseDefaultConfig = firebaseDefaultConfig;
            ANRTrace.a(61269);
            return this;
        }

        public Builder setFirebaseDefaultConfigCn(int firebaseDefaultConfigCn) {
            ANRTrace.e(61270);
            this.firebaseDefaultConfigCn = firebaseDefaultConfigCn;
            ANRTrace.a(61270);
            return this;
        }

        public Builder setLanguage(String language) {
            ANRTrace.e(61271);
            this.language = language;
            ANRTrace.a(61271);
            return this;
        }

        public Builder setUserGender(String userGender) {
            ANRTrace.e(61273);
            this.userGender = userGender;
            ANRTrace.a(61273);
            return this;
        }

        public Builder setChannel(String channel) {
            ANRTrace.e(61272);
            this.channel = channel;
            ANRTrace.a(61272);
            return this;
        }

        public Builder setGoogleAdChoicesPlacement(Map<String, Integer> googleAdChoicesPlacementMap) {
            ANRTrace.e(61275);
            this.googleAdChoicesPlacementMap = googleAdChoicesPlacementMap;
            ANRTrace.a(61275);
            return this;
        }

        /**
         * Adds one slot-to-layout mapping and creates the map on first use. An empty code is
         * ignored. Repeating a code keeps the last id: setAdLayout("a", 1) then setAdLayout("a",
         * 2) leaves {"a": 2}.
         */
        public Builder setAdLayout(String code, int resId) {
            ANRTrace.e(61276);
            if (TextUtils.isEmpty(code)) {
                ANRTrace.a(61276);
                return this;
            }

            if (null == adLayoutIds) {
                adLayoutIds = new HashMap<>();
            }

            adLayoutIds.put(code, resId);
            ANRTrace.a(61276);
            return this;
        }

        /**
         * Merges the given map into the builder's map, and entries in the argument override the
         * same codes. Null or empty input is ignored, so this cannot clear earlier entries.
         */
        public Builder setAdLayout(Map<String, Integer> adLayoutIds) {
            ANRTrace.e(61276);
            if (null == adLayoutIds || adLayoutIds.isEmpty()) {
                ANRTrace.a(61276);
                return this;
            }

            if (null == this.adLayoutIds) {
                this.adLayoutIds = new HashMap<>();
            }

            this.adLayoutIds.putAll(adLayoutIds);
            ANRTrace.a(61276);
            return this;
        }

        /**
         * Both platform and key must be non-empty; otherwise the pair is dropped silently and the
         * builder is returned unchanged.
         */
        public Builder setPlatformAppKey(String platform, String appKey) {
            ANRTrace.e(61277);
            if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(appKey)) {
                ANRTrace.a(61277);
                return this;
            }

            if (null == platformAppKeys) {
                platformAppKeys = new HashMap<>();
            }

            platformAppKeys.put(platform, appKey);
            ANRTrace.a(61277);
            return this;
        }

        /**
         * Merges with putAll, the same way as setAdLayout(Map): null or empty input is ignored and
         * later keys replace earlier ones.
         */
        public Builder setPlatformAppKey(Map<String, String> platformAppKeys) {
            ANRTrace.e(61277);
            if (null == platformAppKeys || platformAppKeys.isEmpty()) {
                ANRTrace.a(61277);
                return this;
            }

            if (null == this.platformAppKeys) {
                this.platformAppKeys = new HashMap<>();
            }

            this.platformAppKeys.putAll(platformAppKeys);
            ANRTrace.a(61277);
            return this;
        }

        public Builder setHwbAnalyticsAgent(IHwbAnalyticsAgent hwbAnalyticsAgent) {
            ANRTrace.e(61278);
            this.analyticsAgent = hwbAnalyticsAgent;
            ANRTrace.a(61278);
            return this;
        }

        public Builder setAgreeGDPRProtocol(boolean isAgree) {
            ANRTrace.e(61279);
            this.agreeGDPRProtocol = isAgree;
            ANRTrace.a(61279);
            return this;
        }

        public Builder setAdSlotFilter(AdSlotFilter filter) {
            ANRTrace.e(61280);
            this.adSlotFilter = filter;
            ANRTrace.a(61280);
            return this;
        }

        /**
         * With check true, joins Build.MODEL and Build.PRODUCT, lowercases the result and marks
         * Google services unavailable when it contains a fixed substring. A later true call
         * recomputes the flag. With check false the previous value stays, default true, so a false
         * call never undoes an earlier result.
         */
        public Builder isCheckGoogleServiceAvailable(boolean check) {
            ANRTrace.e(61274);
            if (check) {
                String deviceName = Build.MODEL + Build.PRODUCT;
                if (!TextUtils.isEmpty(deviceName)) {
                    isGoogleServiceAvailable = !deviceName.toLowerCase().contains("oppo");
                }
            }
            ANRTrace.a(61274);
            return this;
        }

        /**
         * @return 配置
         */
        public MTHWBusinessConfig build() {
            // The returned object carries only the instance fields; everything else goes into
            // static fields. Two configs built one after another therefore share the static
            // settings of whichever was built last.
            ANRTrace.e(61281);
            MTHWBusinessConfig businessConfig = new MTHWBusinessConfig();

            setIsDebug(isDebug);
            setIsUseFormalAdId(isUseFormalAdId);
            MTHWBusinessConfig.setLanguage(language);
            setCountryCode(countryCode);
            MTHWBusinessConfig.setUserGender(userGender);
            businessConfig.setFirebaseDefaultConfig(firebaseDefaultConfig);
            businessConfig.setFirebaseDefaultConfigCn(firebaseDefaultConfigCn);
            businessConfig.setChannel(channel);
            businessConfig.setGoogleAdChoicesPlacementMap(googleAdChoicesPlacementMap);
            businessConfig.setIsGoogleServiceAvailable(isGoogleServiceAvailable);

            // These maps and the agent are passed as references, or as null. With null layouts
            // getAdLayoutId returns -1, and with null keys getPlatformAppKey returns null.
            MTHWBusinessConfig.setAdLayoutIds(adLayoutIds);
            MTHWBusinessConfig.setPlatformAppKeys(platformAppKeys);
            MTHWBusinessConfig.setHwbAnalyticsAgent(analyticsAgent);
            MTHWBusinessConfig.setAgreeGDPRProtocol(agreeGDPRProtocol);
            MTHWBusinessConfig.setAdSlotFilter(adSlotFilter);
            ANRTrace.a(61281);
            return businessConfig;
        }
    }

}
