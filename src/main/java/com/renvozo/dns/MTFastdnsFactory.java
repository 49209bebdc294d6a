package com.renvozo.dns;

/**
 * The fast DNS module the app installed, if any; without one, requests resolve through the
 * system and statistics report "no fast DNS".
 */
public final class MTFastdnsFactory {

    /**
     * volatile makes an instance set on one thread visible to requests on others. It is null until
     * set, and setting null removes it.
     */
    private static volatile MTFastdns instance;

    private MTFastdnsFactory() {
    }

    public static void setMTFastdnsInstance(MTFastdns fastdns) {
        instance = fastdns;
    }

    public static MTFastdns getMTFastdnsInstance() {
        return instance;
    }
}
