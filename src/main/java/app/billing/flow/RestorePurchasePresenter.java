/*
 * Runs a restore of earlier purchases. startRestore asks the PurchaseSyncController for the
 * purchase list, then either ends at once or sends the purchases to PurchaseVerifier for server
 * checking, with this object as its ResultCallback. A single restoring flag keeps a second query
 * from starting while one is running. Both end paths clear the flag before calling the stored
 * PurchaseRestoreCallback, so that callback may start a new restore.
 */
package app.billing.flow;

import billing.core.BillingLog;
import app.billing.cache.BillingClient2;
import app.billing.cache.PurchaseVerifier;
import app.purchase.listener.PurchaseRestoreCallback;
import app.purchase.listener.PurchaseUpdateListener;
import app.purchase.listener.RestoreFlow;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * 恢复购买
 *
 */
public class RestorePurchasePresenter implements ResultCallback, RestoreFlow {
    private static final String logTag = RestorePurchasePresenter.class.getSimpleName();
    private final PurchaseSyncController manager;

    /**
     * True from startRestore until notifyFailure or deliverPurchases runs.
     */
    private boolean restoring;

    private PurchaseRestoreCallback callback;

    public RestorePurchasePresenter(BillingClient2 billingManager) {
        manager = billingManager.getPurchaseSyncController();
    }

    private boolean isRestoring() {
        return restoring;
    }

    @Override
    public void onVerifyFailed(String errorCode, String errorMsg) {
        BillingLog.error(logTag, "onVerifyFailed");
        // The restore callback always receives 100 here, whatever errorCode and errorMsg the
        // verifier passed.
        notifyFailure(100);
    }

    @Override
    public void startRestore(PurchaseRestoreCallback l) {
        BillingLog.info(logTag, "restorePurchaseFlow");
        // The callback is replaced even while a restore is running, so the newest caller gets that
        // restore's result and no second query is made.
        callback = l;
        if (!isRestoring()) {
            setRestoring(true);
            PurchaseUpdateListener updateListener = new PurchaseUpdateListener() {
                @Override
                public void onUpdatePurchases(int resultCode, List<MTGPurchase> mtgPurchaseList) {
                    BillingLog.info(logTag, "onUpdatePurchaseListener resultCode = " + resultCode);
                    if (resultCode != 0) {
                        notifyFailure(resultCode);
                    } else if (mtgPurchaseList == null || mtgPurchaseList.size() == 0) {
                        // A null or empty list counts as success: the callback gets that same
                        // list, null included, and the verifier cache is cleared only after the
                        // callback returns.
                        BillingLog.warn(logTag, "onUpdatePurchaseListener mtgPurchaseList is empty");
                        deliverPurchases(mtgPurchaseList);
                        PurchaseVerifier.clearCache();
                    } else {
                        verifyHistoryPurchases(mtgPurchaseList);
                    }
                }
            };
            manager.requestPurchases(updateListener);
        }
    }

    private void notifyFailure(int errorCode) {
        setRestoring(false);
        if (callback != null) {
            callback.onRestoreFailed(errorCode);
        }
    }

    private void deliverPurchases(List<MTGPurchase> inAppPurchaseDataList) {
        setRestoring(false);
        if (callback != null) {
            callback.onRestoreSuccess(inAppPurchaseDataList);
        }
    }

    private void setRestoring(boolean restoring) {
        this.restoring = restoring;
    }

    /**
     * 该方法一定需要服务端校验
     */
    private void verifyHistoryPurchases(List<MTGPurchase> purchases) {
        BillingLog.info(logTag, "verifyHistoryPurchase");
        // The verifier answers through onVerifySuccess or onVerifyFailed on this object.
        PurchaseVerifier.restorePurchases(purchases, this);
    }

    @Override
    public void onVerifySuccess(List<MTGPurchase> inAppPurchaseDataList) {
        BillingLog.info(logTag, "onVerifySuccess");
        deliverPurchases(inAppPurchaseDataList);
    }
}
