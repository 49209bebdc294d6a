package com.renvozo.global.billing.net.http;

/**
 * Constants of the purchase server.
 */
public final class NetConstants {

    private NetConstants() {
    }

    /** Which purchase server the requests go to: development, pre-release or production. */
    public enum ServerType {
        /**
         * The order has no meaning. Selection is by name.
         */
        DEV, PRE, PRO
    }
}
