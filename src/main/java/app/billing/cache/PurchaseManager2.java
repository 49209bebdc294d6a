/*
 * A process-wide singleton that fronts purchase data through two interfaces: getStore hands
 * callers the read-side PurchaseRepository view and getCache the write-side PurchaseCache view,
 * and both return the same object. Every interface method forwards to one of two delegates, and
 * getInstance wires both delegates to a single shared PurchaseStore, so writes made through the
 * cache view are seen by reads through the store view. A login flag kept on the instance gates
 * getPurchases and hasProduct, and setLogin is package-private, so only code in this package can
 * change it.
 */
package app.billing.cache;

import billing.core.BillingLog;
import app.purchase.listener.OrderListCallback;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.data.SubsPurchase;

import java.util.List;

public class PurchaseManager2 implements PurchaseRepository, PurchaseCache {
    private static final String TAG = PurchaseManager2.class.getSimpleName();
    private static volatile PurchaseManager2 instance;

    /**
     * Starts false, so until setLogin(true) runs, getPurchases returns null and hasProduct returns
     * false whatever the store holds.
     */
    private boolean loggedIn = false;
    private PurchaseRepository store;
    private PurchaseCache cache;

    private PurchaseManager2(PurchaseCache cache, PurchaseRepository store) {
        this.cache = cache;
        this.store = store;
    }

    /**
     * Builds the instance on first use, passing one PurchaseStore object as both the cache
     * delegate and the repository delegate.
     */
    private static PurchaseManager2 getInstance() {
        if (instance == null) {
            synchronized (PurchaseManager2.class) {
                PurchaseStore repository = new PurchaseStore();
                instance = new PurchaseManager2(repository, repository);
            }
        }
        return instance;
    }

    /**
     * Package-private, so only classes in this package get the mutating view; it returns the same
     * instance as getStore.
     */
    static PurchaseCache getCache() {
        return getInstance();
    }

    public static PurchaseRepository getStore() {
        return getInstance();
    }

    public static boolean isLogin() {
        return getInstance().loggedIn;
    }

    static void setLogin(boolean isLogin) {
        getInstance().loggedIn = isLogin;
        BillingLog.info(TAG, "isLogin = " + isLogin);
    }

    @Override
    public void refreshFromServer() {
        store.refreshFromServer();
    }

    @Override
    public List<MTGPurchase> getAllPurchases() {
        return store.getAllPurchases();
    }

    @Override
    public List<MTGPurchase> getPurchases() {
        // Returns null rather than an empty list when logged out, so callers must check for null.
        return isLogin() ? store.getPurchases() : null;
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public void addAllPurchases(List<MTGPurchase> purchases) {
        cache.addAllPurchases(purchases);
    }

    @Override
    public void onDataChanged() {
        cache.onDataChanged();
    }

    @Override
    public boolean addPurchase(MTGPurchase purchase) {
        return cache.addPurchase(purchase);
    }

    @Override
    public boolean removeAllExceptRestore(List<MTGPurchase> purchases) {
        boolean result = cache.removeAllExceptRestore(purchases);
        BillingLog.debug(TAG, "removeAllExceptRestore = " + result);
        return result;
    }

    @Override
    public void setPurchases(List<MTGPurchase> purchases, boolean isRestore) {
        cache.setPurchases(purchases, isRestore);
    }

    @Override
    public boolean hasProduct(String productId) {
        // Short-circuits, so the store is not consulted at all while logged out.
        return isLogin() && store.hasProduct(productId);
    }

    @Override
    public boolean deletePurchase(MTGPurchase purchase) {
        return cache.deletePurchase(purchase);
    }

    @Override
    public MTGPurchase queryPurchase(String orderId, String purchaseToken) {
        return cache.queryPurchase(orderId, purchaseToken);
    }

    @Override
    public void addListener(OrderListCallback callback) {
        store.addListener(callback);
    }

    @Override
    public void fillRestorePurchase() {
        cache.fillRestorePurchase();
    }

    @Override
    public void removeListener(OrderListCallback callback) {
        store.removeListener(callback);
    }

    @Override
    public SubsPurchase getRecentSubsPurchase() {
        return store.getRecentSubsPurchase();
    }

    @Override
    public void releaseRestorePurchase(List<MTGPurchase> purchases) {
        cache.releaseRestorePurchase(purchases);
    }

    @Override
    public void save() {
        cache.save();
    }

    @Override
    public MTGPurchase findVerifiedPurchase(String orderId, String purchaseToken) {
        return cache.findVerifiedPurchase(orderId, purchaseToken);
    }

    @Override
    public List<MTGPurchase> getOrderCache() {
        return cache.getOrderCache();
    }

    @Override
    public void saveOrderCache(List<MTGPurchase> purchases) {
        cache.saveOrderCache(purchases);
    }
}
