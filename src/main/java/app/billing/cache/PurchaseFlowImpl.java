/*
 * Routes purchase, consume and restore requests to handler objects that all share one
 * BillingClient2 host. The purchase and restore handlers are created lazily on first use. The
 * query handler is built in the constructor and started once the host reports completion to a
 * one-shot listener. Activity results go straight to the host, and subclasses can swap any handler
 * by overriding the protected create methods.
 */
package app.billing.cache;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import app.lib.pay.billing.cache.flow.PurchaseHandler;
import app.lib.pay.billing.cache.flow.PurchaseHandlerImpl;
import app.billing.flow.PurchaseStartable;
import app.lib.pay.billing.cache.flow.RestoreHandler;
import app.billing.flow.RestorePurchasePresenter;
import app.billing.flow.VerifyHandler;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.EmptyPurchaseEventListener;
import app.purchase.listener.ProductPurchaseCallback;
import app.purchase.listener.PurchaseRestoreCallback;

public class PurchaseFlowImpl implements PurchaseFlow {
    private final BillingClient2 host;
    private PurchaseHandler purchaseHandler;
    /**
     * Backs restore(), not consume(); consume goes through purchaseHandler.
     */
    private RestoreHandler consumeHandler;
    private PurchaseStartable queryHandler;
    
    public PurchaseFlowImpl(BillingClient2 host) {
        
        // Called before the host field is assigned, so an override of createQueryHandler must use
        // its argument and not the field.
        queryHandler = createQueryHandler(host);
        this.host = host;
        
        // The listener removes itself in onComplete, so the queries are refreshed only on the
        // first completion the host reports after this registration.
        host.addListener(new EmptyPurchaseEventListener() {
            @Override
            public void onComplete() {
                //删除监听器
                host.removeListener(this);
                refreshQueries();
            }
        });
    }
    
    private PurchaseHandler getPurchaseHandler() {
        if (purchaseHandler == null) {
            // Locks on the PurchaseHandler class object, a lock shared by every instance, so that
            // the handler is created once per instance.
            synchronized (PurchaseHandler.class) {
                if (purchaseHandler == null) {
                    purchaseHandler = createPurchaseHandler(host);
                }
            }
        }
        return purchaseHandler;
    }
    
    private RestoreHandler getConsumeHandler() {
        if (consumeHandler == null) {
            synchronized (RestoreHandler.class) {
                if (consumeHandler == null) {
                    consumeHandler = createConsumeHandler(host);
                }
            }
        }
        return consumeHandler;
    }
    
    @Override
    public void consume(MTGPurchase purchase, ConsumeCallback callback) {
        getPurchaseHandler().consume(purchase, callback);
    }
    
    @Override
    public void purchase(Activity activity, Product product, ProductPurchaseCallback callback) {
        // A null product is reported straight to the callback with code 5 and never reaches the
        // handler.
        if (product == null) {
            callback.onResult(5);
            return;
        }
        getPurchaseHandler().purchase(activity, product, callback);
    }
    
    @Override
    public void restore(PurchaseRestoreCallback callback) {
        getConsumeHandler().restore(callback);
    }
    
    /**
     * Starts the query handler again; the constructor's one-shot completion listener also calls
     * this.
     */
    public void refreshQueries() {
        queryHandler.start();
    }
    
    /**
     * The return types are concrete implementation classes, so an override must return one of
     * these classes or a subclass of it.
     */
    protected PurchaseHandlerImpl createPurchaseHandler(BillingClient2 host) {
        return new PurchaseHandlerImpl(host);
    }

    
    protected VerifyHandler createQueryHandler(BillingClient2 host) {
        return new VerifyHandler(host);
    }

    
    protected RestorePurchasePresenter createConsumeHandler(BillingClient2 host) {
        return new RestorePurchasePresenter(host);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result without checking the request code; the host decides what to do
        // with it.
        host.onActivityResult(requestCode, resultCode, data);
    }

    
}
