package com.renvozo.pushkit.sdk.info;

/**
 * The push services a token can come from, each with the id the push server and the receivers
 * use for it. NONE stands for no channel.
 */
public enum PushChannel {
    /**
     * The push server and receivers exchange these ids, so they must not be renumbered. Lookups
     * never depend on declaration order.
     */
    NONE(-1),
    MT_PUSH(0),
    GE_TUI(1),
    XIAO_MI(2),
    HUA_WEI(3),
    FCM(4),
    MEI_ZU(5),
    OPPO(6),
    VIVO(7),
    APNS(8);

    private final int pushChannelId;

    PushChannel(int pushChannelId) {
        this.pushChannelId = pushChannelId;
    }

    public int getPushChannelId() {
        return pushChannelId;
    }

    /** The channel with this id, or NONE. */
    public static PushChannel getPushChannel(int pushChannelId) {
        // A linear scan over ten constants; unknown ids such as 9 or -2 map to NONE.
        for (PushChannel channel : values()) {
            if (channel.pushChannelId == pushChannelId) {
                return channel;
            }
        }
        return NONE;
    }

    /** Whether the id names a real channel. */
    public static boolean isValid(int pushChannelId) {
        // -1 is NONE's own id, so it counts as invalid too.
        return getPushChannel(pushChannelId) != NONE;
    }

    /** A token from a phone maker's own push service. */
    public static boolean isManufactor(TokenInfo tokenInfo) {
        if (tokenInfo == null || tokenInfo.pushChannel == null) {
            return false;
        }
        switch (tokenInfo.pushChannel) {
            case XIAO_MI:
            case HUA_WEI:
            case MEI_ZU:
            case OPPO:
            case VIVO:
                return true;
            default:
                return false;
        }
    }

    /** A token from the app maker's own push service. */
    public static boolean isMeitu(TokenInfo tokenInfo) {
        return tokenInfo != null && tokenInfo.pushChannel == MT_PUSH;
    }
}
