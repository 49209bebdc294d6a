package com.elrovio.billing.pro;

/**
 * Told the outcome of a purchase request.
 */
public interface PurchaseListener<T> {

    void onResult(T result);
}
