/*
 * Extends the default RecyclerView item animator so items that keep their holder but change size
 * grow or shrink into their new bounds. animatePersistence records the size change and pre-scales
 * the view, and runPendingAnimations starts the queued scales, either at once or after the remove
 * duration when a removal was seen while a scale was queued. The default move and remove
 * animations run alongside.
 */
package com.elrovio.mypage.album;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对于支持带缩放效果的RecyclerView ItemAnimator动画
 */
public class ScaleItemAnimator extends DefaultItemAnimator {

    /**
     * Scales recorded during one layout pass; animatePendingScales consumes and clears them.
     */
    private List<ScaleInfo> pendingScales = new ArrayList<>();

    /**
     * Both flags are set while scales are queued and reset when any scale animation ends.
     */
    private long pendingDelay = 0;
    private boolean needsScale = false;

    private class ScaleInfo {
        RecyclerView.ViewHolder holder;
        float startScaleX;
        float startScaleY;
        float endScaleX;
        float endScaleY;

        ScaleInfo(RecyclerView.ViewHolder holder, float startScaleX, float startScaleY, float endScaleX, float endScaleY) {
            this.holder = holder;
            this.startScaleX = startScaleX;
            this.startScaleY = startScaleY;
            this.endScaleX = endScaleX;
            this.endScaleY = endScaleY;
        }
    }

    private void animateScale(ScaleInfo scaleInfo) {
        ViewPropertyAnimator animator = scaleInfo.holder.itemView.animate();
        animator.scaleX(scaleInfo.endScaleX);
        animator.scaleY(scaleInfo.endScaleY);
        animator.setDuration(getMoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        pendingDelay = 0;
                        needsScale = false;
                    }
                }).start();
    }

    private void animatePendingScales() {
        for (ScaleInfo scaleInfo : pendingScales) {
            animateScale(scaleInfo);
        }
        pendingScales.clear();
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        int startWidth = preInfo.right - preInfo.left;
        int startHeight = preInfo.bottom - preInfo.top;
        int endWidth = postInfo.right - postInfo.left;
        int endHeight = postInfo.bottom - postInfo.top;
        boolean scale = false;
        // With a top-left pivot and an initial scale of old size over new size, the view first
        // looks unchanged: a cell going from 200 to 400 px wide starts at scaleX 0.5 and animates
        // to 1. A zero new width or height is skipped, avoiding division by zero.
        if (endWidth != 0 && endHeight != 0 && (startWidth != endWidth || startHeight != endHeight)) {
            float scaleX = startWidth / (float) endWidth;
            float scaleY = startHeight / (float) endHeight;
            viewHolder.itemView.setPivotX(0);
            viewHolder.itemView.setPivotY(0);
            viewHolder.itemView.setScaleX(scaleX);
            viewHolder.itemView.setScaleY(scaleY);
            ScaleInfo scaleInfo = new ScaleInfo(viewHolder, scaleX, scaleY, 1, 1);
            pendingScales.add(scaleInfo);
            needsScale = true;
            scale = true;
        }
        boolean result = super.animatePersistence(viewHolder, preInfo, postInfo);
        // True when only a scale was queued still makes RecyclerView call runPendingAnimations.
        return scale || result;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Only removals reported after a scale is queued in this pass set the delay.
        if (needsScale) {
            // 有缩放动画时，缩放动画改为等待删除动画结束后再执行
            pendingDelay = getRemoveDuration();
        }

        return super.animateRemove(holder);
    }

    @Override
    public void runPendingAnimations() {
        if (!pendingScales.isEmpty()) {
            Runnable scalesAnimation = this::animatePendingScales;
            if (pendingDelay == 0) {
                scalesAnimation.run();
            } else {
                View view = pendingScales.get(0).holder.itemView;
                // Posted on the first queued item's view, so the scales begin as the removed items
                // finish.
                ViewCompat.postOnAnimationDelayed(view, scalesAnimation, getRemoveDuration());
            }
        }
        super.runPendingAnimations();
    }
}
