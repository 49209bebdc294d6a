package app.billing.flow;

/**
 * A purchase step that is started once the billing client is ready (VerifyHandler).
 */
public interface PurchaseStartable {
    /**
     * Called once the billing client is ready.
     */
    void start();
}
