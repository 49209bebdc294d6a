package valnovia.billing.callback;

/**
 * The part every store callback shares: the store could not be connected. The object is the
 * request's extra data, handed back as given.
 */
public interface StoreCallback {
    void onConnectFailed(Object extra);

    /**
     * Forwards to onConnectFailed with the extra unchanged, so only that method needs
     * implementing.
     */
    default void onConnectionFailed(Object extra) {
        onConnectFailed(extra);
    }
}
