/*
 * Gson-mapped record of one subscription purchase: each field reads the JSON key of the same name
 * through @SerializedName and is exposed by a getter and setter wrapped in paired ANRTrace calls.
 * Times, prices, tokens and identifiers are kept as strings exactly as parsed, so callers parse
 * them before any arithmetic. autoRenewing, cancelReason and paymentState are primitives, and
 * their defaults decide what a missing JSON key means.
 */
package com.elrovio.billing.bean;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public class SubInfo {
    /**
     * 付款状态：暂挂
     */
    public static final int PAYMENT_STATE_PENDING = 0;

    /**
     * 付款状态：已收款(已开通)
     */
    public static final int PAYMENT_STATE_RECEIVED = 1;

    /**
     * 付款状态：免费试用
     */
    public static final int PAYMENT_STATE_FREE_TRIAL = 2;

    /**
     * When the key is absent this stays false, so a missing value reads the same as no
     * auto-renewal.
     */
    @SerializedName("autoRenewing")
    private boolean autoRenewing;
    /**
     * 取消原因：默认值
     */
    @SerializedName("cancelReason")
    private int cancelReason = -1;
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * Kept as text; a comparison with the current time needs a parse such as Long.parseLong, which
     * throws on null or non-numeric input.
     */
    @SerializedName("expiryTimeMillis")
    private String expiryTimeMillis;
    @SerializedName("kind")
    private String kind;
    @SerializedName("linkedPurchaseToken")
    private String linkedPurchaseToken;
    @SerializedName("orderId")
    private String orderId;
    /**
     * 付款状态：值为0：暂挂；值为1 ：已收款（已开通）；
     */
    @SerializedName("paymentState")
    private int paymentState;
    /**
     * Kept as text, like the other numeric-looking strings here, so callers convert it themselves
     * and must allow for null.
     */
    @SerializedName("priceAmountMicros")
    private String priceAmountMicros;
    @SerializedName("priceCurrencyCode")
    private String priceCurrencyCode;
    @SerializedName("startTimeMillis")
    private String startTimeMillis;
    @SerializedName("userCancellationTimeMillis")
    private String userCancellationTimeMillis;

    /**
     * Returns -1 unless a value was parsed or set, as described at the field.
     */
    public int getCancelReason() {
        ANRTrace.enter(6671);
        int tempGet = cancelReason;
        ANRTrace.exit(6671);
        return tempGet;
    }

    public String getCountryCode() {
        ANRTrace.enter(6673);
        String tempGet = countryCode;
        ANRTrace.exit(6673);
        return tempGet;
    }

    public String getExpiryTimeMillis() {
        ANRTrace.enter(6675);
        String tempGet = expiryTimeMillis;
        ANRTrace.exit(6675);
        return tempGet;
    }

    public String getKind() {
        ANRTrace.enter(6677);
        String tempGet = kind;
        ANRTrace.exit(6677);
        return tempGet;
    }

    /**
     * Null when the payload carries no linked token.
     */
    public String getLinkedPurchaseToken() {
        ANRTrace.enter(6691);
        String tempGet = linkedPurchaseToken;
        ANRTrace.exit(6691);
        return tempGet;
    }

    public String getOrderId() {
        ANRTrace.enter(6679);
        String tempGet = orderId;
        ANRTrace.exit(6679);
        return tempGet;
    }

    /**
     * Returns 0, the pending state, when nothing was parsed or set.
     */
    public int getPaymentState() {
        ANRTrace.enter(6681);
        int tempGet = paymentState;
        ANRTrace.exit(6681);
        return tempGet;
    }

    public String getPriceAmountMicros() {
        ANRTrace.enter(6683);
        String tempGet = priceAmountMicros;
        ANRTrace.exit(6683);
        return tempGet;
    }

    public String getPriceCurrencyCode() {
        ANRTrace.enter(6685);
        String tempGet = priceCurrencyCode;
        ANRTrace.exit(6685);
        return tempGet;
    }

    public String getStartTimeMillis() {
        ANRTrace.enter(6687);
        String tempGet = startTimeMillis;
        ANRTrace.exit(6687);
        return tempGet;
    }

    public String getUserCancellationTimeMillis() {
        ANRTrace.enter(6689);
        String tempGet = userCancellationTimeMillis;
        ANRTrace.exit(6689);
        return tempGet;
    }

    public boolean isAutoRenewing() {
        ANRTrace.enter(6669);
        boolean tempGet = autoRenewing;
        ANRTrace.exit(6669);
        return tempGet;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        ANRTrace.enter(6670);
        this.autoRenewing = autoRenewing;
        ANRTrace.exit(6670);
    }

    public void setCancelReason(int cancelReason) {
        ANRTrace.enter(6672);
        this.cancelReason = cancelReason;
        ANRTrace.exit(6672);
    }

    public void setCountryCode(String countryCode) {
        ANRTrace.enter(6674);
        this.countryCode = countryCode;
        ANRTrace.exit(6674);
    }

    public void setExpiryTimeMillis(String expiryTimeMillis) {
        ANRTrace.enter(6676);
        this.expiryTimeMillis = expiryTimeMillis;
        ANRTrace.exit(6676);
    }

    public void setKind(String kind) {
        ANRTrace.enter(6678);
        this.kind = kind;
        ANRTrace.exit(6678);
    }

    public void setLinkedPurchaseToken(String linkedPurchaseToken) {
        ANRTrace.enter(6692);
        this.linkedPurchaseToken = linkedPurchaseToken;
        ANRTrace.exit(6692);
    }

    public void setOrderId(String orderId) {
        ANRTrace.enter(6680);
        this.orderId = orderId;
        ANRTrace.exit(6680);
    }

    public void setPaymentState(int paymentState) {
        ANRTrace.enter(6682);
        this.paymentState = paymentState;
        ANRTrace.exit(6682);
    }

    public void setPriceAmountMicros(String priceAmountMicros) {
        ANRTrace.enter(6684);
        this.priceAmountMicros = priceAmountMicros;
        ANRTrace.exit(6684);
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        ANRTrace.enter(6686);
        this.priceCurrencyCode = priceCurrencyCode;
        ANRTrace.exit(6686);
    }

    public void setStartTimeMillis(String startTimeMillis) {
        ANRTrace.enter(6688);
        this.startTimeMillis = startTimeMillis;
        ANRTrace.exit(6688);
    }

    public void setUserCancellationTimeMillis(String userCancellationTimeMillis) {
        ANRTrace.enter(6690);
        this.userCancellationTimeMillis = userCancellationTimeMillis;
        ANRTrace.exit(6690);
    }
}
