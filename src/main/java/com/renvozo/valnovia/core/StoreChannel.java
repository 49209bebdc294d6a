package com.renvozo.valnovia.core;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.renvozo.valnovia.core.models.ValidProductsModel;

import java.util.List;

/**
 * One app store the page's purchase scripts can buy through (GoogleIapStore). Product ids are the
 * store's ids without the store prefix; results come back on the main thread.
 */
public interface StoreChannel {

    /** Connects to the store ahead of use (true: also refresh what it holds). */
    void prepare(boolean refresh);

    /**
     * The id is given without the "googleplay." prefix.
     */
    void buy(String productId, BuyCallback listener, Activity activity);

    void queryPurchases(int type, QueryPurchasesCallback listener, Activity activity);

    /**
     * Ids the store does not know do not fail the call; they come back in notFound.
     */
    void queryProducts(String[] productIds, ProductsCallback listener, Activity activity);

    /**
     * The activity may be null here, unlike in the other calls.
     */
    void consume(String productId, ConsumeListener listener, @Nullable Activity activity);

    interface BuyCallback {
        void onBuySuccess(String productId);

        void onBuyPending(String productId);

        void onBuyUserCancel(String productId);

        void onBuyError(String productId, int errorCode, String message);
    }

    interface QueryPurchasesCallback {
        /** The ids of the products the user holds. */
        void onPurchasesFound(List<String> productIds);

        /**
         * A failed query reports a code and message, not an empty list.
         */
        void onPurchasesFailed(int errorCode, String message);
    }

    interface ProductsCallback {
        /** The products found, the ids asked for that were not found, and the store's type. */
        void onProductsLoaded(List<ValidProductsModel> products, List<String> notFound, int storeType);

        void onProductsFailed(int errorCode, String message);
    }

    interface ConsumeListener {
        void onConsumed(String productId);

        void onConsumeError(String productId, int errorCode, String message);
    }
}
