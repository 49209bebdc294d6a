package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The outcome of restoring the user's purchases: the verified ones, or a failure code.
 */
public interface PurchaseRestoreCallback {
    void onRestoreSuccess(List<MTGPurchase> purchases);

    void onRestoreFailed(int responseCode);
}
