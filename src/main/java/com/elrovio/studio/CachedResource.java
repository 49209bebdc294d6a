/*
 * Keeps a value of type T reachable in two ways: a strong field that callers may clear, and a
 * ShadowRef that holds only a weak reference plus the path the value can be rebuilt from.
 * Subclasses supply loadFromPath to rebuild a value and buildCachePath to name where it lives.
 * ensureValue restores the strong field in a fixed order. It tries the weak reference first and
 * reloads from the path only when that reference is empty. It then refreshes the weak reference so
 * a later lookup can skip the load.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * 缓存资源实体类
 */
public abstract class CachedResource<T> {
    @Nullable
    private T value;
    @NonNull
    private final ShadowRef<T> shadow;

    public abstract T loadFromPath(@NonNull String path);

    @NonNull
    public abstract String buildCachePath(T value);

    /**
     * Starts with no strong value, so the first ensureValue must recover the value through the
     * shadow's weak reference or its cache path.
     */
    public CachedResource(@NonNull ShadowRef<T> shadow) {
        super();
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        this.shadow = shadow;
    }

    public CachedResource(@Nullable T value) {
        super();
        this.value = value;
        // The path is derived from the value only once, here; later setValue calls leave the
        // shadow's path and weak reference unchanged.
        this.shadow = new ShadowRef(value, this.buildCachePath(value));
    }

    @Nullable
    public final T getValue() {
        return this.value;
    }

    /**
     * Passing null only drops the strong hold; ensureValue can still recover the same object while
     * the weak reference has not been cleared.
     */
    public final void setValue(@Nullable T value) {
        this.value = value;
    }

    @NonNull
    public final ShadowRef<T> getShadow() {
        return this.shadow;
    }

    public final void ensureValue() {
        if (this.value == null) {
            this.value = this.shadow.getRef().get();
        }

        // Reached when both the strong field and the weak reference are empty. If loadFromPath
        // returns null, the new weak reference wraps null, so the next call loads again.
        if (this.value == null) {
            this.value = this.loadFromPath(this.shadow.getCachePath());
            this.shadow.setRef(new WeakReference(this.value));
        }
    }

    /**
     * 影子资源
     */
    public static final class ShadowRef<T> {
        @NonNull
        private WeakReference<T> ref;
        @NonNull
        private String cachePath;

        public ShadowRef(T initializeValue, @NonNull String cachePath) {
            super();
            Intrinsics.checkNotNullParameter(cachePath, "cachePath");
            this.cachePath = cachePath;
            this.ref = new WeakReference(initializeValue);
        }

        @NonNull
        public final String getCachePath() {
            ANRTrace.e(24914);
            String cachePath = this.cachePath;
            ANRTrace.a(24914);
            return cachePath;
        }

        @NonNull
        public final WeakReference<T> getRef() {
            ANRTrace.e(24912);
            WeakReference<T> ref = this.ref;
            ANRTrace.a(24912);
            return ref;
        }

        public final void setRef(@NonNull WeakReference<T> ref) {
            ANRTrace.e(24913);
            Intrinsics.checkNotNullParameter(ref, "<set-?>");
            this.ref = ref;
            ANRTrace.a(24913);
        }

        public final void setCachePath(@NonNull String cachePath) {
            ANRTrace.e(24915);
            Intrinsics.checkNotNullParameter(cachePath, "<set-?>");
            this.cachePath = cachePath;
            ANRTrace.a(24915);
        }
    }
}
