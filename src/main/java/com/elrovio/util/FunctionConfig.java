/*
 * Holds an immutable pair of a string tag and a ViewCacheFragment subclass with value semantics:
 * equals and hashCode both use the two fields, copy and copyWithDefaults build new instances
 * rather than changing one, and toString prints both. The constructor rejects null for either
 * argument, so both fields are non-null in every instance. getLabel returns the same tag as
 * getTag, and getFgClazzType returns the same class as getFgClazz.
 */
package com.elrovio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionConfig {

    @NonNull
    private final String tag;

    @NonNull
    private final Class<? extends ViewCacheFragment> fgClazz;

    public FunctionConfig(@NonNull String tag, @NonNull Class<? extends ViewCacheFragment> fgClazz) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(fgClazz, "fgClazz");
        this.tag = tag;
        this.fgClazz = fgClazz;
    }

    @NonNull
    public final String getTag() {
        ANRTrace.e(40094);
        String str = this.tag;
        ANRTrace.a(40094);
        return str;
    }

    @NonNull
    public final Class<? extends ViewCacheFragment> getFgClazz() {
        ANRTrace.e(40095);
        Class cls = this.fgClazz;
        ANRTrace.a(40095);
        return cls;
    }

    @NonNull
    public final FunctionConfig copy(@NonNull String tag, @NonNull Class<? extends ViewCacheFragment> fgClazz) {
        ANRTrace.e(40098);
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(fgClazz, "fgClazz");
        FunctionConfig functionConfig = new FunctionConfig(tag, fgClazz);
        ANRTrace.a(40098);
        return functionConfig;
    }

    /**
     * The bit mask picks which arguments are replaced by the receiver's current values: bit 1
     * keeps the tag, bit 2 keeps the class, and the last argument is not read. For example, mask 1
     * with (null, Other.class) yields the old tag with Other.class, and mask 3 yields an equal
     * copy. An argument left null with its bit clear fails the not-null check in copy.
     */
    public static FunctionConfig copyWithDefaults(FunctionConfig functionConfig, String str, Class cls, int i, Object obj) {
        ANRTrace.e(40099);
        if ((i & 1) != 0) {
            str = functionConfig.tag;
        }
        if ((i & 2) != 0) {
            cls = functionConfig.fgClazz;
        }
        FunctionConfig copy = functionConfig.copy(str, cls);
        ANRTrace.a(40099);
        return copy;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(40100);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Function(tag=");
        stringBuilder.append(this.tag);
        stringBuilder.append(", fgClazz=");
        stringBuilder.append(this.fgClazz);
        stringBuilder.append(")");
        String string = stringBuilder.toString();
        ANRTrace.a(40100);
        return string;
    }

    @Override
    public int hashCode() {
        // Computes 31 * tag hash + class hash over the same fields equals compares, so equal
        // configs hash alike; for example, tag "a" (hash 97) gives 3007 plus the class hash. The
        // null branches give 0, though the constructor already keeps both fields non-null.
        ANRTrace.e(40101);
        String str = this.tag;
        int hashCode = 0;
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        Class cls = this.fgClazz;
        if (cls != null) {
            hashCode = cls.hashCode();
        }
        hashCode = hashCode2 + hashCode;
        ANRTrace.a(40101);
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Every return path calls ANRTrace.a with the id passed to ANRTrace.e on entry, so any
        // added return must do the same. Intrinsics.areEqual compares the fields with equals, and
        // a null or non-FunctionConfig argument gives false.
        boolean z;
        ANRTrace.e(40102);
        if (this != other) {
            if (other instanceof FunctionConfig) {
                FunctionConfig functionConfig = (FunctionConfig) other;
                if (Intrinsics.areEqual(this.tag, functionConfig.tag)) {
                    if (Intrinsics.areEqual(this.fgClazz, functionConfig.fgClazz)) {
                        z = true;
                        ANRTrace.a(40102);
                        return z;
                    }
                }
            }
            z = false;
            ANRTrace.a(40102);
            return z;
        }
        z = true;
        ANRTrace.a(40102);
        return z;
    }

    @NonNull
    public final Class<? extends ViewCacheFragment> getFgClazzType() {
        ANRTrace.e(40097);
        Class cls = this.fgClazz;
        ANRTrace.a(40097);
        return cls;
    }

    @NonNull
    public final String getLabel() {
        ANRTrace.e(40096);
        String str = this.tag;
        ANRTrace.a(40096);
        return str;
    }
}
