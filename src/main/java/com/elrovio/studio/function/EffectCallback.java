/*
 * Declares the callback an editing screen uses to hand back a finished BitmapEffect, with an
 * optional Bitmap and a dismiss flag, and to report that it closed. DefaultImpls holds empty
 * static bodies for both methods. It also has a helper that fills in omitted trailing arguments
 * and then forwards to confirmEffect.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.effect.BitmapEffect;

/**
 * 编辑效果的确认与关闭回调
 */
public interface EffectCallback {

    /**
     * @param imageResult 编辑结果
     */
    void confirmEffect(@NonNull BitmapEffect imageResult, @Nullable Bitmap regressKeySeed, boolean dismiss);

    void onDismiss();

    final class DefaultImpls {

        public static void confirmEffect(EffectCallback callback, @NonNull BitmapEffect imageResult, @Nullable Bitmap regressKeySeed, boolean dismiss) {
        }

        public static void onDismiss(EffectCallback callback) {
        }

        /**
         * 默认参数的静态桥接：未传入的 regressKeySeed 取 null，dismiss 取 false
         */
        public static void confirmEffect$default(EffectCallback callback, BitmapEffect imageResult, Bitmap regressKeySeed, boolean dismiss, int mask, Object handler) {
            // Only a null handler is accepted; any other value throws before the callback is
            // reached.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: confirmEffect");
            }
            // Bit 2 marks regressKeySeed as omitted and bit 4 marks dismiss as omitted;
            // imageResult has no default and is always passed through, so mask 6 calls
            // confirmEffect(imageResult, null, false).
            if ((mask & 2) != 0) {
                regressKeySeed = null;
            }
            if ((mask & 4) != 0) {
                dismiss = false;
            }
            callback.confirmEffect(imageResult, regressKeySeed, dismiss);
        }
    }

}
