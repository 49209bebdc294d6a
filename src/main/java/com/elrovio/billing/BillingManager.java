/*
 * Keeps one process-wide billing manager that passes billing events on to any number of registered
 * listeners. Callers get it through getInstance and register or unregister through addListener and
 * removeListener, which forward to a private ListenerDispatcher. The dispatcher implements the
 * same listener interface, so one event call on it is repeated, in registration order, on every
 * listener in its list.
 */
package com.elrovio.billing;

import com.renvozo.global.billing.product.data.Product;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingManager {
    public static final String TAG = "IabManager";

    private static final int ACTION_PURCHASE = 0x1001;

    private static final int ACTION_RESTORE = 0x1002;

    public static final int STATE_UNKNOWN = -1;

    public static final int STATE_IDLE = 0;

    public static final int STATE_LOADING = 1;

    public static final int STATE_READY = 2;

    public static final int STATE_PURCHASING = 3;

    public static final int STATE_RESTORING = 4;

    public static final int STATE_CONSUMING = 5;

    public static final int STATE_ERROR = 6;

    /**
     * Callbacks for billing progress: the setup result, products keyed by string, connection, a
     * finished query with a string list, and errors carrying a response code.
     */
    public interface BillingListener {

        void onSetupResult(int responseCode, int status);

        void onProductsLoaded(int responseCode, Map<String, Product> responseCode2);

        void onConnected();

        void onQueryFinished(int responseCode, List<String> list);

        void onError2(int responseCode);
    }

    /**
     * Holds listeners in an ArrayList with no duplicate check, so a listener added twice is called
     * twice for each event, and one removeListener call drops only one of the copies.
     */
    private static class ListenerDispatcher implements BillingListener {
        private List<BillingListener> listeners = new ArrayList();

        private ListenerDispatcher() {
        }

        /**
         * Static helpers the outer class uses to reach the private add and remove methods.
         */
        static void addListenerTo(ListenerDispatcher dispatcher, BillingListener listener) {
            ANRTrace.enter(32856);
            dispatcher.addListener(listener);
            ANRTrace.exit(32856);
        }

        static void removeListenerFrom(ListenerDispatcher dispatcher, BillingListener listener) {
            ANRTrace.enter(32857);
            dispatcher.removeListener(listener);
            ANRTrace.exit(32857);
        }

        private void addListener(BillingListener listener) {
            ANRTrace.enter(32849);
            if (listener != null) {
                this.listeners.add(listener);
            }
            ANRTrace.exit(32849);
        }

        private void removeListener(BillingListener listener) {
            ANRTrace.enter(32850);
            if (listener != null) {
                this.listeners.remove(listener);
            }
            ANRTrace.exit(32850);
        }

        /**
         * A listener must not add or remove listeners from inside a callback, because the for-each
         * loop walks the ArrayList directly and would throw ConcurrentModificationException.
         */
        public void onConnected() {
            ANRTrace.enter(32851);
            for (BillingListener listener : this.listeners) {
                listener.onConnected();
            }
            ANRTrace.exit(32851);
        }

        public void onSetupResult(int responseCode, int status) {
            ANRTrace.enter(32853);
            for (BillingListener listener : this.listeners) {
                listener.onSetupResult(responseCode, status);
            }
            ANRTrace.exit(32853);
        }

        public void onProductsLoaded(int responseCode, Map<String, Product> products) {
            ANRTrace.enter(32852);
            for (BillingListener listener : this.listeners) {
                listener.onProductsLoaded(responseCode, products);
            }
            ANRTrace.exit(32852);
        }

        public void onQueryFinished(int responseCode, List<String> skus) {
            ANRTrace.enter(32855);
            for (BillingListener listener : this.listeners) {
                listener.onQueryFinished(responseCode, skus);
            }
            ANRTrace.exit(32855);
        }

        public void onError2(int responseCode) {
            ANRTrace.enter(32854);
            for (BillingListener listener : this.listeners) {
                listener.onError2(responseCode);
            }
            ANRTrace.exit(32854);
        }
    }

    private static BillingManager instance;

    public static BillingManager getInstance() {
        ANRTrace.enter(5130);
        // The first call creates the instance; the second null check inside the class lock stops a
        // thread that was waiting on the lock from creating another instance after a racing thread
        // already made one.
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        BillingManager billingManager = instance;
        ANRTrace.exit(5130);
        return billingManager;
    }

    /**
     * Created together with the manager, so every listener registered through the singleton shares
     * this one dispatcher.
     */
    private ListenerDispatcher listeners = new ListenerDispatcher();

    private List<Runnable> pendingTasks = new ArrayList();

    private BillingManager() {
    }

    public void addListener(BillingListener listener) {
        ANRTrace.enter(5131);
        // Null listeners are ignored here and again inside the dispatcher.
        if (listener != null) {
            ListenerDispatcher.addListenerTo(this.listeners, listener);
        }
        ANRTrace.exit(5131);
    }

    public void removeListener(BillingListener listener) {
        ANRTrace.enter(5132);
        if (listener != null) {
            ListenerDispatcher.removeListenerFrom(this.listeners, listener);
        }
        ANRTrace.exit(5132);
    }
}
