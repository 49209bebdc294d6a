package app.purchase.listener;

/**
 * The result of consuming a purchase: 0 when it was consumed, else the billing response code.
 */
public interface ConsumeCallback {
    void onResult(int responseCode);
}
