package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * Listener to the updated purchase event.
 *
 */

public interface PurchaseUpdateListener {

    /**
     * Listener to the updated purchase event.
     * @param resultCode The result code, 0 on success
     * @param mtgPurchaseList The list of purchases
     */
    void onUpdatePurchases(int resultCode, List<MTGPurchase> mtgPurchaseList);

}
