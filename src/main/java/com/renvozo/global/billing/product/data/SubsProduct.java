/*
 * Extends Product with subscription terms: a free trial period, a subscription period, and an
 * introductory price with its period and cycle count. ProductBuilder.build() creates one when the
 * type is "subs", copying the builder's subscription fields after the base ones. In a Parcel its
 * five fields follow the base fields written by Product. writeToParcel and the Parcel constructor
 * therefore each handle the base part first through super and must keep the same order for the
 * rest.
 */
package com.renvozo.global.billing.product.data;

import android.os.Parcel;

import com.res.ANRTrace;

public class SubsProduct extends Product {
    private String freeTrialPeriod;
    private String subscriptionPeriod;
    private long introductoryAmountPrice;
    private String introductoryPricePeriod;
    private int introductoryPriceCycles;

    /**
     * super(in) consumes the nine base fields first, so these reads start where Product's
     * writeToParcel stopped. The order string, string, long, string, int matches writeToParcel
     * below.
     */
    protected SubsProduct(Parcel in) {
        super(in);
        freeTrialPeriod = in.readString();
        subscriptionPeriod = in.readString();
        introductoryAmountPrice = in.readLong();
        introductoryPricePeriod = in.readString();
        introductoryPriceCycles = in.readInt();
    }

    /**
     * Hides Product.CREATOR; a SubsProduct parcel needs this one to recover the five subscription
     * fields.
     */
    public static final Creator<SubsProduct> CREATOR;

    static {
        ANRTrace.e(51058);
        CREATOR = new Creator<SubsProduct>() {
            @Override
            public SubsProduct createFromParcel(Parcel in) {
                ANRTrace.e(51010);
                SubsProduct product = new SubsProduct(in);
                ANRTrace.a(51010);
                return product;
            }

            @Override
            public SubsProduct[] newArray(int size) {
                // Every slot starts null; no objects are created.
                ANRTrace.e(51011);
                SubsProduct[] products = new SubsProduct[size];
                ANRTrace.a(51011);
                return products;
            }
        };
        ANRTrace.a(51058);
    }

    /**
     * Product's constructor copies the base fields. The five subscription fields come straight
     * from the builder and stay null or 0 when their setters were never called.
     */
    public SubsProduct(ProductBuilder builder) {
        super(builder);
        freeTrialPeriod = builder.freeTrialPeriod;
        subscriptionPeriod = builder.subscriptionPeriod;
        introductoryAmountPrice = builder.introductoryAmountPrice;
        introductoryPricePeriod = builder.introductoryPricePeriod;
        introductoryPriceCycles = builder.introductoryPriceCycles;
    }

    @Override
    public int describeContents() {
        ANRTrace.e(51055);
        ANRTrace.a(51055);
        return 0;
    }

    public String getFreeTrialPeriod() {
        ANRTrace.e(51050);
        String freeTrialPeriod = this.freeTrialPeriod;
        ANRTrace.a(51050);
        return freeTrialPeriod;
    }

    public long getIntroductoryAmountPrice() {
        ANRTrace.e(51052);
        long introductoryAmountPrice = this.introductoryAmountPrice;
        ANRTrace.a(51052);
        return introductoryAmountPrice;
    }

    public int getIntroductoryPriceCycles() {
        ANRTrace.e(51054);
        int introductoryPriceCycles = this.introductoryPriceCycles;
        ANRTrace.a(51054);
        return introductoryPriceCycles;
    }

    public String getIntroductoryPricePeriod() {
        ANRTrace.e(51053);
        String introductoryPricePeriod = this.introductoryPricePeriod;
        ANRTrace.a(51053);
        return introductoryPricePeriod;
    }

    public String getSubscriptionPeriod() {
        ANRTrace.e(51051);
        String subscriptionPeriod = this.subscriptionPeriod;
        ANRTrace.a(51051);
        return subscriptionPeriod;
    }

    /**
     * Prints the subscription fields first, then the same base fields as Product.toString, reading
     * the protected base fields directly.
     */
    @Override
    public String toString() {
        ANRTrace.e(51057);
        String s = "SubsProduct{" +
                "freeTrialPeriod='" + freeTrialPeriod + '\'' +
                ", subscriptionPeriod='" + subscriptionPeriod + '\'' +
                ", introductoryAmountPrice=" + introductoryAmountPrice +
                ", introductoryPricePeriod='" + introductoryPricePeriod + '\'' +
                ", introductoryPriceCycles=" + introductoryPriceCycles +
                ", productId='" + productId + '\'' +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", price_amount_micros=" + priceAmountMicros +
                ", original_price='" + originalPrice + '\'' +
                ", original_price_micros=" + originalPriceMicros +
                ", price_currency_code='" + priceCurrencyCode + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
        ANRTrace.a(51057);
        return s;
    }

    /**
     * Base fields must be written before the extras, because the Parcel constructor reads them
     * through super(in) first. flags is passed on unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ANRTrace.e(51056);
        super.writeToParcel(dest, flags);
        dest.writeString(freeTrialPeriod);
        dest.writeString(subscriptionPeriod);
        dest.writeLong(introductoryAmountPrice);
        dest.writeString(introductoryPricePeriod);
        dest.writeInt(introductoryPriceCycles);
        ANRTrace.a(51056);
    }

}
