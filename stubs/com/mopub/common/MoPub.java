/*
 * Stand-in for the MoPub SDK (com.mopub), an ad network that is not rebuilt here: the members the
 * app calls. The SDK initialises, but no ad ever loads: each load ends in its listener's failure
 * call with NO_FILL, on the main thread.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {
    private static final PersonalInfoManager PERSONAL_INFO = new PersonalInfoManager();

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationFinished();
                }
            });
        }
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return PERSONAL_INFO;
    }
}
