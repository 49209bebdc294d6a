/*
 * Tracks MoPub SDK start-up in a process-wide singleton with two state fields, one for the SDK as
 * a whole and one for rewarded video. Each moves from STATE_UNINITIALIZED to STATE_INITIALIZING
 * when an init method starts and to STATE_INITIALIZED in the SDK completion callback. Both init
 * methods build a debug-logging SdkConfiguration from the given ad unit string. When
 * initialization finishes, each grants or revokes personal-data consent from the app's GDPR and
 * CCPA settings, then posts a MoPubSdkInitializedEvent on the default EventBus. Callers read
 * getSdkState or getRewardedVideoState, or subscribe to that event, to learn that initialization
 * is done.
 */
package com.renvozo.hwbusinesskit.mopub;

import android.app.Activity;
import android.content.Context;

import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.res.ANRTrace;

import org.greenrobot.eventbus.EventBus;

/**
 * @effect MoPub 的 SDK 初始化
 */

public class MoPubInitializer {

    /**
     * initRewardedVideo compares and assigns the raw values 0 and 1, which equal
     * STATE_UNINITIALIZED and STATE_INITIALIZING.
     */
    public static final int STATE_UNINITIALIZED = 0;
    public static final int STATE_INITIALIZING = 1;
    public static final int STATE_INITIALIZED = 2;

    /**
     * Created eagerly in the static initializer, so getInstance returns the same object on every
     * call without locking.
     */
    private static final MoPubInitializer INSTANCE;
    private int mState = STATE_UNINITIALIZED;
    /**
     * Kept apart from mState because initSdk never changes it; only the rewarded-video path moves
     * it forward.
     */
    private int mRewardedVideo = STATE_UNINITIALIZED;

    static {
        ANRTrace.e(61590);
        INSTANCE = new MoPubInitializer();
        ANRTrace.a(61590);
    }

    private MoPubInitializer() {
        // 私有构造方法，防止被实例化
    }

    public static MoPubInitializer getInstance() {
        ANRTrace.e(61583);
        MoPubInitializer moPubAdUtil = INSTANCE;
        ANRTrace.a(61583);
        return moPubAdUtil;
    }

    public int getRewardedVideoState() {
        ANRTrace.e(61585);
        int i = mRewardedVideo;
        ANRTrace.a(61585);
        return i;
    }

    public int getSdkState() {
        ANRTrace.e(61584);
        int i = mState;
        ANRTrace.a(61584);
        return i;
    }

    public void initRewardedVideo(Activity activity, String str) {
        ANRTrace.e(61587);
        // The instanceof test also rejects a null activity. The guard looks only at
        // mRewardedVideo, so this path still runs once even if initSdk has already started or
        // finished the SDK.
        if (mRewardedVideo == 0 && (activity instanceof Activity)) {
            mRewardedVideo = 1;
            // mState is moved to initializing as well, because this path starts its own SDK
            // initialization.
            mState = 1;

            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(str)
                    .withLogLevel(MoPubLog.LogLevel.DEBUG)
                    .build();

            MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {

                @Override
                public void onInitializationFinished() {
                    ANRTrace.e(61612);
                    PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
                    if (personalInformationManager != null) {
                        // Consent is granted only when both the GDPR agreement and the CCPA
                        // permission hold. For example, GDPR agreed but CCPA disallowed gives
                        // false, and consent is revoked.
                        boolean isAgreeCcpaProtocol = MTHWBusinessConfig.isAgreeGDPRProtocol() && MTHWBusinessConfig.isCCPAAllowed();
                        if (isAgreeCcpaProtocol) {
                            personalInformationManager.grantConsent();
                        } else {
                            personalInformationManager.revokeConsent();
                        }
                        TestLog.log("CCPA Mopub 激励视频是否开启隐私数据搜集：" + (isAgreeCcpaProtocol ? "开启" : "关闭"));
                    }

                    // The states are updated and the event is posted even when the consent manager
                    // is null, so waiters are released either way.
                    mState = STATE_INITIALIZED;
                    mRewardedVideo = STATE_INITIALIZED;
                    EventBus.getDefault().post(new MoPubInitializer.MoPubSdkInitializedEvent());
                    ANRTrace.a(61612);
                }
            });
        }
        ANRTrace.a(61587);
    }

    public void initSdk(Context context, String str) {
        ANRTrace.e(61586);
        // Only the first call does anything. Later calls, made while initializing or after
        // completion, return at once, and the string they pass is ignored.
        if (mState == STATE_UNINITIALIZED) {
            mState = STATE_INITIALIZING;

            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(str)
                    .withLogLevel(MoPubLog.LogLevel.DEBUG)
                    .build();

            MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {

                @Override
                public void onInitializationFinished() {
                    ANRTrace.e(61611);
                    PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
                    if (personalInformationManager != null) {
                        boolean isAgreeCcpaProtocol = MTHWBusinessConfig.isAgreeGDPRProtocol() && MTHWBusinessConfig.isCCPAAllowed();
                        if (isAgreeCcpaProtocol) {
                            personalInformationManager.grantConsent();
                        } else {
                            personalInformationManager.revokeConsent();
                        }
                        TestLog.log("CCPA Mopub是否开启隐私数据搜集：" + (isAgreeCcpaProtocol ? "开启" : "关闭"));
                    }

                    // Unlike the rewarded-video callback, this leaves mRewardedVideo unchanged, so
                    // getRewardedVideoState still reports uninitialized after initSdk alone.
                    mState = STATE_INITIALIZED;
                    EventBus.getDefault().post(new MoPubInitializer.MoPubSdkInitializedEvent());
                    ANRTrace.a(61611);
                }
            });
        }
        ANRTrace.a(61586);
    }

    /**
     * An empty marker that subscribers recognise by its type. Both init paths post it, so a
     * subscriber can receive it twice.
     */
    public static class MoPubSdkInitializedEvent {
    }
}
