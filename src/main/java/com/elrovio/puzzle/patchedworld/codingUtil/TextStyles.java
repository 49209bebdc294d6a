/*
 * Tracks whether content has changed by comparing an integer digest from a DefaultConstants
 * instance, chosen by class and dimension, with the last recorded digest. Content lives in a
 * ValueHolder whose guard admits only null or target-class instances. update compares and may
 * record, submit stores a value and sets the dirty flag, and isChanged reports that flag.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 参数调整助手，协调 digest 并避免在外部区分比较文字内容是否有变动
 */
public class TextStyles {
    private static final String tag;

    static {
        tag = TextStyles.class.getSimpleName();
    }

    ValueHolder<Object> valueGate = new ValueHolder<>(
            new ValueHolder.ValueListener() {
                @Override
                public void onValueChanged(@Nullable Object aObj) {
                    // Only a pending dirty state refreshes lastDigest from the held value, so a
                    // submit followed by a holder notification re-baselines the digest.
                    if (dirty) {
                        lastDigest = currentDigest();
                        dirty = false;// 解除脏标记
                    }
                }
            },
            new ValueHolder.ValueGuard() {
                @Override
                public void onValueChanged(@Nullable Object aObj) {
                }

                @Override
                public boolean accepts(@Nullable Object aObj) {
                    return aObj == null || TextStyles.this.essence.targetClass.isInstance(aObj);
                }
            }
    );

    int lastDigest = DefaultConstants.DEFAULT_DIGEST;
    boolean dirty = true;// 标识有变化

    final DefaultConstants essence;

    public TextStyles(@NonNull Class elementTypeTokens, @NonNull String dimension) {
        essence = DefaultConstants.getInstance(elementTypeTokens, dimension);
        // dirty starts true, so a listener call here would baseline lastDigest on the null value.
        valueGate.set(null);
    }

    private int currentDigest() {
        return essence.digest(valueGate.get());
    }

    /**
     * 确定统计项是否有变化
     * 1. lastDigest 用于记录用于最近比较的内容，有新数据进行 digest 时需要及时更新
     * 2. dirty 标记字段用来记录供应内容是否有变动，一旦动了，就要 update，否则 update 只是返回 digest 对比结果，似用似无
     */
    public boolean update(@Nullable Object aContent, boolean autoUpdate) {
        // 如果有内容，且类型不一样，则直接返回
        if (aContent != null && !essence.targetClass.isInstance(aContent)) {
            return false;
        }

        // 如果是脏数据且指定不要自动更新指纹，则直接返回
        if (!autoUpdate && dirty) {
            // While already dirty and not auto-updating, no digest is computed; the pending change
            // is reported as is.
            return true;
        }

        int digest = essence.digest(aContent);

        // This local shadows the field; on no change the field keeps its previous state.
        boolean dirty = digest != lastDigest;

        if (dirty) {
            if (autoUpdate) {
                this.dirty = false;
                lastDigest = digest;
                valueGate.set(aContent);
            } else {
                // Without autoUpdate, lastDigest stays old, so later update calls keep returning
                // true via the early exit.
                this.dirty = true;
            }
        }

        return dirty;
    }

    public boolean isChanged() {
        return dirty;
    }

    // 构造赋值
    public boolean submit(@Nullable Object aContent) {
        if (aContent != null && !essence.targetClass.isInstance(aContent)) {
            return false;
        }

        boolean result;
        // Set before storing, so any listener call made by set records the new value's digest.
        dirty = true;
        result = valueGate.set(aContent);
        return result;
    }
}
