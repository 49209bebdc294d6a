/*
 * Immutable value describing a grace period for one SKU: a flag, a deadline and the SKU string.
 * The getters, the short-named accessors, toString, hashCode and equals all read the same three
 * final fields, so instances with equal fields are interchangeable as map keys or set members.
 * copy builds a new instance, and the static copy overload fills each argument whose mask bit is
 * set from the source instance.
 */
package com.elrovio.billing.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;


//是否处于宽限期
public final class SubGracePeriod {

    private final boolean gracePeriod;

    /**
     * The deadline is stored as given; this class never compares it with the clock or converts its
     * unit.
     */
    private final long deadline;

    @NonNull
    private final String sku;

    public SubGracePeriod(boolean gracePeriod, long deadline, @NonNull String sku) {
        // A null sku throws here, so the field and every accessor that returns it stay non-null.
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.gracePeriod = gracePeriod;
        this.deadline = deadline;
        this.sku = sku;
    }

    public final boolean isGracePeriod() {
        ANRTrace.begin(6125);
        boolean gracePeriod = this.gracePeriod;
        ANRTrace.end(6125);
        return gracePeriod;
    }

    public final long getDeadline() {
        ANRTrace.begin(6126);
        long deadline = this.deadline;
        ANRTrace.end(6126);
        return deadline;
    }

    @NonNull
    public final String getSku() {
        ANRTrace.begin(6127);
        String sku = this.sku;
        ANRTrace.end(6127);
        return sku;
    }

    /**
     * Returns the same field as isGracePeriod. The deadline() and sku() methods below mirror
     * getDeadline and getSku in the same way.
     */
    public final boolean hasGracePeriod() {
        ANRTrace.begin(6122);
        boolean gracePeriod = this.gracePeriod;
        ANRTrace.end(6122);
        return gracePeriod;
    }

    public final long deadline() {
        ANRTrace.begin(6123);
        long deadline = this.deadline;
        ANRTrace.end(6123);
        return deadline;
    }

    @NonNull
    public final String sku() {
        ANRTrace.begin(6124);
        String sku = this.sku;
        ANRTrace.end(6124);
        return sku;
    }

    @NonNull
    public final SubGracePeriod copy(boolean gracePeriod, long deadline, @NonNull String sku) {
        ANRTrace.begin(6128);
        Intrinsics.checkNotNullParameter(sku, "sku");
        SubGracePeriod subGracePeriod = new SubGracePeriod(gracePeriod, deadline, sku);
        ANRTrace.end(6128);
        return subGracePeriod;
    }

    /**
     * Bits of i choose which arguments are replaced from the source: 1 for the flag, 2 for the
     * deadline and 4 for the sku. For example, i = 5 keeps the passed deadline but takes the flag
     * and sku from subGracePeriod. obj is not read.
     */
    public static SubGracePeriod copy(SubGracePeriod subGracePeriod, boolean z, long j, String str, int i, Object obj) {
        ANRTrace.begin(6129);
        if ((i & 1) != 0) {
            z = subGracePeriod.gracePeriod;
        }
        if ((i & 2) != 0) {
            j = subGracePeriod.deadline;
        }
        if ((i & 4) != 0) {
            str = subGracePeriod.sku;
        }
        SubGracePeriod copy = subGracePeriod.copy(z, j, str);
        ANRTrace.end(6129);
        return copy;
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.begin(6130);
        StringBuilder sb = new StringBuilder();
        sb.append("SubGracePeriod(isGracePeriod=");
        sb.append(this.gracePeriod);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(")");
        String sb2 = sb.toString();
        ANRTrace.end(6130);
        return sb2;
    }

    @Override
    public int hashCode() {
        ANRTrace.begin(6131);
        int i = this.gracePeriod ? 1 : 0;
        int deadline = Long.hashCode(this.deadline);
        int skuHash = this.sku != null ? this.sku.hashCode() : 0;
        // The fields combine as (flag*31 + deadline hash)*31 + sku hash. With the flag true, a
        // deadline of 0 and a sku hash h, this gives (31 + 0)*31 + h = 961 + h.
        int result = (i * 31 + deadline) * 31 + skuHash;
        ANRTrace.end(6131);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.begin(6132);
        // The identity case short-circuits to true; a null or other-typed argument fails the
        // instanceof check and returns false.
        if (this != other) {
            if (other instanceof SubGracePeriod) {
                SubGracePeriod subGracePeriod = (SubGracePeriod) other;
                // Equality requires all three fields to match, the same fields hashCode uses, so
                // equal instances hash alike.
                if (gracePeriod == subGracePeriod.gracePeriod && deadline == subGracePeriod.deadline && Intrinsics.areEqual(sku, subGracePeriod.sku)) {
                    ANRTrace.end(6132);
                    return true;
                }
            }
            ANRTrace.end(6132);
            return false;
        }
        ANRTrace.end(6132);
        return true;
    }

}
