/*
 * Shows face or makeup effects in a horizontal wheel and draws a white, filled rounded block
 * behind the centred item. The block's alpha moves between 255 and 51 as the scroll state changes.
 * Scroll states reach setMode through FaceWheelScrollListener, and setMode restarts a 200 ms
 * animator whose frames drive updateAlpha. That method sets the block's paint alpha and
 * invalidates the view. The list also keeps positions that it passes to the layout manager as
 * ignored positions. setCameraEffects fills this list with the indices of makeup entities that are
 * neither special nor downloaded, setEffectItems empties it, and removeEffect drops an index once
 * its entity has been downloaded.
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

import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * 美颜界面中的底部滚轮RecyclerView
 *
 */
public class FaceEffectsRecyclerView extends RecyclerView {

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
    private FaceHighlightDecoration highlightDecoration;
    /**
     * 当前的模式，用于控制alpha的变化
     */
    @WheelLayoutManager.ScrollState
    private int mode = 0;
    /**
     * 不允许被选中的item的集合
     */
    private List<Integer> selectedPositions = new LinkedList<>();

    public FaceEffectsRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FaceEffectsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceEffectsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One animator serves both directions; it runs 0 to 1, and updateAlpha reverses the value
        // in state 0.
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L);

        effectAdapter = new FaceEffectsAdapter(context);

        setAdapter(effectAdapter);

        layoutManager = new WheelLayoutManager(RecyclerView.HORIZONTAL, DeviceUtils.dpToPxInt(180f));
        // Every scroll-state change is forwarded to setMode.
        layoutManager.setScrollStateListener(new FaceWheelScrollListener(this));

        setLayoutManager(layoutManager);

        // The block paint keeps its default alpha of 255, so the block is fully opaque until the
        // first state change.
        highlightDecoration = new FaceHighlightDecoration();

        addItemDecoration(highlightDecoration);

    }

    /**
     * 更新alpha值
     */
    private void updateAlpha(ValueAnimator animat) {
        float alpha = (float) animat.getAnimatedValue();

        // The formula maps the animated value 0 to 255 and 1 to round(-204) + 255 = 51; a value of
        // 0.5 gives 153. A nonzero state therefore dims the block from 255 to 51, state 0
        // brightens it from 51 back to 255, and the block never becomes fully transparent.
        if (mode == 0) {
            alpha = 1 - alpha;
        }
        int res = Math.round(alpha * -204) + 255;
        highlightDecoration.getPaint().setAlpha(res);
        invalidate();
    }

    public void onAnimatorUpdate(ValueAnimator animation) {
        updateAlpha(animation);
    }

    /**
     * 设置当前的模式，确认当前动画的alpha变化范围，并通知列表刷新
     */
    public void setMode(@WheelLayoutManager.ScrollState int mode) {
        if (mode != this.mode) {
            this.mode = mode;
            // Clearing the listeners first keeps exactly one update listener attached across
            // repeated mode changes.
            alphaAnimator.removeAllUpdateListeners();
            alphaAnimator.addUpdateListener(new FaceEffectsUpdateListener(this));
            alphaAnimator.start();
            if (this.mode == 0) {
                // Only the selected item is notified when scrolling reaches state 0.
                effectAdapter.notifyItemChanged(layoutManager.getSelectedPosition(), PAYLOAD_STOP);
            } else {
                effectAdapter.notifyItemRangeChanged(0, effectAdapter.getItemCount(), PAYLOAD_START);
            }
        }
    }

    public void removeEffect(MakeupEntity entity) {
        List<? extends ItemWrapper> itemWrappers = effectAdapter.getItems();
        // The method does nothing when the adapter has no items or no entity is given.
        if (itemWrappers == null || entity == null) {
            return;
        }
        for (int i = 0; i < itemWrappers.size(); i++) {
            Object obj = itemWrappers.get(i).getData();
            // The scan stops at the first item whose data is not a MakeupEntity and does not look
            // at any later items.
            if (!(obj instanceof MakeupEntity)) {
                return;
            }
            // The match uses equals, and only the first matching item is handled.
            if (entity.equals(obj)) {
                // A downloaded entity is no longer an ignored position (special ones never were).
                if (entity.isDownloaded()) {
                    // The cast to Integer calls List.remove(Object), which removes the value i
                    // rather than the element at index i. For example, with [2, 5] and i = 5 the
                    // list becomes [2]; remove(int 5) would throw instead.
                    selectedPositions.remove((Integer) i);
                }
                // The matched entity is refreshed whether or not it was downloaded.
                effectAdapter.refreshByData(entity);
                return;
            }
        }

    }

    public void setEffectItems(List<FaceEffect> entities) {
        if (entities == null) {
            return;
        }
        // Clearing the list first stops indices from an earlier makeup list from being carried
        // over.
        selectedPositions.clear();
        layoutManager.setIgnoredPositions(selectedPositions);
        //编辑中不用循环功能
        layoutManager.setLoopEnabled(false);
        effectAdapter.setItems(ItemListBuilder.create().addSticky(entities, FaceEffectViewHolder.class).getItems(), false);
    }

    public void setCameraEffects(List<MakeupEntity> entities) {
        if (entities == null) {
            return;
        }
        selectedPositions.clear();
        layoutManager.setIgnoredPositions(selectedPositions);
        // Every entity that is neither special nor downloaded is recorded by its index, so list
        // indices must match the adapter positions set below.
        for (int i = 0; i < entities.size(); i++) {
            if (!MakeupSuitHelper.isSpecial(entities.get(i)) && !entities.get(i).isDownloaded()) {
                selectedPositions.add(i);
            }
        }
        //编辑中不用循环功能
        layoutManager.setLoopEnabled(false);
        // Each MakeupEntity is wrapped for MakeupEntityViewHolder, so the adapter positions line
        // up with the indices recorded above.
        effectAdapter.setItems(ItemListBuilder.create().addSticky(entities, MakeupEntityViewHolder.class).getItems(), false);
    }

    public MultiTypeAdapter getEffectAdapter() {
        return effectAdapter;
    }

    public WheelLayoutManager getEffectLayoutManager() {
        return layoutManager;
    }

    public class FaceEffectsAdapter extends MultiTypeAdapter {

        FaceEffectsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getSelectedPosition() {
            // The adapter takes its selection from the wheel, so both agree on the selected item.
            return layoutManager.getSelectedPosition();
        }
    }

    private class FaceHighlightDecoration extends RecyclerView.ItemDecoration {

        private Paint paint;
        private RectF bounds;
        private final int highlightTop;
        private final int cornerRadius;
        private final int highlightWidth;


        /**
         * No style is set, so the paint keeps its default fill and draws a solid block rather than
         * an outline.
         */
        FaceHighlightDecoration() {
            highlightTop = DeviceUtils.dpToPxInt(4f);
            cornerRadius = DeviceUtils.dpToPxInt(8f);
            highlightWidth = DeviceUtils.dpToPxInt(60f);

            paint = new Paint();
            paint.setColor(Color.WHITE);
        }

        Paint getPaint() {
            return paint;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            // Bounds are computed once, on the first draw: a block 60 dp wide, centred
            // horizontally, with a 4 dp inset at the top and bottom of the enclosing view.
            if (bounds == null) {
                bounds = new RectF();
                bounds.left = (getWidth() - highlightWidth) / 2f;
                bounds.right = (getWidth() + highlightWidth) / 2f;
                bounds.top =  highlightTop;
                bounds.bottom = getHeight() - highlightTop;
            }
            // Because this is onDraw, the block is painted beneath the item views, and it is drawn
            // at every alpha, including the lowest value of 51.
            c.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

    }


    /** The wheel's scroll state becomes the list's mode. */
    private static final class FaceWheelScrollListener implements WheelLayoutManager.OnScrollStateListener {
        /**
         * The owner is held explicitly because this nested class is static.
         */
        private final FaceEffectsRecyclerView owner;

        FaceWheelScrollListener(FaceEffectsRecyclerView owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(@WheelLayoutManager.ScrollState int currentState) {
            // The reported state is passed straight through as the new mode.
            owner.setMode(currentState);
        }
    }
}
