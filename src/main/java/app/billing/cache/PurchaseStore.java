/*
 * Holds the in-memory purchase state behind both the repository and the cache interfaces:
 * purchases is the active list used for entitlement checks and lookups, allPurchases keeps every
 * known order including expired subscriptions, and restorePurchase holds restored orders that are
 * merged into the active list while the record is not expired. Mutations that change the active
 * list call onDataChanged, which recomputes the latest-expiring subscription, posts a listener
 * notification to the main thread and queues a cache write. refreshPurchases runs syncAll, which
 * reloads both lists from OrderCache, handles restored orders and then notifies listeners;
 * persistOrders and save write allPurchases and restorePurchase back. Listener registration comes
 * from the PurchaseListenerRegistry superclass.
 */
package app.billing.cache;

import android.text.TextUtils;

import app.purchase.listener.OrderListCallback;
import app.purchase.listener.PurchaseListenerRegistry;
import app.util2.MainThread2;
import billing.core.BillingLog;
import billing.core.MainThreadExecutor;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.data.OrderCache;
import com.renvozo.global.billing.purchase.data.RestorePurchase;
import com.renvozo.global.billing.purchase.data.SubsPurchase;
import com.renvozo.global.billing.purchase.data.UserOrderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PurchaseStore extends PurchaseListenerRegistry
    implements PurchaseRepository, PurchaseCache {
    private static final String TAG = PurchaseStore.class.getSimpleName();

    /**
     * Copy-on-write lists, so the for-each loops below iterate over a snapshot and do not fail if
     * the list is modified during the loop.
     */
    private CopyOnWriteArrayList<MTGPurchase> purchases = new CopyOnWriteArrayList<>();
    /**
     * Unlike purchases, this list also keeps expired subscriptions, and findVerifiedPurchase
     * searches here.
     */
    private CopyOnWriteArrayList<MTGPurchase> allPurchases = new CopyOnWriteArrayList<>();
    /**
     * Null when nothing has been restored or after an empty restore result.
     */
    private RestorePurchase restorePurchase;

    private SubsPurchase recentSubsPurchase;

    /**
     * Replaces the first entry with the same product id and appends the new purchase at the end.
     * Example: [A(p1), B(p2)] plus C(p1) becomes [B(p2), C(p1)].
     */
    private void replacePurchase(CopyOnWriteArrayList<MTGPurchase> purchases,
        MTGPurchase purchase) {
        // remove first
        for (MTGPurchase p : purchases) {
            if (p.getProductId().equals(purchase.getProductId())) {
                // Removing by object inside the for-each is allowed because the copy-on-write
                // iterator walks a snapshot; the break stops after the first match.
                purchases.remove(p);
                break;
            }
        }
        purchases.add(purchase);
    }

    @Override public void refreshFromServer() {
        // Does no work on the caller's thread; it only posts a RefreshTask2 given this store to
        // the main-thread executor.
        MainThreadExecutor.getInstance().post(new RefreshTask2(PurchaseStore.this));
    }

    public void refreshPurchases() {
        syncAll();
    }

    private boolean removePurchaseByOrderId(CopyOnWriteArrayList<MTGPurchase> purchases,
        MTGPurchase purchase) {
        for (int i = 0; i < purchases.size(); ++i) {
            MTGPurchase item = purchases.get(i);
            // TextUtils.equals treats two null order ids as equal. Only the first hit is removed,
            // and the method reports whether one was found.
            if (TextUtils.equals(purchase.getOrderId(), item.getOrderId())) {
                BillingLog.info(TAG, "删除掉的订单:" + item.getProductId());
                purchases.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override public List<MTGPurchase> getAllPurchases() {
        // Returns a copy, so callers can change the result without touching the store.
        List<MTGPurchase> result = new ArrayList<>(allPurchases);
        return result;
    }

    @Override public List<MTGPurchase> getPurchases() {
        List<MTGPurchase> result = new ArrayList<>(purchases);
        return result;
    }

    private boolean containsPurchase(MTGPurchase purchase) {
        // Uses List.contains, so a match depends on MTGPurchase.equals, not on the product-id
        // matching used by replacePurchase.
        return purchases.contains(purchase);
    }

    @Override public void clear() {
        BillingLog.info(TAG, "clear");
        if (purchases.size() > 0) {
            purchases.clear();
        }
    }

    /**
     * The parameter shadows the purchases field, and only allPurchases changes. For each incoming
     * purchase, every existing entry with the same product id is dropped, scanning backwards so
     * that removals do not shift unvisited indexes; then the whole batch is appended. Duplicates
     * inside the batch are kept, and null or empty input changes nothing.
     */
    @Override public void addAllPurchases(List<MTGPurchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            if (allPurchases.size() > 0) {
                for (MTGPurchase f : purchases) {
                    for (int i = allPurchases.size() - 1; i >= 0; --i) {
                        MTGPurchase deleteTemp = allPurchases.get(i);

                        if (deleteTemp.getProductId().equals(f.getProductId())) {
                            allPurchases.remove(i);
                        }
                    }
                }
            }

            allPurchases.addAll(purchases);
        }
    }

    @Override public void onDataChanged() {
        BillingLog.info(TAG, "dataChangedEvent");
        // Runs before the notification is posted, so getRecentSubsPurchase already reflects the
        // new list when listeners run.
        updateRecentSubsPurchase();
        refreshInBackground();
        writeOrderToCache();
    }

    @Override public boolean addPurchase(MTGPurchase purchase) {
        BillingLog.info(TAG, "addPurchase");
        if (purchase != null) {
            // If an equal purchase is already active, this returns false and leaves both lists
            // untouched. Otherwise the purchase replaces any same-product entry in both lists. It
            // does not call onDataChanged.
            if (!containsPurchase(purchase)) {
                replacePurchase(purchases, purchase);
                replacePurchase(allPurchases, purchase);
                return true;
            }
        }
        return false;
    }

    @Override public boolean removeAllExceptRestore(List<MTGPurchase> purchases) {
        // Modifies the caller's list: restored orders are taken out of it first, so they stay
        // active. onDataChanged fires, and true is returned, only when something was actually
        // removed from the active list.
        if (hasRestorePurchases()) {
            purchases.removeAll(restorePurchase.getRestorePurchases());
        }
        if (purchases.size() > 0) {
            if (this.purchases.removeAll(purchases)) {
                onDataChanged();
                return true;
            }
        }
        return false;
    }

    @Override public void setPurchases(List<MTGPurchase> purchases, boolean isRestore) {
        // Restore results take a separate path and never replace the active list directly.
        if (isRestore) {

            applyRestorePurchases(purchases);

            return;
        }

        // A null or empty list is ignored rather than clearing the active list, so this path
        // cannot empty the store.
        if (purchases != null && purchases.size() > 0) {
            this.purchases.clear();
            this.purchases.addAll(purchases);
            onDataChanged();
        }
    }

    /**
     * A non-empty result replaces the restore set, stamps it with the current time, merges it into
     * the active list and fires onDataChanged. An empty or null result discards the restore record
     * and only queues a cache write, without notifying listeners.
     */
    private void applyRestorePurchases(List<MTGPurchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            if (restorePurchase == null) {
                restorePurchase = new RestorePurchase();
            }
            restorePurchase.setRestorePurchases(purchases);
            restorePurchase.setLastVerifyTimeStamp(System.currentTimeMillis());

            // merge into main purchases
            fillRestorePurchase();
            onDataChanged();
        } else {
            // nothing restored
            restorePurchase = null;
            writeOrderToCache();
        }
    }

    @Override public boolean hasProduct(String productId) {
        // Scans only the active list, so products present only in allPurchases do not count; an
        // empty or null id returns false.
        if (!TextUtils.isEmpty(productId)) {
            for (MTGPurchase purchase : purchases) {
                if (purchase == null) continue;
                if (TextUtils.equals(purchase.getProductId(), productId)) {
                    BillingLog.debug(TAG, "isExistPurchase ProductId = " + purchase.getProductId());
                    return true;
                }
            }
        }
        return false;
    }

    @Override public boolean deletePurchase(MTGPurchase purchase) {
        // Removes by order id from both lists under this object's lock. The result reflects only
        // the active list, so a purchase found only in allPurchases still returns false.
        synchronized (this) {
            BillingLog.info(TAG, "deletePurchase");
            if (purchase == null) return false;
            removePurchaseByOrderId(allPurchases, purchase);
            return removePurchaseByOrderId(purchases, purchase);
        }
    }

    @Override
    public MTGPurchase queryPurchase(String orderId, String purchaseToken) {
        // Searches only the active list and requires a non-empty order id, even though a token
        // match alone can select an entry. Expired subscriptions are skipped and the scan
        // continues, so a later match can still be returned.
        if (!TextUtils.isEmpty(orderId)) {
            for (MTGPurchase purchase : purchases) {
                if (purchase == null) {
                    continue;
                }
                if ((TextUtils.equals(purchase.getOrderId(), orderId) || TextUtils.equals(purchase.getPurchaseToken(), purchaseToken))) {
                    BillingLog.debug(TAG, "queryPurchase ORDER_ID = " + purchase.getOrderId());
                    if (purchase instanceof SubsPurchase && ((SubsPurchase) purchase).isExpired()) {
                        //if subsPurchase is expired
                        continue;
                    }
                    return purchase;
                }
            }
        }
        return null;
    }

    @Override public void addListener(OrderListCallback callback) {
        super.addListener(callback);
    }

    /**
     * Used while loading from cache: an expired subscription triggers beginDispatch and returns
     * true, so the caller keeps it out of the active list.
     */
    private boolean dropExpiredSubs(MTGPurchase purchase) {
        if (purchase instanceof SubsPurchase) {
            if (((SubsPurchase) purchase).isExpired()) {
                BillingLog.warn(TAG, "SubsPurchase isExpired");
                beginDispatch();
                return true;
            }
        }
        return false;
    }

    @Override public void fillRestorePurchase() {
        BillingLog.warn(TAG, "fillRestorePurchase");
        // Does nothing when the restore set is empty or the restore record is expired. Expired
        // subscriptions call beginDispatch and are skipped, equal entries already active are
        // skipped, and the rest replace same-product entries in the active list only, leaving
        // allPurchases as it was.
        if (hasRestorePurchases()) {
            if (!restorePurchase.isExpired()) {
                for (MTGPurchase purchase : restorePurchase.getRestorePurchases()) {
                    if (purchase instanceof SubsPurchase && ((SubsPurchase) purchase).isExpired()) {
                        beginDispatch();
                        continue;
                    }
                    if (containsPurchase(purchase)) {
                        continue;
                    }
                    BillingLog.warn(TAG,
                            "fillRestorePurchase Success - " + purchase.getProductId() + " - " + purchase.getOrderId());
                    replacePurchase(purchases, purchase);
                }
            }
        }
    }

    @Override public void removeListener(OrderListCallback callback) {
        super.removeListener(callback);
    }

    @Override public SubsPurchase getRecentSubsPurchase() {
        return recentSubsPurchase;
    }

    @Override public void releaseRestorePurchase(List<MTGPurchase> purchases) {
        BillingLog.info(TAG, "releaseRestorePurchase");
        // Queues a cache write only when at least one of the given orders was actually removed
        // from the restore set.
        if (hasRestorePurchases()) {
            boolean removeResult =
                restorePurchase.getRestorePurchases().removeAll(purchases);
            if (removeResult) {
                writeOrderToCache();
            }
        }
    }

    private boolean hasRestorePurchases() {
        boolean isExist = (restorePurchase != null
            && restorePurchase.getRestorePurchases() != null
            && restorePurchase.getRestorePurchases().size() > 0);
        BillingLog.debug(TAG, "isRestorePurchasesExist = " + isExist);
        return isExist;
    }

    /**
     * 清除过期的已恢复订单
     */
    private void removeExpiredRestorePurchases() {
        BillingLog.info(TAG, "removeExpiredRestorePurchase");
        // An explicit iterator lets expired subscriptions be removed during the walk. The only
        // caller checks hasRestorePurchases first, so restorePurchase is non-null here.
        for (Iterator<MTGPurchase> itr =
            restorePurchase.getRestorePurchases().iterator(); itr.hasNext(); ) {
            MTGPurchase purchase = itr.next();
            if (purchase instanceof SubsPurchase) {
                if (((SubsPurchase) purchase).isExpired()) {
                    BillingLog.info(TAG, "SubsPurchase removed= " + purchase.getProductId());
                    itr.remove();
                }
            }
        }
    }

    private void updateRecentSubsPurchase() {
        BillingLog.info(TAG, "updateRecentSubsPurchase");
        // Reset first, so the result stays null when the active list holds no subscription. The
        // strict comparison means ties keep the earlier entry: expiries 100, 300, 300 select the
        // first 300.
        recentSubsPurchase = null;
        for (MTGPurchase purchase : purchases) {
            if (purchase instanceof SubsPurchase) {
                if (recentSubsPurchase == null || ((SubsPurchase) purchase).getExpireTimeMs()
                    > recentSubsPurchase.getExpireTimeMs()) {
                    //更新最后过期订阅
                    recentSubsPurchase = (SubsPurchase) purchase;
                    BillingLog.info(TAG, "RecentSubsPurchase = " + recentSubsPurchase);
                }
            }
        }
    }

    /**
     * 确保数据被正确加载(赋值、检测)
     */
    private void syncAll() {
        // Order matters: the lists are reloaded before restore handling merges into them, and the
        // recent subscription is computed from the merged list before listeners are notified. The
        // final cache write happens only when isDispatching returns true.
        loadFromCache();

        checkRestorePurchases();

        updateRecentSubsPurchase();

        refreshInBackground();

        if (isDispatching()) {
            writeOrderToCache();
        }
    }

    private void checkRestorePurchases() {
        if (hasRestorePurchases()) {
            // An expired restore record is handed to PurchaseVerifier.restorePurchases with a null
            // second argument instead of being merged.
            if (restorePurchase.isExpired()) {
                // refresh
                PurchaseVerifier.restorePurchases(restorePurchase.getRestorePurchases(),
                        null);
            } else {
                // load cached data
                removeExpiredRestorePurchases();
                fillRestorePurchase();
            }
        }
    }

    private void refreshInBackground() {
        MainThread2.runOnMainThread(new Runnable() {
            @Override public void run() {
                beginDispatch();

                // The snapshot is taken when the task runs on the main thread, not when it was
                // posted, so listeners see the list as it is at that moment.
                ArrayList<MTGPurchase> mutablePurchases = new ArrayList<>(purchases);

                BillingLog.debug(TAG, "currentThread = " + Thread.currentThread().getName());
                notifyPurchasesUpdated(mutablePurchases);
            }
        });
    }

    public void persistOrders() {
        saveUserOrderInfo();
    }

    private void loadFromCache() {
        UserOrderInfo info = OrderCache.readUserOrderInfo();
        // A missing record or purchase list leaves the in-memory lists and the restore record as
        // they were.
        if (info != null && info.getmMTGPurchases() != null) {
            List<MTGPurchase> mtgPurchases = info.getmMTGPurchases();

            allPurchases.clear();
            purchases.clear();

            // Every cached order goes into allPurchases, but only non-expired ones go into the
            // active list, deduplicated by product id so that the last one wins.
            for (MTGPurchase purchase : mtgPurchases) {
                allPurchases.add(purchase);
                if (!dropExpiredSubs(purchase)) {
                    replacePurchase(purchases, purchase);
                }
            }

            // Assigned even when null, which drops any existing restore record.
            restorePurchase = info.getmRestorePurchase();
        }
    }

    //-----------------------------------------------------------------------缓存

    private void saveUserOrderInfo() {
        // Persists allPurchases, not the active list, together with the restore record;
        // loadFromCache rebuilds the active list from this data.
        OrderCache.writeUserOrderInfo(new UserOrderInfo(allPurchases, restorePurchase));
    }

    private void writeOrderToCache() {
        BillingLog.info(TAG, "writeOrderToCache");
        // The write is deferred: a WriteOrderTask given this store is posted to the main-thread
        // executor.
        MainThreadExecutor.getInstance().post(new WriteOrderTask(PurchaseStore.this));
    }

    @Override public void save() {
        persistOrders();
    }

    /**
     * Looks in every known order, expired ones included; an empty order id matches by token only.
     */
    @Override public MTGPurchase findVerifiedPurchase(String orderId, String purchaseToken) {
        // Returns the first entry, in list order, that matches either key; when both keys are
        // empty it returns null.
        for (MTGPurchase purchase : allPurchases) {
            if (purchase == null) continue;
            if ((!TextUtils.isEmpty(orderId) && TextUtils.equals(purchase.getOrderId(), orderId))
                || (!TextUtils.isEmpty(purchaseToken) && TextUtils.equals(purchase.getPurchaseToken(), purchaseToken))) {
                return purchase;
            }
        }
        return null;
    }

    @Override public List<MTGPurchase> getOrderCache() {
        // Returns a copy of the restore set, or null rather than an empty list when there is none.
        return hasRestorePurchases() ? new ArrayList<>(restorePurchase.getRestorePurchases()) : null;
    }

    @Override public void saveOrderCache(List<MTGPurchase> purchases) {
        // Ignored when there is no restore record, so this path never creates one.
        if (restorePurchase != null) {
            restorePurchase.setRestorePurchases(purchases);
            writeOrderToCache();
        }
    }
}
