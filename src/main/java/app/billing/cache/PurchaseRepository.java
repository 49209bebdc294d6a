package app.billing.cache;

import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.data.SubsPurchase;

import java.util.List;

import app.purchase.listener.OrderListCallback;

/**
 * The user's purchases as the app reads them: refreshed from the purchase server, looked up, and
 * watched for changes.
 */
public interface PurchaseRepository {
    void refreshFromServer();

    List<MTGPurchase> getAllPurchases();

    List<MTGPurchase> getPurchases();

    /**
     * Same contract as PurchaseCache.setPurchases: isRestore selects the restored list.
     */
    void setPurchases(List<MTGPurchase> purchases, boolean isRestore);

    boolean hasProduct(String productId);

    MTGPurchase queryPurchase(String orderId, String purchaseToken);

    SubsPurchase getRecentSubsPurchase();

    void fillRestorePurchase();

    void releaseRestorePurchase(List<MTGPurchase> purchases);

    /**
     * A callback stays registered until removeListener is called with the same instance.
     */
    void addListener(OrderListCallback callback);

    void removeListener(OrderListCallback callback);
}
