/*
 * Shows edit effects in a horizontal wheel and frames the centred item with a white rounded
 * outline that fades in or out as the wheel's scroll state changes. The layout manager reports
 * each state change through EditWheelScrollListener to setMode. setMode restarts a 200 ms
 * animator, and its frames reach updateAlpha through EditAlphaUpdateListener. updateAlpha sets the
 * decoration paint's alpha, and onDrawOver draws the outline only while that alpha is nonzero.
 * setMode also notifies the adapter, sending STOP for the selected item when the state becomes 0
 * and START for every item otherwise.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;

import java.util.List;

/**
 * <p>
 * 美颜界面中的底部滚轮RecyclerView
 *
 */
public class EditEffectsRecyclerView extends RecyclerView {

    /**
     * Sent as change payloads by setMode: STOP for the selected item when the state becomes 0,
     * START for all items on any other state.
     */
    public static final String PAYLOAD_STOP = "stop";
    public static final String PAYLOAD_START = "start";
    private WheelLayoutManager layoutManager;
    /**
     * 滚轮列表内容适配器
     */
    private MultiTypeAdapter effectAdapter;

    /**
     * 选中框的透明度动画
     */
    private ValueAnimator alphaAnimator;
    /**
     * 选中框的绘制
     */
    private EditHighlightDecoration highlightDecoration;
    /**
     * 当前的模式，用于控制alpha的变化
     */
    @WheelLayoutManager.ScrollState
    private int mode = 0;

    public EditEffectsRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EditEffectsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditEffectsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One animator serves both fade directions; it always runs 0 to 1, and updateAlpha
        // reverses the value in state 0.
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L);

        effectAdapter = new EditEffectsAdapter(context);

        setAdapter(effectAdapter);

        layoutManager = new WheelLayoutManager(RecyclerView.HORIZONTAL, DeviceUtils.dpToPxInt(1000f));
        // Every scroll-state change is forwarded to setMode, so the outline and the adapter
        // payloads follow the scrolling.
        layoutManager.setScrollStateListener(new EditWheelScrollListener(this));

        setLayoutManager(layoutManager);

        // The outline paint starts at alpha 0, so nothing is drawn until the first state change
        // animates it in.
        highlightDecoration = new EditHighlightDecoration();

        addItemDecoration(highlightDecoration);

    }

    /**
     * 更新alpha值
     */
    private void updateAlpha(ValueAnimator animat) {
        float alpha = (float) animat.getAnimatedValue();

        // In state 0 the value is reversed, so the outline fades from 255 down to 0; any other
        // state fades it from 0 up to 255. For example, in state 0 an animated value of 0.25 gives
        // 0.75, and round(191.25) = 191.
        if (mode == 0) {
            alpha = 1 - alpha;
        }
        int res = Math.round(alpha * 255);
        highlightDecoration.getPaint().setAlpha(res);
        // Redraw is needed so onDrawOver runs again with the new alpha.
        invalidate();
    }

    public void onAnimatorUpdate(ValueAnimator animation) {
        updateAlpha(animation);
    }

    /**
     * 设置当前的模式，确认当前动画的alpha变化范围，并通知列表刷新
     */
    public void setMode(@WheelLayoutManager.ScrollState int mode) {
        // A repeated state is ignored, so the fade does not restart for the same state.
        if (mode != this.mode) {
            this.mode = mode;
            // Clearing the listeners first keeps exactly one update listener, so updateAlpha runs
            // once per frame no matter how often the mode changes.
            alphaAnimator.removeAllUpdateListeners();
            alphaAnimator.addUpdateListener(new EditAlphaUpdateListener(this));
            alphaAnimator.start();
            if (this.mode == 0) {
                // Only the selected item is notified when scrolling reaches state 0.
                effectAdapter.notifyItemChanged(layoutManager.getSelectedPosition(), PAYLOAD_STOP);
            } else {
                effectAdapter.notifyItemRangeChanged(0, effectAdapter.getItemCount(), PAYLOAD_START);
            }
        }
    }

    public void setEffectItems(List<EditEffect> entities) {
        if (entities == null) {
            return;
        }
        //编辑中不用循环功能
        layoutManager.setLoopEnabled(false);
        // Each EditEffect is wrapped for EditEffectViewHolder before the list goes to the adapter.
        effectAdapter.setItems(ItemListBuilder.create().addSticky(entities, EditEffectViewHolder.class).getItems(), false);
    }

    public MultiTypeAdapter getEffectAdapter() {
        return effectAdapter;
    }

    public WheelLayoutManager getEffectLayoutManager() {
        return layoutManager;
    }

    public class EditEffectsAdapter extends MultiTypeAdapter {
        EditEffectsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getSelectedPosition() {
            return layoutManager.getSelectedPosition();
        }
    }

    private class EditHighlightDecoration extends RecyclerView.ItemDecoration {

        private Paint paint;
        private RectF bounds;
        private final int highlightHeight;
        private final int cornerRadius;
        private final int highlightWidth;

        EditHighlightDecoration() {
            highlightHeight = DeviceUtils.dpToPxInt(61.5f);
            cornerRadius = DeviceUtils.dpToPxInt(10f);
            highlightWidth = DeviceUtils.dpToPxInt(61.5f);

            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(0);
            paint.setStrokeWidth(DeviceUtils.dpToPxInt(2f));
        }

        Paint getPaint() {
            return paint;
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            // Bounds are computed once, on the first draw, from the enclosing view's size and
            // reused after that. For example, a 1080 px width with a 185 px highlight gives left
            // 447.5 and right 632.5.
            if (bounds == null) {
                bounds = new RectF();
                bounds.left = (getWidth() - highlightWidth) / 2f;
                bounds.right = (getWidth() + highlightWidth) / 2f;
                bounds.top = (getHeight() - highlightHeight) / 2f;
                bounds.bottom = (getHeight() + highlightHeight) / 2f;
            }
            // At zero alpha the draw call is skipped altogether.
            if (paint.getAlpha() != 0) {
                // Because this is onDrawOver, the outline is drawn on top of the item views.
                c.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        }

    }


    /** Fades the highlight with the mode animation. */
    private static final class EditAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * The owner is held explicitly because this nested class is static.
         */
        private final EditEffectsRecyclerView owner;

        EditAlphaUpdateListener(EditEffectsRecyclerView owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            owner.onAnimatorUpdate(animation);
        }
    }

    /** The wheel's scroll state becomes the list's mode. */
    private static final class EditWheelScrollListener implements WheelLayoutManager.OnScrollStateListener {
        private final EditEffectsRecyclerView owner;

        EditWheelScrollListener(EditEffectsRecyclerView owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(@WheelLayoutManager.ScrollState int currentState) {
            // The reported state is passed straight through as the new mode.
            owner.setMode(currentState);
        }
    }
}
