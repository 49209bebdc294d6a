package com.elrovio.billing;

/**
 * Which subscription offer a user gets: the plain price, a discount (for new users, online, on a
 * feast day), or the offers for someone who subscribes or subscribed before. The discount's
 * deadline and the type the user had before subscribing are kept with the type while the
 * subscription page is open.
 */
public enum SubUserType {
    USER_TYPE_NORMAL,
    USER_TYPE_NEW_DISCOUNT,
    USER_TYPE_DISCOUNT,
    USER_TYPE_ONLINE_DISCOUNT,
    USER_TYPE_FEAST_DISCOUNT,
    USER_TYPE_SUBSCRIBER,
    USER_TYPE_RESUBSCRIBER;

    /** End of the discount, in ms; 0 when it has none. */
    private long discountDeadLine;
    private SubUserType userTypeBeforeSubscribed;

    public long getDiscountDeadLine() {
        return discountDeadLine;
    }

    public void setDiscountDeadLine(long discountDeadLine) {
        this.discountDeadLine = discountDeadLine;
    }

    public SubUserType getUserTypeBeforeSubscribed() {
        return userTypeBeforeSubscribed;
    }

    public void setUserTypeBeforeSubscribed(SubUserType userTypeBeforeSubscribed) {
        this.userTypeBeforeSubscribed = userTypeBeforeSubscribed;
    }
}
