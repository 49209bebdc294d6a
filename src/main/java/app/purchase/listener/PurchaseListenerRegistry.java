/*
 * Keeps a set of OrderListCallback listeners and hands each purchase update to all of them. Every
 * state change locks on the registry itself. notifyPurchasesUpdated copies the listener list under
 * that lock and calls the listeners after releasing it, so a listener may add or remove listeners;
 * such changes take effect from the next update.
 */
package app.purchase.listener;

import billing.core.BillingLog;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;
import java.util.Vector;

public class PurchaseListenerRegistry {
    private static final String TAG = PurchaseListenerRegistry.class.getSimpleName();
    private boolean dispatching = false;
    private Vector<OrderListCallback> listeners = new Vector<>();

    public PurchaseListenerRegistry() {
    }

    public void addListener(OrderListCallback listener) {
        synchronized(this) {
            if (listener == null) {
                throw new NullPointerException();
            }

            if (!this.listeners.contains(listener)) {
                // New listeners go to the front and dispatch walks from the back, so listeners are
                // told in the order they were added: adding A then B gives [B, A], and the loop
                // calls A first. Duplicates are ignored.
                this.listeners.add(0, listener);
            }
        }
    }

    public void removeListener(OrderListCallback listener) {
        synchronized(this) {
            this.listeners.removeElement(listener);
        }
    }

    protected void endDispatch() {
        synchronized(this) {
            this.dispatching = false;
        }
    }

    public int getListenerCount() {
        synchronized(this) {
            return this.listeners.size();
        }
    }

    public void clearListeners() {
        synchronized(this) {
            this.listeners.removeAllElements();
        }
    }

    public boolean isDispatching() {
        synchronized(this) {
            return this.dispatching;
        }
    }

    protected void notifyPurchasesUpdated(List<MTGPurchase> purchases) {
        BillingLog.info(TAG, "notifyPurchasesUpdated");
        Object[] listenerArray = null;
        this.beginDispatch();
        synchronized(this) {
            if (this.isDispatching()) {
                listenerArray = this.listeners.toArray();
                this.endDispatch();
            }
        }

        if (listenerArray != null) {
            for(int i = listenerArray.length - 1; i >= 0; --i) {
                ((OrderListCallback)listenerArray[i]).onPurchasesUpdated(purchases);
            }
        }

    }

    protected void beginDispatch() {
        synchronized(this) {
            this.dispatching = true;
        }
    }
}
