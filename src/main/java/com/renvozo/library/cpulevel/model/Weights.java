/*
 * Immutable holder for a model's bias, named numeric feature weights and per-category weight
 * lists, built like a Kotlin data class in the same way as CpuInfo. The maps are stored as given,
 * not copied, so later changes to the caller's maps show through every getter. copyWithDefaults
 * uses bit flags to keep selected values from an existing instance. Each getter has a duplicate
 * returning the same field under another trace id.
 */
package com.renvozo.library.cpulevel.model;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class Weights {

    /**
     * 模型的偏置
     */
    private final float bias;

    /**
     * 模型的数字特征权重
     */
    @NonNull
    private final Map<String, Float> numeric;

    /**
     * 模型的分类特征权重
     */
    @NonNull
    private final Map<String, List<Float>> category;

    @SuppressWarnings("unchecked")
    public Weights(float bias, @NonNull Map<String, Float> numeric, @NonNull Map<String, ? extends List<Float>> category) {
        Intrinsics.checkNotNullParameter(numeric, "numeric");
        Intrinsics.checkNotNullParameter(category, "category");
        this.bias = bias;
        this.numeric = numeric;
        this.category = (Map<String, List<Float>>) (Map) category;
    }

    /**
     * Bits: 1 bias, 2 numeric, 4 category; a set bit takes the value from weights. For example,
     * mask 6 with bias 0.5f keeps both maps and replaces the bias. The raw Map parameters mean a
     * wrongly typed map is not caught here, and a null map whose bit is clear throws in copy.
     */
    @NonNull
    public static Weights copyWithDefaults(Weights weights, float bias, Map numeric, Map category, int mask, Object marker) {
        ANRTrace.begin(47415);
        if ((mask & 1) != 0) {
            bias = weights.bias;
        }
        if ((mask & 2) != 0) {
            numeric = weights.numeric;
        }
        if ((mask & 4) != 0) {
            category = weights.category;
        }
        // copy builds a new Weights around the same map references.
        Weights copy = weights.copy(bias, numeric, category);
        ANRTrace.end(47415);
        return copy;
    }

    public final float getBias() {
        ANRTrace.begin(47411);
        float bias = this.bias;
        ANRTrace.end(47411);
        return bias;
    }

    @NonNull
    public final Map<String, Float> getNumeric() {
        ANRTrace.begin(47412);
        Map<String, Float> numeric = this.numeric;
        ANRTrace.end(47412);
        return numeric;
    }

    @NonNull
    public final Map<String, List<Float>> getCategory() {
        ANRTrace.begin(47413);
        Map<String, List<Float>> category = this.category;
        ANRTrace.end(47413);
        return category;
    }

    @NonNull
    public final Weights copy(float bias, @NonNull Map<String, Float> numeric, @NonNull Map<String, ? extends List<Float>> category) {
        ANRTrace.begin(47414);
        Intrinsics.checkNotNullParameter(numeric, "numeric");
        Intrinsics.checkNotNullParameter(category, "category");
        Weights weights = new Weights(bias, numeric, category);
        ANRTrace.end(47414);
        return weights;
    }

    /**
     * Returns the same map as getCategory, under a different trace id.
     */
    @NonNull
    public final Map<String, List<Float>> getCategoryMap() {
        ANRTrace.begin(47410);
        Map<String, List<Float>> category = this.category;
        ANRTrace.end(47410);
        return category;
    }

    /**
     * Returns the same value as getBias, under a different trace id.
     */
    public final float getBiasValue() {
        ANRTrace.begin(47408);
        float bias = this.bias;
        ANRTrace.end(47408);
        return bias;
    }

    /**
     * Returns the same map as getNumeric, under a different trace id.
     */
    @NonNull
    public final Map<String, Float> getNumericMap() {
        ANRTrace.begin(47409);
        Map<String, Float> numeric = this.numeric;
        ANRTrace.end(47409);
        return numeric;
    }

    @Override
    public int hashCode() {
        ANRTrace.begin(47417);
        // floatToIntBits agrees with the Float.compare used in equals: 0.0f and -0.0f hash
        // differently, and every NaN hashes alike.
        int floatToIntBits = Float.floatToIntBits(this.bias);
        int numericHash = this.numeric != null ? this.numeric.hashCode() : 0;
        int categoryHash = this.category != null ? this.category.hashCode() : 0;
        // The map hashes come from Map.hashCode, so two maps with the same entries contribute the
        // same value whatever their class.
        int result = (floatToIntBits * 31 + numericHash) * 31 + categoryHash;
        ANRTrace.end(47417);
        return result;
    }

    @Override
    public String toString() {
        ANRTrace.begin(47416);
        StringBuilder sb = new StringBuilder();
        sb.append("Weights(bias=");
        sb.append(this.bias);
        sb.append(", numeric=");
        sb.append(this.numeric);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(")");
        String text = sb.toString();
        ANRTrace.end(47416);
        return text;
    }

    /**
     * Float.compare rather than == makes a NaN bias equal to itself and keeps 0.0f unequal to
     * -0.0f. The maps are compared entry by entry through Map.equals.
     */
    @Override
    public boolean equals(Object obj) {
        ANRTrace.begin(47418);
        if (this != obj) {
            if (obj instanceof Weights) {
                Weights other = (Weights) obj;
                boolean equal = Float.compare(this.bias, other.bias) == 0 && Intrinsics.areEqual(this.numeric, other.numeric) && Intrinsics.areEqual(this.category, other.category);
                ANRTrace.end(47418);
                return equal;
            }
            ANRTrace.end(47418);
            return false;
        }
        ANRTrace.end(47418);
        return true;
    }
}
