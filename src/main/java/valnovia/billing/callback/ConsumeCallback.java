package valnovia.billing.callback;

/**
 * The outcome of consuming a product at the store.
 */
public interface ConsumeCallback extends StoreCallback {
    void onConsumeSuccess(String productId);

    /**
     * Carries the product id along with the store's response code and message.
     */
    void onConsumeFailed(String productId, int responseCode, String message);
}
