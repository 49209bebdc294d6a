/*
 * Toggles the bottom bar between an expanded panel and a collapsed state that shrinks it onto the
 * thumbnail icon. The constructor measures both views on the first pre-draw and then sets ready;
 * setExpanded ignores calls before that. Collapsing is chained: a shrink to three times the
 * thumbnail ratios, then CollapseListener's fade onto the thumbnail, then HideListener hiding the
 * bar. The static getters give those listeners the shared binding, ratios and rectangles.
 */
package com.elrovio.autocamera;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding;
import com.elrovio.util.ViewUtils2;

public class PanelAnimator {

    private ActivityAutoCameraBinding binding;
    private boolean expanded;
    /**
     * Set once measurement finishes; until then the ratios and rects are zero.
     */
    private boolean ready;
    private StateListener stateListener;
    private int sourceWidth;
    private int sourceHeight;
    private int collapsedHeight;
    private int panelHeight;
    /**
     * Screen rectangles of the thumbnail and bar from getGlobalVisibleRect, used to translate the
     * bar's centre onto the thumbnail.
     */
    private Rect sourceRect = new Rect();
    private Rect panelRect = new Rect();

    private float scaleXRatio;
    private float scaleYRatio;

    public interface StateListener {
        void onStateChanged(boolean expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public PanelAnimator(ActivityAutoCameraBinding binding) {
        this.binding = binding;
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so measurement runs on the first pre-draw only; returning false
                // skips that draw.
                binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                //缩略图的大小
                sourceWidth = binding.ratioIcon.getWidth();
                sourceHeight = binding.ratioIcon.getHeight();
                //底部栏的大小
                panelHeight = binding.bottomBar.getHeight();

                //原始大小恒等于收起状态大小
                collapsedHeight = panelHeight;
                ViewUtils2.setHeight(binding.bottomBar, collapsedHeight);

                //缩略图的矩形区域
                binding.ratioIcon.getGlobalVisibleRect(sourceRect);
                //底部栏的矩形区域
                binding.bottomBar.getGlobalVisibleRect(panelRect);

                //动画生效的缩放比例
                scaleXRatio = sourceWidth / (float) binding.bottomBar.getWidth();
                // Each ratio divides by the matching bar dimension, so the thumbnail size is mapped
                // onto it, e.g. a 60px thumbnail over a 180px bar gives 0.333.
                scaleYRatio = sourceHeight / (float) panelHeight;
                ready = true;
                return false;
            }
        });


    }

    public void setExpanded(boolean value) {
        if (!ready || binding == null) {
            return;
        }
        // Only real transitions act: expanding an expanded panel or collapsing a collapsed one
        // does nothing, so the state listener hears each change once.
        if (!expanded && value) {
            expanded = true;
            if (stateListener != null) {
                stateListener.onStateChanged(true);
            }
            //展开
            binding.bottomBar.setVisibility(View.VISIBLE);
            // Clearing the listener matters because a view's property animator keeps it: without
            // this, the CollapseListener left from the last collapse would fire when the expand
            // ends and collapse the bar again.
            binding.bottomBar.animate()
                    .setListener(null)
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .translationX(0)
                    .translationY(0)
                    .setDuration(200)
                    .start();
            binding.bottomBar.getDelegate().setMovable(false);
            binding.bottomBar.getDelegate().setDelay(0);

            //缩略图消失
            binding.ratioIcon.animate().alpha(0f).setDuration(200).start();

        } else if (expanded && !value) {
            expanded = false;
            if (stateListener != null) {
                stateListener.onStateChanged(false);
            }
            //收缩，解锁移动
            binding.bottomBar.getDelegate().setMovable(true);
            binding.bottomBar.getDelegate().setDelay(500);
            // Shrinks to three times the final scale first, and the listener finishes the move;
            // with a ratio of 0.333 this step ends near full size, at 1.0.
            binding.bottomBar
                    .animate()
                    .scaleX(3 * scaleXRatio)
                    .scaleY(3 * scaleYRatio)
                    .setDuration(200)
                    .setListener(new CollapseListener(this)).start();
        }
    }

    static ActivityAutoCameraBinding getBinding(PanelAnimator panel) {
        return panel.binding;
    }

    static float getScaleXRatio(PanelAnimator panel) {
        return panel.scaleXRatio;
    }

    static float getScaleYRatio(PanelAnimator panel) {
        return panel.scaleYRatio;
    }

    static Rect getSourceRect(PanelAnimator panel) {
        return panel.sourceRect;
    }

    static Rect getPanelRect(PanelAnimator panel) {
        return panel.panelRect;
    }
}
