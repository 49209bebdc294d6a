/*
 * Mutable holder for one purchase: an order id, a product id and a time value. Each field has a
 * plain getter and setter that only wraps the field access in trace calls.
 */
package com.elrovio.billing.pro;

import com.res.ANRTrace;

public class PurchaseRecord {
    private String orderId;
    private String productId;
    /**
     * Defaults to 0 until setTime is called; this class does no unit conversion or validation.
     */
    private long time;

    public long getTime() {
        ANRTrace.begin(2158);
        long time = this.time;
        ANRTrace.end(2158);
        return time;
    }

    public String getOrderId() {
        ANRTrace.begin(2154);
        String orderId = this.orderId;
        ANRTrace.end(2154);
        return orderId;
    }

    public String getProductId() {
        ANRTrace.begin(2156);
        String productId = this.productId;
        ANRTrace.end(2156);
        return productId;
    }

    public void setTime(long time) {
        ANRTrace.begin(2159);
        this.time = time;
        ANRTrace.end(2159);
    }

    public void setOrderId(String orderId) {
        ANRTrace.begin(2155);
        this.orderId = orderId;
        ANRTrace.end(2155);
    }

    public void setProductId(String productId) {
        ANRTrace.begin(2157);
        this.productId = productId;
        ANRTrace.end(2157);
    }
}
