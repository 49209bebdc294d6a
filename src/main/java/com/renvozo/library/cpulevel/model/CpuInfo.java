/*
 * Immutable value of four CPU name strings plus an integer level, built like a Kotlin data class.
 * Constructors reject null strings. The mask constructor and copyWithDefaults use bit flags to
 * choose which arguments are replaced: the constructor puts in empty strings and level 4, while
 * copyWithDefaults takes the source object's values. Each accessor and each of equals, hashCode
 * and toString is bracketed by ANRTrace begin and end calls with its own id. Every field has two
 * getters that return the same value.
 */
package com.renvozo.library.cpulevel.model;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * CPU信息对象
 */
public final class CpuInfo {
    @NonNull
    private final String brand;
    @NonNull
    private final String major;
    @NonNull
    private final String minor;
    @NonNull
    private final String product;

    /**
     * 档位信息
     */
    private final int level;

    public CpuInfo() {
        // Mask 31 sets all five bits, so the nulls are never used: every string becomes empty and
        // the level becomes 4.
        this(null, null, null, null, 0, 31, null);
    }

    /**
     * Every string argument is checked before assignment, so an instance never holds a null
     * string.
     */
    public CpuInfo(@NonNull String brand, @NonNull String major, @NonNull String minor, @NonNull String product, int level) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(major, "major");
        Intrinsics.checkNotNullParameter(minor, "minor");
        Intrinsics.checkNotNullParameter(product, "product");
        this.brand = brand;
        this.major = major;
        this.minor = minor;
        this.product = product;
        this.level = level;
    }

    /**
     * Bits: 1 brand, 2 major, 4 minor, 8 product, 16 level. For example, mask 6 keeps the passed
     * brand, product and level and sets major and minor to the empty string; the marker is unused.
     */
    public CpuInfo(String brand, String major, String minor, String product, int level, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : brand, (mask & 2) != 0 ? "" : major, (mask & 4) != 0 ? "" : minor, (mask & 8) != 0 ? "" : product, (mask & 16) != 0 ? 4 : level);
    }

    /**
     * Same bit layout, but a set bit takes the value from cpuInfo. For example, mask 30 with brand
     * "x" yields a copy that differs only in brand. A null string whose bit is clear reaches the
     * null check in copy and throws.
     */
    @NonNull
    public static CpuInfo copyWithDefaults(CpuInfo cpuInfo, String brand, String major, String minor, String product, int level, int mask, Object marker) {
        ANRTrace.begin(47391);
        if ((mask & 1) != 0) {
            brand = cpuInfo.brand;
        }
        if ((mask & 2) != 0) {
            major = cpuInfo.major;
        }
        if ((mask & 4) != 0) {
            minor = cpuInfo.minor;
        }
        if ((mask & 8) != 0) {
            product = cpuInfo.product;
        }
        if ((mask & 16) != 0) {
            level = cpuInfo.level;
        }
        CpuInfo copy = cpuInfo.copy(brand, major, minor, product, level);
        ANRTrace.end(47391);
        return copy;
    }

    @NonNull
    public final String getBrand() {
        ANRTrace.begin(47385);
        String brand = this.brand;
        ANRTrace.end(47385);
        return brand;
    }

    @NonNull
    public final String getMajor() {
        ANRTrace.begin(47386);
        String major = this.major;
        ANRTrace.end(47386);
        return major;
    }

    @NonNull
    public final String getMinor() {
        ANRTrace.begin(47387);
        String minor = this.minor;
        ANRTrace.end(47387);
        return minor;
    }

    @NonNull
    public final String getProduct() {
        ANRTrace.begin(47388);
        String product = this.product;
        ANRTrace.end(47388);
        return product;
    }

    public final int getLevel() {
        ANRTrace.begin(47389);
        int level = this.level;
        ANRTrace.end(47389);
        return level;
    }

    @NonNull
    public final CpuInfo copy(@NonNull String brand, @NonNull String major, @NonNull String minor, @NonNull String product, int level) {
        ANRTrace.begin(47390);
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(major, "major");
        Intrinsics.checkNotNullParameter(minor, "minor");
        Intrinsics.checkNotNullParameter(product, "product");
        CpuInfo cpuInfo = new CpuInfo(brand, major, minor, product, level);
        ANRTrace.end(47390);
        return cpuInfo;
    }

    /**
     * Returns the same value as getBrand, under a different trace id.
     */
    @NonNull
    public final String getBrandName() {
        ANRTrace.begin(47380);
        String brand = this.brand;
        ANRTrace.end(47380);
        return brand;
    }

    /**
     * Returns the same value as getLevel, under a different trace id.
     */
    public final int getLevelValue() {
        ANRTrace.begin(47384);
        int level = this.level;
        ANRTrace.end(47384);
        return level;
    }

    @NonNull
    public final String getMajorName() {
        ANRTrace.begin(47381);
        String major = this.major;
        ANRTrace.end(47381);
        return major;
    }

    @NonNull
    public final String getMinorName() {
        ANRTrace.begin(47382);
        String minor = this.minor;
        ANRTrace.end(47382);
        return minor;
    }

    @NonNull
    public final String getProductName() {
        ANRTrace.begin(47383);
        String product = this.product;
        ANRTrace.end(47383);
        return product;
    }

    /**
     * The null branches never fire because the constructor rejects nulls. The five fields are
     * folded with multiplier 31 in declaration order, the same fields equals compares, so equal
     * objects get equal hashes.
     */
    @Override
    public int hashCode() {
        ANRTrace.begin(47393);
        int brandHash = this.brand != null ? this.brand.hashCode() : 0;
        int majorHash = this.major != null ? this.major.hashCode() : 0;
        int minorHash = this.minor != null ? this.minor.hashCode() : 0;
        int productHash = this.product != null ? this.product.hashCode() : 0;
        int result = (((brandHash * 31 + majorHash) * 31 + minorHash) * 31 + productHash) * 31 + this.level;
        ANRTrace.end(47393);
        return result;
    }

    /**
     * The output is labelled "Cpu", not with the class name, e.g. Cpu(brand=, major=, minor=,
     * product=, level=4) for the no-arg instance.
     */
    @Override
    public String toString() {
        ANRTrace.begin(47392);
        StringBuilder sb = new StringBuilder();
        sb.append("Cpu(brand=");
        sb.append(this.brand);
        sb.append(", major=");
        sb.append(this.major);
        sb.append(", minor=");
        sb.append(this.minor);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(")");
        String text = sb.toString();
        ANRTrace.end(47392);
        return text;
    }

    /**
     * Every return path ends the trace first, so begin and end stay paired. A same-reference check
     * short-circuits; otherwise all four strings and the level must match.
     */
    @Override
    public boolean equals(Object obj) {
        ANRTrace.begin(47394);
        if (this != obj) {
            if (!(obj instanceof CpuInfo)) {
                ANRTrace.end(47394);
                return false;
            }
            CpuInfo other = (CpuInfo) obj;
            if (!Intrinsics.areEqual(this.brand, other.brand) || !Intrinsics.areEqual(this.major, other.major) || !Intrinsics.areEqual(this.minor, other.minor) || !Intrinsics.areEqual(this.product, other.product)) {
                ANRTrace.end(47394);
                return false;
            }
            boolean equal = this.level == other.level;
            ANRTrace.end(47394);
            return equal;
        }
        ANRTrace.end(47394);
        return true;
    }
}
