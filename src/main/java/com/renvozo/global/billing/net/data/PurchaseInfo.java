/*
 * Holds one purchase record as plain fields behind tracing getters and setters, plus a toString
 * that prints all nine fields. If the class is read with Gson's default reflection, the private
 * field names serve as the JSON keys, so renaming a field changes which key fills it.
 */
package com.renvozo.global.billing.net.data;

import com.res.ANRTrace;

public class PurchaseInfo {

    /**
     * Identifier of the purchased product. It stays null until set, and toString prints it in
     * single quotes.
     */
    private String productId;

    /**
     * The status, type and acknowledged values are int codes whose values this class neither
     * checks nor interprets.
     */
    private int paymentStatus;

    private int paymentType;

    /**
     * Start time in milliseconds, kept as a long like expireTimeMs.
     */
    private long startTimeMs;

    /**
     * 过期时间
     */
    private long expireTimeMs;

    /**
     * 是否处于过渡期
     */
    private boolean inGracePeriod;

    /**
     * Order identifier. It stays null until set and is quoted in toString.
     */
    private String orderId;

    private int acknowledged;

    private boolean autoRenewing;

    /**
     * Each getter copies the field to a local so the exit trace call runs before the value is
     * returned.
     */
    public int getAcknowledged() {
        ANRTrace.enter(50761);
        int acknowledged = this.acknowledged;
        ANRTrace.exit(50761);
        return acknowledged;
    }

    public long getExpireTimeMs() {
        ANRTrace.enter(50755);
        long expireTimeMs = this.expireTimeMs;
        ANRTrace.exit(50755);
        return expireTimeMs;
    }

    public String getOrderId() {
        ANRTrace.enter(50759);
        String orderId = this.orderId;
        ANRTrace.exit(50759);
        return orderId;
    }

    public int getPaymentStatus() {
        ANRTrace.enter(50749);
        int paymentStatus = this.paymentStatus;
        ANRTrace.exit(50749);
        return paymentStatus;
    }

    public int getPaymentType() {
        ANRTrace.enter(50751);
        int paymentType = this.paymentType;
        ANRTrace.exit(50751);
        return paymentType;
    }

    public String getProductId() {
        ANRTrace.enter(50747);
        String productId = this.productId;
        ANRTrace.exit(50747);
        return productId;
    }

    public long getStartTimeMs() {
        ANRTrace.enter(50753);
        long startTimeMs = this.startTimeMs;
        ANRTrace.exit(50753);
        return startTimeMs;
    }

    public boolean isAutoRenewing() {
        ANRTrace.enter(50763);
        boolean autoRenewing = this.autoRenewing;
        ANRTrace.exit(50763);
        return autoRenewing;
    }

    public boolean isInGracePeriod() {
        ANRTrace.enter(50757);
        boolean inGracePeriod = this.inGracePeriod;
        ANRTrace.exit(50757);
        return inGracePeriod;
    }

    public void setAcknowledged(int acknowledged) {
        ANRTrace.enter(50762);
        this.acknowledged = acknowledged;
        ANRTrace.exit(50762);
    }

    public void setAutoRenewing(boolean autoRenewing) {
        ANRTrace.enter(50764);
        this.autoRenewing = autoRenewing;
        ANRTrace.exit(50764);
    }

    /**
     * Takes an int and widens it into the long field, so only values within the int range can be
     * set through this setter.
     */
    public void setExpireTimeMs(int expireTimeMs) {
        ANRTrace.enter(50756);
        this.expireTimeMs = expireTimeMs;
        ANRTrace.exit(50756);
    }

    public void setInGracePeriod(boolean inGracePeriod) {
        ANRTrace.enter(50758);
        this.inGracePeriod = inGracePeriod;
        ANRTrace.exit(50758);
    }

    public void setOrderId(String orderId) {
        ANRTrace.enter(50760);
        this.orderId = orderId;
        ANRTrace.exit(50760);
    }

    public void setPaymentStatus(int paymentStatus) {
        ANRTrace.enter(50750);
        this.paymentStatus = paymentStatus;
        ANRTrace.exit(50750);
    }

    public void setPaymentType(int paymentType) {
        ANRTrace.enter(50752);
        this.paymentType = paymentType;
        ANRTrace.exit(50752);
    }

    public void setProductId(String productId) {
        ANRTrace.enter(50748);
        this.productId = productId;
        ANRTrace.exit(50748);
    }

    /**
     * Like setExpireTimeMs, the int argument is widened on assignment and limits the values this
     * setter accepts to the int range.
     */
    public void setStartTimeMs(int startTimeMs) {
        ANRTrace.enter(50754);
        this.startTimeMs = startTimeMs;
        ANRTrace.exit(50754);
    }

    /**
     * Null string fields appear as 'null' inside the quotes, and booleans print as true or false.
     */
    @Override
    public String toString() {
        ANRTrace.enter(50765);
        String result = "PurchaseInfo{" +
                "productId='" + productId + '\'' +
                ", paymentStatus=" + paymentStatus +
                ", paymentType=" + paymentType +
                ", startTimeMs=" + startTimeMs +
                ", expireTimeMs=" + expireTimeMs +
                ", inGracePeriod=" + inGracePeriod +
                ", orderId='" + orderId + '\'' +
                ", acknowledged=" + acknowledged +
                ", autoRenewing=" + autoRenewing +
                '}';
        ANRTrace.exit(50765);
        return result;
    }
}
