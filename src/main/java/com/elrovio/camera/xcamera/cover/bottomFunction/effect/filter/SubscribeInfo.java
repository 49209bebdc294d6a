/*
 * Holds subscription data: level, product id and name, expire time and period. A shared instance
 * is created lazily on first access. The Lazy uses SYNCHRONIZED mode, so only one instance is
 * built even under concurrent first calls. Callers either take the Lazy from the static
 * getInstance or the unwrapped value from Companion.getInstance. Only creation is synchronized;
 * the getters and setters read and write plain fields.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SubscribeInfo {
    /**
     * The fields start at Java defaults (0, null, 0L) until a setter runs. Nothing here validates
     * or derives them.
     */
    private int level;
    @Nullable
    private String productId;
    @Nullable
    private String productName;
    private long expireTime;
    private int period;
    public static final Companion Companion;
    @NonNull
    private static final Lazy<SubscribeInfo> lazyInstance;

    static {
        ANRTrace.e(7989);
        Companion = new Companion();
        // The first getValue from any thread creates the shared instance, and every later call
        // returns that same object.
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new SubscribeInfo());
        ANRTrace.a(7989);
    }

    /**
     * The constructor is public, so instances made with it are separate from the shared one.
     */
    public SubscribeInfo() {
        super();
    }

    @Nullable
    public final String getProductId() {
        ANRTrace.e(7985);
        String value = productId;
        ANRTrace.a(7985);
        return value;
    }

    public final void setProductId(@Nullable String productId) {
        ANRTrace.e(7986);
        this.productId = productId;
        ANRTrace.a(7986);
    }

    @Nullable
    public final String getProductName() {
        ANRTrace.e(7987);
        String value = productName;
        ANRTrace.a(7987);
        return value;
    }

    public final void setProductName(@Nullable String productName) {
        ANRTrace.e(7988);
        this.productName = productName;
        ANRTrace.a(7988);
    }

    public final int getLevel() {
        ANRTrace.e(7979);
        int value = level;
        ANRTrace.a(7979);
        return value;
    }

    public final void setLevel(int level) {
        ANRTrace.e(7980);
        this.level = level;
        ANRTrace.a(7980);
    }

    public final long getExpireTime() {
        ANRTrace.e(7981);
        long value = expireTime;
        ANRTrace.a(7981);
        return value;
    }

    public final void setExpireTime(long expireTime) {
        ANRTrace.e(7982);
        this.expireTime = expireTime;
        ANRTrace.a(7982);
    }

    public final int getPeriod() {
        ANRTrace.e(7983);
        int value = period;
        ANRTrace.a(7983);
        return value;
    }

    public final void setPeriod(int period) {
        ANRTrace.e(7984);
        this.period = period;
        ANRTrace.a(7984);
    }

    /**
     * Returns the Lazy wrapper itself. The shared instance is created only when getValue is called
     * on it.
     */
    public static final Lazy<SubscribeInfo> getInstance() {
        ANRTrace.e(7990);
        Lazy<SubscribeInfo> value = lazyInstance;
        ANRTrace.a(7990);
        return value;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        @NonNull
        public final SubscribeInfo getInstance() {
            ANRTrace.e(42378);
            SubscribeInfo value = SubscribeInfo.getInstance().getValue();
            ANRTrace.a(42378);
            return value;
        }
    }
}
