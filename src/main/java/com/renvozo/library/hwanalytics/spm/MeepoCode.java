/*
 * Holds a mutable pair of ints, code and count, whose Gson names match the JSON keys code and
 * count; BundleAssembler reads both fields through the getters. The copy, component and
 * equals/hashCode methods give it value semantics over both fields.
 */
package com.renvozo.library.hwanalytics.spm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class MeepoCode {
    @SerializedName("code")
    private int code;
    @SerializedName("count")
    private int count;

    public MeepoCode(int code, int count) {
        this.code = code;
        this.count = count;
    }

    /**
     * Copies with defaults chosen by mask bits: bit 1 keeps the source's code and bit 2 keeps its
     * count, in each case ignoring the matching argument. For example, mask 2 with code 9 gives a
     * copy with code 9 and the source's count.
     */
    public static MeepoCode copy$default(MeepoCode meepoCode, int code, int count, int mask, Object obj) {
        ANRTrace.enter(49464);
        MeepoCode copy = meepoCode.copy((mask & 1) != 0 ? meepoCode.code : code, (mask & 2) != 0 ? meepoCode.count : count);
        ANRTrace.exit(49464);
        return copy;
    }

    public final int component1() {
        ANRTrace.enter(49461);
        int code = this.code;
        ANRTrace.exit(49461);
        return code;
    }

    public final int component2() {
        ANRTrace.enter(49462);
        int count = this.count;
        ANRTrace.exit(49462);
        return count;
    }

    @NonNull
    public final MeepoCode copy(int code, int count) {
        ANRTrace.enter(49463);
        MeepoCode copy = new MeepoCode(code, count);
        ANRTrace.exit(49463);
        return copy;
    }

    /**
     * Two instances are equal when both code and count match; any object that is not a MeepoCode,
     * including null, is unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.enter(49467);
        boolean equal;
        if (this != obj) {
            if (obj instanceof MeepoCode) {
                MeepoCode meepoCode = (MeepoCode) obj;
                equal = this.code == meepoCode.code && this.count == meepoCode.count;
            } else {
                equal = false;
            }
        } else {
            equal = true;
        }
        ANRTrace.exit(49467);
        return equal;
    }

    public final int getCode() {
        ANRTrace.enter(49457);
        int code = this.code;
        ANRTrace.exit(49457);
        return code;
    }

    public final int getCount() {
        ANRTrace.enter(49459);
        int count = this.count;
        ANRTrace.exit(49459);
        return count;
    }

    /**
     * Computes code * 31 + count with int wrap-around, consistent with equals, so (1,2) hashes to
     * 33. The setters change both inputs, so an instance stored in a hash-based collection should
     * not be mutated.
     */
    @Override
    public int hashCode() {
        ANRTrace.enter(49466);
        int code = this.code;
        int count = this.count;
        ANRTrace.exit(49466);
        return (code * 31) + count;
    }

    public final void setCode(int code) {
        ANRTrace.enter(49458);
        this.code = code;
        ANRTrace.exit(49458);
    }

    public final void setCount(int count) {
        ANRTrace.enter(49460);
        this.count = count;
        ANRTrace.exit(49460);
    }

    /**
     * Renders as, for example, MeepoCode(code=5, count=2).
     */
    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(49465);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MeepoCode(code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", count=");
        stringBuilder.append(this.count);
        stringBuilder.append(")");
        String text = stringBuilder.toString();
        ANRTrace.exit(49465);
        return text;
    }
}
