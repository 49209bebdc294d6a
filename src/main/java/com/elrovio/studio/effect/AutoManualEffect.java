/*
 * Keeps two key-to-alpha maps for one SubModuleEnum: autoEffectAlpha takes values written by
 * putAutoEffectAlpha, and manualEffectAlpha holds the last committed copy. commitAutoEffectAlpha
 * moves the auto values into the manual map and empties the auto map, while setAllEffectAlpha
 * loads both maps from one source or clears both. getActiveEffectAlpha prefers the auto map when
 * ViewUtils.hasNonZeroValue accepts it. isEnabled combines the forceEffect and hasManualEffect
 * flags with hasAnyEffect, and a static companion turns the state into texts for logs and
 * statistics.
 */
package com.elrovio.studio.effect;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 每个模块的手动、自动滤镜模型
 */
public class AutoManualEffect extends BitmapEffect {

    /**
     * 强制视为生效
     */
    private boolean forceEffect;
    /**
     * [autoEffectAlpha] 是否被更新
     */
    private boolean needRefreshAuto;
    /**
     * [manualEffectAlpha] 是否被更新
     */
    private boolean needRefreshManual;
    /**
     * 是否包含有手动滤镜
     */
    private boolean hasManualEffect;

    /**
     * 自动滤镜[Key]->[alpha]
     */
    @NonNull
    private SparseIntArray autoEffectAlpha;

    /**
     * 旧自动[autoEffectAlpha]
     */
    private SparseIntArray manualEffectAlpha;


    /**
     * 关联模块
     */
    @NonNull
    private final SubModuleEnum subFunctionEnum;

    public final boolean isForceEffect() {
        ANRTrace.e(32189);
        boolean forceEffect = this.forceEffect;
        ANRTrace.a(32189);
        return forceEffect;
    }

    public final boolean isNeedRefreshAuto() {
        ANRTrace.e(32191);
        boolean needRefreshAuto = this.needRefreshAuto;
        ANRTrace.a(32191);
        return needRefreshAuto;
    }

    public final void setNeedRefreshAuto(boolean needRefreshAuto) {
        ANRTrace.e(32192);
        this.needRefreshAuto = needRefreshAuto;
        ANRTrace.a(32192);
    }

    public final boolean isNeedRefreshManual() {
        ANRTrace.e(32193);
        boolean needRefreshManual = this.needRefreshManual;
        ANRTrace.a(32193);
        return needRefreshManual;
    }

    public final void setNeedRefreshManual(boolean needRefreshManual) {
        ANRTrace.e(32194);
        this.needRefreshManual = needRefreshManual;
        ANRTrace.a(32194);
    }

    public final boolean hasManualEffect() {
        ANRTrace.e(32195);
        boolean hasManualEffect = this.hasManualEffect;
        ANRTrace.a(32195);
        return hasManualEffect;
    }

    public final void setHasManualEffect(boolean hasManualEffect) {
        ANRTrace.e(32196);
        this.hasManualEffect = hasManualEffect;
        ANRTrace.a(32196);
    }


    /**
     * Returns the live map. commitAutoEffectAlpha clears this same object, so a held reference
     * then reads empty, while setAllEffectAlpha with a non-null argument swaps in a new map and
     * leaves the held one stale.
     */
    @NonNull
    public final SparseIntArray getAutoEffectAlpha() {
        ANRTrace.e(32197);
        SparseIntArray autoEffectAlpha = this.autoEffectAlpha;
        ANRTrace.a(32197);
        return autoEffectAlpha;
    }


    /**
     * Stores the given map itself, so later changes the caller makes to it also change this
     * effect.
     */
    public final void setAutoEffectAlpha(@NonNull SparseIntArray autoEffectAlpha) {
        ANRTrace.e(32198);
        this.autoEffectAlpha = autoEffectAlpha;
        ANRTrace.a(32198);
    }

    @NonNull
    public final SubModuleEnum getSubFunctionEnum() {
        ANRTrace.e(32209);
        SubModuleEnum subFunctionEnum = this.subFunctionEnum;
        ANRTrace.a(32209);
        return subFunctionEnum;
    }

    /**
     * Consults both maps only, never the forceEffect or hasManualEffect flags.
     */
    public final boolean hasAnyEffect() {
        ANRTrace.e(32206);
        boolean result = (ViewUtils.hasNonZeroValue(this.autoEffectAlpha) || ViewUtils.hasNonZeroValue(this.manualEffectAlpha));
        ANRTrace.a(32206);
        return result;
    }

    public final void setAllEffectAlpha(@Nullable SparseIntArray effectAlpha) {
        ANRTrace.e(32204);
        // Null clears the existing maps in place, so references from the getters see them empty.
        if (effectAlpha == null) {
            this.autoEffectAlpha.clear();
            this.manualEffectAlpha.clear();
        } else {
            // Each map gets its own clone, so later writes to the argument or to one map never
            // reach the other; given {0:40}, both maps hold {0:40}.
            SparseIntArray commitEffectAlpha = effectAlpha.clone();
            Intrinsics.checkNotNullExpressionValue(commitEffectAlpha, "effectAlpha.clone()");
            this.manualEffectAlpha = commitEffectAlpha;
            SparseIntArray autoEffectAlpha = effectAlpha.clone();
            Intrinsics.checkNotNullExpressionValue(autoEffectAlpha, "effectAlpha.clone()");
            this.autoEffectAlpha = autoEffectAlpha;
        }
        ANRTrace.a(32204);
    }

    /** The single-face form: key 0. */
    public final void putAutoEffectAlpha(int alpha) {
        // Uses key 0. Note that the two-argument form takes alpha first and key second.
        putAutoEffectAlpha(alpha, 0);
    }

    /**
     * 注意！注意！慎用
     *
     * @param alpha 滤镜值
     * @param key   滤镜标识
     */
    public final void putAutoEffectAlpha(int alpha, int key) {
        ANRTrace.e(32199);
        // Overwrites any value already stored at this key.
        this.autoEffectAlpha.put(key, alpha);
        ANRTrace.a(32199);
    }

    public final void commitAutoEffectAlpha() {
        ANRTrace.e(32203);
        // The clone must come before clear, or the manual map would end up empty. Example: auto
        // {0:30} and manual {0:10} become manual {0:30} and auto {}, and the auto map stays the
        // same object.
        SparseIntArray snapshot = this.autoEffectAlpha.clone();
        Intrinsics.checkNotNullExpressionValue(snapshot, "autoEffectAlpha.clone()");
        this.manualEffectAlpha = snapshot;
        this.autoEffectAlpha.clear();
        ANRTrace.a(32203);
    }

    @NonNull
    public final SparseIntArray getActiveEffectAlpha() {
        ANRTrace.e(32205);
        // Returns the live map rather than a copy, falling back to the manual map even when that
        // one is empty too.
        if (ViewUtils.hasNonZeroValue(this.autoEffectAlpha)) {
            SparseIntArray autoEffectAlpha = this.autoEffectAlpha;
            // Each return path calls ANRTrace.a with the method's id first, keeping the e/a pair
            // matched.
            ANRTrace.a(32205);
            return autoEffectAlpha;
        } else {
            SparseIntArray manualEffectAlpha = this.manualEffectAlpha;
            ANRTrace.a(32205);
            return manualEffectAlpha;
        }
    }


    /** The value of the first face (key 0). */
    public final int getAutoEffectAlphaAt() {
        return getAutoEffectAlphaAt(0);
    }

    public final int getAutoEffectAlphaAt(int key) {
        ANRTrace.e(32201);
        // Missing keys read as 0, so an absent key and a stored 0 look the same here.
        int alpha = this.autoEffectAlpha.get(key, 0);
        ANRTrace.a(32201);
        return alpha;
    }


    public final void setForceEffect(boolean force) {
        ANRTrace.e(32190);
        this.forceEffect = force;
        ANRTrace.a(32190);
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(32207);
        // The flags short-circuit, so an effect with both maps empty still counts as enabled when
        // either flag is set.
        boolean result = forceEffect || hasManualEffect || hasAnyEffect();
        ANRTrace.a(32207);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(32208);
        String result = "AutoManualEffect(subFunctionEnum=" + this.subFunctionEnum + ", needRefreshAuto=" + this.needRefreshAuto + ", needRefreshManual=" + this.needRefreshManual + ", hasManualEffect=" + this.hasManualEffect + ", autoEffectAlpha=" + this.autoEffectAlpha + ')';
        ANRTrace.a(32208);
        return result;
    }

    public AutoManualEffect(@NonNull SubModuleEnum subFunctionEnum) {
        Intrinsics.checkNotNullParameter(subFunctionEnum, "subFunctionEnum");
        this.subFunctionEnum = subFunctionEnum;
        // needRefreshManual starts true while needRefreshAuto starts false, and both maps start
        // empty.
        this.needRefreshManual = true;
        this.autoEffectAlpha = new SparseIntArray();
        this.manualEffectAlpha = new SparseIntArray();
    }


    public static final AutoManualFormatter Companion;

    /** The companion's statistics texts, static for Kotlin callers. */
    public static String describeState(@NonNull AutoManualEffect autoManualResult) {
        // Static forwarders to the Companion instance.
        return Companion.describeState(autoManualResult);
    }

    public static String firstNonZeroAlpha(@NonNull AutoManualEffect autoManualResult) {
        return Companion.firstNonZeroAlpha(autoManualResult);
    }

    static {
        ANRTrace.e(32210);
        // Built once in the static initialiser, where the null marker picks the public
        // constructor.
        Companion = new AutoManualFormatter(null);
        ANRTrace.a(32210);
    }

    public static final class AutoManualFormatter {

        private AutoManualFormatter() {
        }

        public AutoManualFormatter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 格式化状态信息，方便打印与调试
         *
         * @return 格式化状态
         */
        @NonNull
        public final String describeState(@NonNull AutoManualEffect autoManualResult) {
            ANRTrace.e(24625);
            Intrinsics.checkNotNullParameter(autoManualResult, "autoManualResult");
            String state;

            // hasAnyEffect also checks the manual map, so values moved there by
            // commitAutoEffectAlpha can still select the first branch. Example: an auto value of
            // 50 with hasManualEffect true gives 自动+手动.
            if (autoManualResult.hasAnyEffect()) {
                if (autoManualResult.hasManualEffect()) {
                    state = "自动+手动";
                } else {
                    state = "自动";
                }
            } else if (autoManualResult.hasManualEffect()) {
                state = "手动";
            } else {
                state = "未使用";
            }
            ANRTrace.a(24625);
            return state;
        }

        /**
         * @return 调色效果的alpha 值
         * @see [SparseIntArray]
         */
        @NonNull
        public final String firstNonZeroAlpha(@NonNull AutoManualEffect autoManualResult) {
            ANRTrace.e(24626);
            Intrinsics.checkNotNullParameter(autoManualResult, "autoManualResult");
            int size = autoManualResult.getAutoEffectAlpha().size();
            int index = 0;

            int value;
            // Walks the auto map in ascending key order, which is how SparseIntArray keeps its
            // keys, and returns the first non-zero value as text. If none is found it walks the
            // manual map, and "0" results when neither holds one; for example, auto {0:0, 1:25}
            // gives "25".
            for (int count = size; index < count; ++index) {
                value = autoManualResult.getAutoEffectAlpha().valueAt(index);
                if (value != 0) {
                    String autoResult = String.valueOf(value);
                    ANRTrace.a(24626);
                    return autoResult;
                }
            }

            // The manual map is read through the private field, since the class has no getter for
            // it.
            size = autoManualResult.manualEffectAlpha.size();
            index = 0;

            for (int count = size; index < count; ++index) {
                value = autoManualResult.manualEffectAlpha.valueAt(index);
                if (value != 0) {
                    String manualResult = String.valueOf(value);
                    ANRTrace.a(24626);
                    return manualResult;
                }
            }

            ANRTrace.a(24626);
            return "0";
        }

    }
}
