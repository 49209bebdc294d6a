/*
 * Shows one row per SeekItem, each with an optional title and an XSeekBar, and a bubble view per
 * bar drawn over the rows, then slides the whole panel up by its content height. setItems replaces
 * the item list, rebuilds every child view, and animates translationY to minus that height, or
 * back to 0 when there are no items. During the slide it reports positions to two optional
 * callbacks, each offset by the FloatValuer: the target once before the animation and the current
 * value on each frame. The view's height grows when the animation starts and shrinks only when it
 * ends. SeekBarListener routes each bar's events back to its SeekItem's callbacks.
 */
package com.elrovio.studio.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.SmoothInterpolator;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;

public final class SeekComponent extends ComponentView {
    @Nullable
    private Function1<? super Float, Unit> onTransitionYChange;
    @Nullable
    private Function1<? super Float, Unit> onTargetTransitionYChange;

    /**
     * setItems sets its target (10dp with rows, 0 without), and the animation callbacks sample it
     * by fraction.
     */
    private final FloatValuer valuer;

    /**
     * Owned list that setItems clears and refills; the caller's list object is not kept.
     */
    private ArrayList<SeekItem> items = new ArrayList<>();

    /**
     * Removes every child and builds all views again, so each SeekItem's bar reference is
     * replaced. The rows are built first and the bubbles second, because each bubble binds to the
     * bar stored on its item in the first pass. Bubbles are added after the container, so they are
     * drawn above it.
     */
    private final void rebuildItems() {
        ANRTrace.e(36378);
        removeAllViews();
        LinearLayout containerView = new LinearLayout(getContext());
        containerView.setOrientation(LinearLayout.VERTICAL);
        for(SeekItem item:items){
            LinearLayout layout = new LinearLayout(containerView.getContext());
            // The 15dp left padding here equals the bubble's left margin for a row without a
            // title.
            layout.setPadding(ViewUtils.dpToPx(15),0,ViewUtils.dpToPx(15),0);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            if(!TextUtils.isEmpty(item.getTitle())){
                final BoldTextView textView = new BoldTextView(layout.getContext());
                layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
                textView.setText(item.getTitle());
                textView.setTextSize(13);
                // The title is 60dp wide, so with 15dp padding and the 10dp bar margin below, the
                // bar starts at 15 + 60 + 10 = 85dp. That is the bubble's left margin for titled
                // rows.
                layout.addView(textView, ViewUtils.dpToPx(60), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            XSeekBar seekBar = new XSeekBar(layout.getContext(),null);
            // In a horizontal row, MATCH_PARENT lets the bar take whatever width the title leaves.
            seekBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if(!TextUtils.isEmpty(item.getTitle())){
                ViewUtils2.setLeftMargin(seekBar,ViewUtils.dpToPx(10));
            }
            seekBar.setMinProgress(item.getMinProgress());
            seekBar.setMaxProgress(item.getMaxProgress());
            seekBar.setProgress(item.getProgress());
            // Converts the default position from progress units into a fraction of the range. For
            // example, 50 on a 0..100 bar gives 0.5. The minimum is not subtracted from the
            // default position. Equal min and max divide by zero in float math, which gives
            // infinity or NaN rather than an exception.
            float defaultPos = ((float) item.getDefaultPosition())/(seekBar.getMaxProgress() - seekBar.getMinProgress());
            seekBar.setDefaultPosition(defaultPos);
            seekBar.setEnableStroke(false);
            seekBar.setMBackgroundColor(ViewUtils.getColor(ResCOLOR.color_e5e5e5));
            seekBar.setProgressColor(ViewUtils.getColor(ResCOLOR.black));
            // Stored so the bubble pass below and the item's owner can reach this bar.
            item.setSeekBar(seekBar);

            seekBar.addListener(new SeekBarListener(item));
            layout.addView(seekBar);
            // Each row is a fixed 42dp tall; setItems uses the same 42dp per row to size the
            // panel.
            containerView.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(42));
        }
        // The container fills this view; the bubbles are added later as siblings on top of it.
        addView(containerView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int index = 0;
        for (SeekItem item: items){
            final XSeekBubbleView bubbleView = new XSeekBubbleView(getContext(),null);
            bubbleView.setLayoutParams(new LayoutParams(ViewUtils.dpToPx(80), ViewUtils.dpToPx(80)));
            // Places the bubble's left edge where the bar starts: 85dp after a title, 15dp without
            // one.
            if(!TextUtils.isEmpty(item.getTitle())){
                ViewUtils2.setLeftMargin(bubbleView,ViewUtils.dpToPx(85));
            } else {
                ViewUtils2.setLeftMargin(bubbleView,ViewUtils.dpToPx(15));
            }

            // Puts the bubble's bottom edge at the top of its row: 5dp top padding plus 42dp per
            // earlier row, minus the 80dp bubble height. For example, index 0 gives 5 - 80 =
            // -75dp, and index 1 gives 47 - 80 = -33dp. The negative margins work because clipping
            // is turned off in the constructor.
            ViewUtils2.setTopMargin(bubbleView, ViewUtils.dpToPx(5) + ViewUtils.dpToPx(42)*index - ViewUtils.dpToPx(80));
            // Relies on the bar stored on the item in the first loop.
            bubbleView.bindSeekBar(item.getSeekBar());
            addView(bubbleView);
            index++;
        }
        ANRTrace.a(36378);
    }

    @JvmOverloads
    public SeekComponent(@NonNull Context context) {
        // Goes through the defaults constructor with mask 2, which replaces attrs with null before
        // reaching the two-argument constructor.
        this(context, null,2, null);
    }

    @JvmOverloads
    public SeekComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Both clips are off so bubbles placed above the rows, with negative top margins, are not
        // cut off.
        setClipToPadding(false);
        setClipChildren(false);
        // The 5dp top padding is the same 5dp added to each bubble's top margin, and 5 + 15
        // padding makes up the 20dp extra in setItems' height.
        setPadding(0,ViewUtils.dpToPx(5),0,ViewUtils.dpToPx(15));
        setElevation(StudioLayoutSizes.INSTANCE.getPageMargin());
        valuer = new FloatValuer(0F);
    }

    @Nullable
    public final Function1<Float, Unit> getOnTargetTransitionYChange() {
        ANRTrace.e(36374);
        Function1 function1 = this.onTargetTransitionYChange;
        ANRTrace.a(36374);
        return function1;
    }

    @Nullable
    public final Function1<Float, Unit> getOnTransitionYChange() {
        ANRTrace.e(36372);
        Function1 function1 = this.onTransitionYChange;
        ANRTrace.a(36372);
        return function1;
    }

    /**
     * A null or empty list removes every row. Returns whether translationY differs from the new
     * target at the time of the call, that is, whether the slide will actually move the view.
     */
    public final boolean setItems(@Nullable ArrayList<SeekItem> newItems) {
        ANRTrace.e(36377);
        items.clear();
        if(!ListUtils.isEmpty(newItems)){
            items.addAll(newItems);
        }
        int total = items.size();
        // For example, 3 items give 3 * 42 + 20 = 146dp, converted to pixels piece by piece.
        int height = ViewUtils.dpToPx(42)*total + ViewUtils.dpToPx(20);

        if(total > 0){
            valuer.setTarget(ViewUtils.dpToPxF(10));
        } else {
            valuer.setTarget(0);
        }

        // Views are rebuilt before the animation, so the slide runs over the new rows.
        rebuildItems();

        // The old listener is detached before cancel because cancelling would otherwise run the
        // previous run's end handler, which could resize the view to the old height.
        animate().setListener(null).cancel();

        // Slides up by the full content height when there are rows, and back to 0 when the list is
        // empty.
        float value = total > 0?  -height : 0;
        boolean willChange = getTranslationY() != value;

        Function1<? super Float, Unit> changeListener;
        if((changeListener = this.onTargetTransitionYChange) != null){
            // Reported once, before the animation starts, so listeners learn the final position in
            // advance.
            changeListener.invoke(value + valuer.computeValue(1F));
        }

        // Kept in a final local because the value is returned after the animation has been set up.
        boolean finalWillChange = willChange;
        animate().translationY(value).setInterpolator(new SmoothInterpolator()).
                setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator animator) {
                        ANRTrace.e(17712);
                        Function1 listener = getOnTransitionYChange();
                        if(listener != null){
                            // Reads the live translationY, which the animator has already updated
                            // for this frame.
                            listener.invoke(getTranslationY() +  valuer.computeValue(animator.getAnimatedFraction()));
                        }
                        ANRTrace.a(17712);
                    }
                }).
                setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@Nullable Animator animation) {
                        ANRTrace.e(9366);
                        // Grows the view before sliding so every new row is laid out while it
                        // moves into view.
                        if(getHeight() < height){
                            ViewUtils2.setViewHeight(SeekComponent.this,height);
                        }
                        ANRTrace.a(9366);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable Animator animation) {
                        ANRTrace.e(9367);

                        // Shrinks only at the end, so a shorter list keeps its old height until
                        // the slide finishes.
                        if(height < getHeight()){
                            ViewUtils2.setViewHeight(SeekComponent.this,height);
                        }

                        ANRTrace.a(9367);
                    }

                    @Override
                    public void onAnimationCancel(@Nullable Animator animation) {
                        ANRTrace.e(9368);
                        ANRTrace.a(9368);
                    }

                    @Override
                    public void onAnimationRepeat(@Nullable Animator animation) {
                        ANRTrace.e(9369);
                        ANRTrace.a(9369);
                    }
                }).setDuration(350).start();
        ANRTrace.a(36377);
        return finalWillChange;
    }

    @Override
    public void setLayoutParams(@Nullable ViewGroup.LayoutParams params) {
        ANRTrace.e(36376);
        // Forces a 10dp top margin on any margin-capable params, overriding the caller's value.
        // Other params are passed through unchanged.
        if(params instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) params).topMargin = ViewUtils.dpToPx(10);
        }

        super.setLayoutParams(params);

        ANRTrace.a(36376);
    }

    public final void setOnTargetTransitionYChange(@Nullable Function1<? super Float, Unit> listener) {
        ANRTrace.e(36375);
        this.onTargetTransitionYChange = listener;
        ANRTrace.a(36375);
    }

    public final void setOnTransitionYChange(@Nullable Function1<? super Float, Unit> listener) {
        ANRTrace.e(36373);
        this.onTransitionYChange = listener;
        ANRTrace.a(36373);
    }

    @Override
    public View findViewByIdCached(int i) {
        ANRTrace.e(36380);
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A null lookup result is stored, but a stored null reads back as a miss, so missing ids
        // are searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        ANRTrace.a(36380);
        return view;
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(36381);
        // Empties the map but keeps it, so the next lookup does not allocate again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(36381);
    }

    private HashMap viewCache;

    /**
     * Configuration for one row. rebuildItems reads it only while building, so later changes to
     * min, max, progress or title reach the bar only after setItems runs again. Defaults are min
     * 0, max 100, progress 0 and default position 0.
     */
    public static final class SeekItem {

        @Nullable
        private String title;

        @Nullable
        public final String getTitle() {
            ANRTrace.e(35594);
            String str = this.title;
            ANRTrace.a(35594);
            return str;
        }

        @Nullable
        private XSeekBar seekBar;

        @Nullable
        public final XSeekBar getSeekBar() {
            ANRTrace.e(35592);
            XSeekBar xSeekBar = this.seekBar;
            ANRTrace.a(35592);
            return xSeekBar;
        }

        /**
         * Set by rebuildItems to the bar it just built for this item; it is null before the first
         * build.
         */
        public final void setSeekBar(@Nullable XSeekBar bar) {
            ANRTrace.e(35593);
            this.seekBar = bar;
            ANRTrace.a(35593);
        }

        private int minProgress;

        public final int getMinProgress() {
            ANRTrace.e(35598);
            int i = this.minProgress;
            ANRTrace.a(35598);
            return i;
        }

        public final void setMinProgress(int value) {
            ANRTrace.e(35599);
            this.minProgress = value;
            ANRTrace.a(35599);
        }

        public final void setTitle(@Nullable String value) {
            ANRTrace.e(35595);
            this.title = value;
            ANRTrace.a(35595);
        }

        private int maxProgress = 100;

        public final int getMaxProgress() {
            ANRTrace.e(35600);
            int i = this.maxProgress;
            ANRTrace.a(35600);
            return i;
        }

        public final void setMaxProgress(int value) {
            ANRTrace.e(35601);
            this.maxProgress = value;
            ANRTrace.a(35601);
        }

        private int progress;

        public final int getProgress() {
            ANRTrace.e(35596);
            int i = this.progress;
            ANRTrace.a(35596);
            return i;
        }

        public final void setProgress(int value) {
            ANRTrace.e(35597);
            this.progress = value;
            ANRTrace.a(35597);
        }

        /**
         * Given in progress units; rebuildItems turns it into a fraction of the bar's range.
         */
        private int defaultPosition;

        public final int getDefaultPosition() {
            ANRTrace.e(35602);
            int i = this.defaultPosition;
            ANRTrace.a(35602);
            return i;
        }

        public final void setDefaultPosition(int value) {
            ANRTrace.e(35603);
            this.defaultPosition = value;
            ANRTrace.a(35603);
        }

        /**
         * Read by SeekBarListener on each event, so it can be set or cleared at any time.
         */
        @Nullable
        private Function1<? super Integer, Unit> onTouchDownListener;

        @Nullable
        public final Function1<Integer, Unit> getOnTouchDownListener() {
            ANRTrace.e(35604);
            Function1 function1 = this.onTouchDownListener;
            ANRTrace.a(35604);
            return function1;
        }

        public final void setOnTouchDownListener(@Nullable Function1<? super Integer, Unit> listener) {
            ANRTrace.e(35605);
            this.onTouchDownListener = listener;
            ANRTrace.a(35605);
        }

        @Nullable
        private Function2<? super Integer, ? super Boolean, Unit> onProgressChangingListener;

        @Nullable
        public final Function2<Integer, Boolean, Unit> getOnProgressChangingListener() {
            ANRTrace.e(35606);
            Function2 function2 = this.onProgressChangingListener;
            ANRTrace.a(35606);
            return function2;
        }

        public final void setOnProgressChangingListener(@Nullable Function2<? super Integer, ? super Boolean, Unit> listener) {
            ANRTrace.e(35607);
            this.onProgressChangingListener = listener;
            ANRTrace.a(35607);
        }

        @Nullable
        private Function1<? super Integer, Unit> onTouchReleaseListener;

        @Nullable
        public final Function1<Integer, Unit> getOnTouchReleaseListener() {
            ANRTrace.e(35608);
            Function1 function1 = this.onTouchReleaseListener;
            ANRTrace.a(35608);
            return function1;
        }

        public final void setOnTouchReleaseListener(@Nullable Function1<? super Integer, Unit> listener) {
            ANRTrace.e(35609);
            this.onTouchReleaseListener = listener;
            ANRTrace.a(35609);
        }
    }

    // Applies default arguments: bit 2 of the mask replaces attrs with null.
    public SeekComponent(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0?(AttributeSet)null:attrs);
    }
}
