package com.renvozo.library.channel;

import com.res.provider.ResBOOL;

/**
 * The resource ChannelConfigLoader reads: whether the channel payload's signature is checked
 * (the app's eva_is_verify switch).
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class bool {
        public static final int channel_enabled = ResBOOL.eva_is_verify;
    }
}
