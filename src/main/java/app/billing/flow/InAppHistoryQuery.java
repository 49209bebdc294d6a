/*
 * Fetches the current store purchases once through the inherited manager and hands them to a
 * PurchaseUpdateListener. The listener is registered before manager.queryPurchases() is called, so
 * the result cannot arrive while nobody is listening.
 */
package app.billing.flow;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;
import app.billing.cache.BillingClient2;
import app.purchase.listener.BillingListener;
import app.purchase.listener.PurchaseUpdateListener;

import java.util.List;

public class InAppHistoryQuery extends PurchaseQueryTask {
    private static final String TAG = InAppHistoryQuery.class.getSimpleName();

    public InAppHistoryQuery(BillingClient2 client) {
        super(client);
    }

    @Override
    public void queryPurchases(final PurchaseUpdateListener l) {
       manager.addBillingListener(new BillingListener() {
           @Override
           public void onDisconnected() {
           }

           @Override
           public void onPurchasesUpdated(int resultCode, List<MTGPurchase> purchases) {
               if(resultCode != 0) {
                   BillingLog.error(getTag(), "onPurchasesUpdated resultCode = " + resultCode);
               } else {
                   BillingLog.info(getTag(), "onPurchasesUpdated resultCode = " + resultCode);
               }
               // The listener removes itself before forwarding, so each query reports only once.
               manager.removeBillingListener(this);
               l.onUpdatePurchases(resultCode, purchases);
           }

           @Override
           public void onSetupFinished(int code) {
               // A setup code of 0 leaves the listener registered to wait for the purchase update;
               // any other code ends the query with a null list.
               if(code != 0) {
                   manager.removeBillingListener(this);
                   l.onUpdatePurchases(code, null);
               }
           }
       });
       manager.queryPurchases();
    }

    static String getTag() {
        return TAG;
    }
}
