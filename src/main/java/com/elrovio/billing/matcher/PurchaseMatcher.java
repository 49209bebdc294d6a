/*
 * Tests whether a list of purchases contains one with a given product id. It scans the list held
 * by ValueMatcher in order and stops at the first match.
 */
package com.elrovio.billing.matcher;

import androidx.annotation.NonNull;

import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseMatcher extends ValueMatcher<List<MTGPurchase>> {

    public PurchaseMatcher(@NonNull List<MTGPurchase> t) {
        super(t);
    }

    @Override
    public boolean matches(@NonNull String s) {
        ANRTrace.begin(41875);
        // Intrinsics.areEqual treats two nulls as equal, so a null s matches a purchase whose
        // product id is null; an empty list returns false.
        for (MTGPurchase p : value) {
            if (Intrinsics.areEqual(p.getProductId(), s)) {
                ANRTrace.end(41875);
                return true;
            }
        }
        ANRTrace.end(41875);
        return false;
    }
}
