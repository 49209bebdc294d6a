package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * Told when the stored list of the user's orders changes.
 */
public interface OrderListCallback {
    void onPurchasesUpdated(List<MTGPurchase> purchases);
}
