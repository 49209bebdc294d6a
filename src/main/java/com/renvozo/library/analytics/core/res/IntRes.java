package com.renvozo.library.analytics.core.res;

import com.res.provider.ResINTEGER;

/**
 * The integer resources of the analytics SDK: the protocol version of the app's events and the
 * version of the A/B key (the "channel id" the A/B request carries), for the release and the test servers.
 */
public final class IntRes {
    /**
     * These are resource ids, not the numbers themselves; read them through the resources to get
     * the versions.
     */
    public static final int versionCode = ResINTEGER.teemo_et_version;
    public static final int channelId = ResINTEGER.teemo_ab_aes_version;
    public static final int testVersionCode = ResINTEGER.teemo_test_et_version;
    public static final int testChannelId = ResINTEGER.teemo_test_ab_aes_version;

    private IntRes() {
    }
}
