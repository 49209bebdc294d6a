package com.renvozo.library.analytics.core.res;

import com.res.provider.ResINTEGER;

/**
 * The integer resources of the analytics SDK: the protocol version of the app's events and the
 * channel id, for the release and the test servers.
 */
public final class IntRes {
    public static final int versionCode = ResINTEGER.teemo_et_version;
    public static final int channelId = ResINTEGER.teemo_channel_id;
    public static final int testVersionCode = ResINTEGER.teemo_test_et_version;
    public static final int testChannelId = ResINTEGER.teemo_test_channel_id;

    private IntRes() {
    }
}
