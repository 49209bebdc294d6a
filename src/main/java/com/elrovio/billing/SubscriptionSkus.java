/*
 * Picks the subscription product id to offer for each plan: monthly or yearly, at full price,
 * discounted, for new users, or for a festival. For all plans except the festival ones, a
 * price-test flag from AbTestManager chooses between fixed long ids and short ids. When the flag
 * is on, and always for festival plans, two private region checks pick one of three short ids by
 * the user's location. Callers use the single INSTANCE, and each getter reads the flag and region
 * again on every call.
 */
package com.elrovio.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.context.AppContext;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.util.LocationUtils;
import com.res.ANRTrace;

/**
 * 订阅商品id：根据价格实验开关和用户所在地区选择对应的sku。
 */
public final class SubscriptionSkus {

    /**
     * Fixed ids returned when the price test is off; each monthly id differs from its yearly
     * partner only in the period segment.
     */
    @NonNull
    public static final String YEARLY_FULL_PRICE_SKU = "com.elrovio.beautyplus.subscribtion.1year.fullprice";
    @NonNull
    public static final String MONTHLY_FULL_PRICE_SKU = "com.elrovio.beautyplus.subscribtion.1month.fullprice";

    @NonNull
    public static final String YEARLY_DISCOUNT_SKU = "com.elrovio.beautyplus.subscribtion.1year.25discount";
    @NonNull
    public static final String MONTHLY_DISCOUNT_SKU = "com.elrovio.beautyplus.subscribtion.1month.25discount";

    @NonNull
    public static final String YEARLY_NEW_USER_SKU = "com.elrovio.beautyplus.subscribtion.1year.25discount.new.users";
    @NonNull
    public static final String MONTHLY_NEW_USER_SKU = "com.elrovio.beautyplus.subscribtion.1month.25discount.new.users";

    @NonNull
    public static final String YEARLY_FESTIVAL_SKU = "com.elrovio.beautyplus.subscribtion.1year.festival";
    @NonNull
    public static final String MONTHLY_FESTIVAL_SKU = "com.elrovio.beautyplus.subscribtion.1month.festival";

    /**
     * Format for the store's subscription management page, with two %s slots filled in order with
     * a product id and an app package name, for example String.format(MANAGE_SUBS_URL_FORMAT, sku,
     * packageName).
     */
    @NonNull
    public static final String MANAGE_SUBS_URL_FORMAT = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    @NonNull
    public static final String MANAGE_SUBS_URL = "https://play.google.com/store/account/subscriptions";

    /**
     * The only instance, created in the static block; the private constructor keeps other code
     * from making more.
     */
    public static final SubscriptionSkus INSTANCE;

    static {
        ANRTrace.enter(39830);
        INSTANCE = new SubscriptionSkus();
        ANRTrace.exit(39830);
    }

    private SubscriptionSkus(){}

    /**
     * True if LocationUtils matches any of the United States, United Kingdom, Japan, South Korea,
     * Australia or Canada; the || chain stops at the first match, and the context is fetched again
     * from AppContext on every call.
     */
    private final boolean isGroupOneRegion() {
        ANRTrace.enter(39828);
        Context context = AppContext.getContext();
        boolean result = LocationUtils.isUnitedStates(context) || LocationUtils.isUnitedKingdom(context) || LocationUtils.isJapan(context) || LocationUtils.isSouthKorea(context) || LocationUtils.isAustralia(context) || LocationUtils.isCanada(context);
        ANRTrace.exit(39828);
        return result;
    }

    /**
     * Group two is Brazil, Turkey and Russia; every getter checks group one first, so a context
     * matching both groups would get the group one id.
     */
    private final boolean isGroupTwoRegion() {
        ANRTrace.enter(39829);
        Context context = AppContext.getContext();
        boolean result = LocationUtils.isBrazil(context) || LocationUtils.isTurkey(context) || LocationUtils.isRussia(context);
        ANRTrace.exit(39829);
        return result;
    }

    /**
     * Example: with the price test on and a user in Brazil, group one fails, group two matches,
     * and the ver5 monthly id is returned; with the test off, the region is not checked and
     * MONTHLY_FULL_PRICE_SKU is returned.
     */
    @NonNull
    public final String getMonthlySubscriptionId() {
        ANRTrace.enter(39827);
        String id = "";
        if (AbTestManager.INSTANCE.isSubscribePriceTest()) {
            if (isGroupOneRegion()) {
                id = "beautyplus.subs.month1.func00.lev00.ver3";
            } else if (isGroupTwoRegion()) {
                id = "beautyplus.subs.month1.func00.lev00.ver5";
            } else {
                id = "beautyplus.subs.month1.func00.lev00.ver4";
            }

        } else {
            id = MONTHLY_FULL_PRICE_SKU;
        }
        ANRTrace.exit(39827);
        return id;
    }

    /**
     * Follows the same region rule as the monthly getter, with month12 in place of month1 in each
     * short id.
     */
    @NonNull
    public final String getYearlySubscriptionId() {
        ANRTrace.enter(39826);
        String id = "";
        if (AbTestManager.INSTANCE.isSubscribePriceTest()) {
            if (isGroupOneRegion()) {
                id = "beautyplus.subs.month12.func00.lev00.ver3";
            } else if (isGroupTwoRegion()) {
                id = "beautyplus.subs.month12.func00.lev00.ver5";
            } else {
                id = "beautyplus.subs.month12.func00.lev00.ver4";
            }

        } else {
            id = YEARLY_FULL_PRICE_SKU;
        }
        ANRTrace.exit(39826);
        return id;
    }

    /**
     * With the price test on, this returns the same short ids as getMonthlySubscriptionId for each
     * region group; the discount constant is used only when the test is off.
     */
    @NonNull
    public final String getMonthlyDiscountId() {
        ANRTrace.enter(39825);
        String id = "";
        if (AbTestManager.INSTANCE.isSubscribePriceTest()) {
            if (isGroupOneRegion()) {
                id = "beautyplus.subs.month1.func00.lev00.ver3";
            } else if (isGroupTwoRegion()) {
                id = "beautyplus.subs.month1.func00.lev00.ver5";
            } else {
                id = "beautyplus.subs.month1.func00.lev00.ver4";
            }

        } else {
            id = MONTHLY_DISCOUNT_SKU;
        }
        ANRTrace.exit(39825);
        return id;
    }

    @NonNull
    public final String getYearlyDiscountId() {
        ANRTrace.enter(39824);
        String id = "";
        if (AbTestManager.INSTANCE.isSubscribePriceTest()) {
            if (isGroupOneRegion()) {
                id = "beautyplus.subs.month12.func00.lev00.ver3";
            } else if (isGroupTwoRegion()) {
                id = "beautyplus.subs.month12.func00.lev00.ver5";
            } else {
                id = "beautyplus.subs.month12.func00.lev00.ver4";
            }

        } else {
            id = YEARLY_DISCOUNT_SKU;
        }
        ANRTrace.exit(39824);
        return id;
    }

    /**
     * New-user ids use ver0, ver2 and ver1 for group one, group two and other regions, while the
     * regular and discount ids use ver3, ver5 and ver4.
     */
    @NonNull
    public final String getMonthlyNewUserId() {
        ANRTrace.enter(39821);
        String id = "";
        if (AbTestManager.INSTANCE.isSubscribePriceTest()) {
            if (isGroupOneRegion()) {
                id = "beautyplus.subs.month1.func00.lev00.ver0";
            } else if (isGroupTwoRegion()) {
                id = "beautyplus.subs.month1.func00.lev00.ver2";
            } else {
                id = "beautyplus.subs.month1.func00.lev00.ver1";
            }

        } else {
            id = MONTHLY_NEW_USER_SKU;
        }
        ANRTrace.exit(39821);
        return id;
    }

    @NonNull
    public final String getYearlyNewUserId() {
        ANRTrace.enter(39820);
        String id = "";
        if (AbTestManager.INSTANCE.isSubscribePriceTest()) {
            if (isGroupOneRegion()) {
                id = "beautyplus.subs.month12.func00.lev00.ver0";
            } else if (isGroupTwoRegion()) {
                id = "beautyplus.subs.month12.func00.lev00.ver2";
            } else {
                id = "beautyplus.subs.month12.func00.lev00.ver1";
            }

        } else {
            id = YEARLY_NEW_USER_SKU;
        }
        ANRTrace.exit(39820);
        return id;
    }

    /**
     * Festival ids ignore the price-test flag and always come from the region check, using ver6,
     * ver8 and ver7 for group one, group two and other regions.
     */
    @NonNull
    public final String getMonthlyFestivalId() {
        ANRTrace.enter(39823);
        String id = "";
        if (isGroupOneRegion()) {
            id = "beautyplus.subs.month1.func00.lev00.ver6";
        }else if (isGroupTwoRegion()) {
            id = "beautyplus.subs.month1.func00.lev00.ver8";
        } else {
            id = "beautyplus.subs.month1.func00.lev00.ver7";
        }
        ANRTrace.exit(39823);
        return id;
    }

    @NonNull
    public final String getYearlyFestivalId() {
        ANRTrace.enter(39822);
        String id = "";
        if (isGroupOneRegion()) {
            id = "beautyplus.subs.month12.func00.lev00.ver6";
        }else if (isGroupTwoRegion()) {
            id = "beautyplus.subs.month12.func00.lev00.ver8";
        } else {
            id = "beautyplus.subs.month12.func00.lev00.ver7";
        }
        ANRTrace.exit(39822);
        return id;
    }
}
