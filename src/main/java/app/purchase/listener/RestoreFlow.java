package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The purchase server's check of purchases (PurchaseVerifier): those it confirmed, or the error.
 */
public interface RestoreFlow {
    void onVerifySuccess(List<MTGPurchase> purchases);

    /**
     * The failure carries a string code and a message.
     */
    void onVerifyFailed(String code, String error);
}
