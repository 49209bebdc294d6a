/*
 * Holds one snapshot of subscription pricing for a monthly and a yearly plan: display prices, full
 * prices, discounts, free-trial lengths and introductory offers, plus the user type. Callers fill
 * a nested Builder and call build(), and the constructor copies every Builder field into a final
 * field, so the result cannot change afterwards. Prices and discounts stay as the text they were
 * given. The query methods report which offers are present, using TextUtils.isEmpty, which treats
 * null and "" the same.
 */
package com.elrovio.billing.bean;

import android.text.TextUtils;

import com.elrovio.billing.SubUserType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SubPriceInfo {

    public static final int PURCHASE_TYPE_MONTHLY = 1;
    public static final int PURCHASE_TYPE_YEARLY = 2;


    /**
     * Has source retention only, so the annotation is gone after compilation and enforces nothing
     * at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseType {

    }

    /**
     * Every field is final and assigned once from the Builder. Any string the Builder never
     * received stays null, and any int it never received stays 0.
     */
    private final SubUserType userType;
    private final String monthlyPrice;
    private final String yearlyPrice;
    private final String monthlyFullPrice;
    private final String yearlyFullPrice;
    private final String monthlyDiscount;
    private final String yearlyDiscount;
    private final int yearlyDiscountValue;
    private final int monthlyDiscountValue;
    private final int monthlyFreeTrialPeriod;
    private final int yearlyFreeTrialPeriod;
    private final int monthIntroductoryDay;
    private final String monthIntroductoryPrice;
    private final int yearIntroductoryDay;
    private final String yearIntroductoryPrice;

    /**
     * The constructor reads the Builder but keeps no reference to it, so changing the Builder
     * after build() does not affect instances already made.
     */
    public SubPriceInfo(Builder builder) {
        userType = builder.userType;
        monthlyPrice = builder.monthlyPrice;
        yearlyPrice = builder.yearlyPrice;
        monthlyFullPrice = builder.monthlyFullPrice;
        yearlyFullPrice = builder.yearlyFullPrice;
        monthlyDiscount = builder.monthlyDiscount;
        yearlyDiscount = builder.yearlyDiscount;
        yearlyDiscountValue = builder.yearlyDiscountValue;
        monthlyDiscountValue = builder.monthlyDiscountValue;
        monthlyFreeTrialPeriod = builder.monthlyFreeTrialPeriod;
        yearlyFreeTrialPeriod = builder.yearlyFreeTrialPeriod;
        monthIntroductoryDay = builder.monthIntroductoryDay;
        monthIntroductoryPrice = builder.monthIntroductoryPrice;
        yearIntroductoryDay = builder.yearIntroductoryDay;
        yearIntroductoryPrice = builder.yearIntroductoryPrice;
    }


    public int getMonthIntroductoryDay() {
        return monthIntroductoryDay;
    }

    public String getMonthIntroductoryPrice() {
        return monthIntroductoryPrice;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public int getMonthlyDiscountValue() {
        return monthlyDiscountValue;
    }

    public int getMonthlyFreeTrialPeriod() {
        return monthlyFreeTrialPeriod;
    }

    public String getMonthlyFullPrice() {
        return monthlyFullPrice;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public SubUserType getUserType() {
        return userType;
    }

    public int getYearIntroductoryDay() {
        return yearIntroductoryDay;
    }

    public String getYearIntroductoryPrice() {
        return yearIntroductoryPrice;
    }

    public String getYearlyDiscount() {
        return yearlyDiscount;
    }

    public int getYearlyDiscountValue() {
        return yearlyDiscountValue;
    }

    public int getYearlyFreeTrialPeriod() {
        return yearlyFreeTrialPeriod;
    }

    public String getYearlyFullPrice() {
        return yearlyFullPrice;
    }

    public String getYearlyPrice() {
        return yearlyPrice;
    }

    /**
     * An introductory offer counts only when both parts are present. For example, price "0.99"
     * with 7 days gives true, while "0.99" with 0 days, or an empty price with 7 days, gives
     * false.
     */
    public boolean hasMonthIntroductoryPric() {
        return !TextUtils.isEmpty(monthIntroductoryPrice) && monthIntroductoryDay > 0;
    }

    /**
     * Follows the same rule as the monthly check: a non-empty yearly introductory price and a
     * yearly day count above zero.
     */
    public boolean hasYearIntroductoryPric() {
        return !TextUtils.isEmpty(yearIntroductoryPrice) && yearIntroductoryDay > 0;
    }

    /**
     * Returns true only when both full prices are missing. Monthly "9.99" with yearly null gives
     * false here.
     */
    public boolean isFullPriceEmpty() {
        return TextUtils.isEmpty(monthlyFullPrice) && TextUtils.isEmpty(yearlyFullPrice);
    }

    public boolean isMonthlyFullPriceEmpty() {
        return TextUtils.isEmpty(monthlyFullPrice);
    }

    /**
     * Returns true when either price is missing, unlike isFullPriceEmpty, which needs both
     * missing. Monthly "4.99" with yearly null gives true.
     */
    public boolean isPriceEmpty() {
        return TextUtils.isEmpty(monthlyPrice) || TextUtils.isEmpty(yearlyPrice);
    }

    public boolean isYearlyFullPriceEmpty() {
        return TextUtils.isEmpty(yearlyFullPrice);
    }

    /**
     * The constructor reads these package-private fields directly. build() does no validation, and
     * each call creates a new instance from the values set at that moment.
     */
    public static class Builder {
        SubUserType userType;
        String monthlyPrice;
        String yearlyPrice;
        String monthlyFullPrice;
        String yearlyFullPrice;
        String monthlyDiscount;
        String yearlyDiscount;
        int yearlyDiscountValue;
        int monthlyDiscountValue;
        /**
         * An explicit 0 here equals the int default, so a trial period that is never set reads as
         * 0.
         */
        int monthlyFreeTrialPeriod = 0;
        int yearlyFreeTrialPeriod = 0;
        int monthIntroductoryDay;
        String monthIntroductoryPrice;
        int yearIntroductoryDay;
        String yearIntroductoryPrice;

        public SubPriceInfo build() {
            SubPriceInfo subPriceInfo = new SubPriceInfo(this);
            return subPriceInfo;
        }

        public Builder setMonthIntroductoryDay(int monthIntroductoryDay) {
            this.monthIntroductoryDay = monthIntroductoryDay;
            return this;
        }

        public Builder setMonthIntroductoryPrice(String monthIntroductoryPrice) {
            this.monthIntroductoryPrice = monthIntroductoryPrice;
            return this;
        }

        public Builder setMonthlyDiscount(String monthlyDiscount) {
            this.monthlyDiscount = monthlyDiscount;
            return this;
        }

        public Builder setMonthlyDiscountValue(int monthlyDiscountValue) {
            this.monthlyDiscountValue = monthlyDiscountValue;
            return this;
        }

        /**
         * This setter returns void, unlike most of the others, so it cannot sit inside a setter
         * chain and has to be called as its own statement.
         */
        public void setMonthlyFreeTrialPeriod(int monthlyFreeTrialPeriod) {
            this.monthlyFreeTrialPeriod = monthlyFreeTrialPeriod;
        }

        public Builder setMonthlyFullPrice(String monthlyFullPrice) {
            this.monthlyFullPrice = monthlyFullPrice;
            return this;
        }

        public Builder setMonthlyPrice(String monthlyPrice) {
            this.monthlyPrice = monthlyPrice;
            return this;
        }

        public Builder setUserType(SubUserType userType) {
            this.userType = userType;
            return this;
        }

        public Builder setYearIntroductoryDay(int yearIntroductoryDay) {
            this.yearIntroductoryDay = yearIntroductoryDay;
            return this;
        }

        public Builder setYearIntroductoryPrice(String yearIntroductoryPrice) {
            this.yearIntroductoryPrice = yearIntroductoryPrice;
            return this;
        }

        public Builder setYearlyDiscount(String yearlyDiscount) {
            this.yearlyDiscount = yearlyDiscount;
            return this;
        }

        public Builder setYearlyDiscountValue(int yearlyDiscountValue) {
            this.yearlyDiscountValue = yearlyDiscountValue;
            return this;
        }

        /**
         * Returns void like the monthly trial setter, so it also has to be called outside a chain.
         */
        public void setYearlyFreeTrialPeriod(int yearlyFreeTrialPeriod) {
            this.yearlyFreeTrialPeriod = yearlyFreeTrialPeriod;
        }

        public Builder setYearlyFullPrice(String yearlyFullPrice) {
            this.yearlyFullPrice = yearlyFullPrice;
            return this;
        }

        public Builder setYearlyPrice(String yearlyPrice) {
            this.yearlyPrice = yearlyPrice;
            return this;
        }
    }
}
