package com.elrovio.puzzle.patchedworld.codingUtil;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 抽象的动画参数
 */
public abstract class TransformAnimator {
    protected final MatrixTransform transform; // 源状态
    protected final WeakReference<View> viewRef;

    public TransformAnimator(@NonNull MatrixTransform transform, @NonNull View view) {
        this.transform = transform;
        viewRef = new WeakReference<>(view);
    }

    // 准备好要动画的属性
    public abstract ValueAnimator createAnimator(@Nullable ValueAnimator.AnimatorUpdateListener listener);
}
