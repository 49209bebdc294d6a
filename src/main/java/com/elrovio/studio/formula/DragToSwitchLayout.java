/*
 * Lets a RecyclerView child be pulled sideways past its scroll edge and, on release, either hands
 * the direction to onDragEnd or springs back. As a nested scrolling parent it accepts scrolls only
 * from RecyclerView targets, onNestedPreScroll consumes edge scrolls and builds a damped offset,
 * and onStopNestedScroll ends the drag through finishDrag. The rebound animation, configured by
 * ReboundAnimConfigurer, scales the first child's translation from the offset down to zero and
 * then clears the offset, reaching the private field through the static getOffset and setOffset.
 */
package com.elrovio.studio.formula;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.common.animutil.AnimUtils;
import com.renvozo.common.animutil.AnimatorWrapper;
import com.res.ANRTrace;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DragToSwitchLayout extends FrameLayout implements NestedScrollingParent {
    public static final Companion companion;
    /**
     * Divisor for edge scroll, not a distance: every 5 px of consumed scroll moves the content 1
     * px.
     */
    private static final float DRAG_THRESHOLD = 5.0f;
    /**
     * Accumulated damped drag distance; its sign gives the swipe direction and it stays set after
     * a drag until the rebound ends or resetTranslation runs.
     */
    private float offset;
    private AnimatorWrapper reboundAnim = AnimUtils.create(new ReboundAnimConfigurer(this));
    /**
     * Set once an edge scroll has been consumed; finishDrag only calls onDragEnd or rebounds when
     * it is set, then clears it.
     */
    private boolean dragging;

    @Nullable
    private Function1<? super Boolean, Boolean> onDragEnd;
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    @JvmOverloads
    public DragToSwitchLayout(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public DragToSwitchLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public DragToSwitchLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Default-argument constructor: bit 2 of the mask drops the attribute set and bit 4 sets style
     * 0, so mask 6 from the one-argument constructor defaults both.
     */
    public DragToSwitchLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public static final float getOffset(DragToSwitchLayout dragToSwitchLayout) {
        ANRTrace.enter(26707);
        float offset = dragToSwitchLayout.offset;
        ANRTrace.exit(26707);
        return offset;
    }

    public static final void setOffset(DragToSwitchLayout dragToSwitchLayout, float offset) {
        ANRTrace.enter(26708);
        dragToSwitchLayout.offset = offset;
        ANRTrace.exit(26708);
    }

    private final void finishDrag() {
        Boolean result;
        ANRTrace.enter(26705);
        // A negative offset is passed to onDragEnd as true, zero or positive as false.
        boolean swipeLeft = offset < 0;

        Function1 onDragEnd = this.onDragEnd;
        // Rebound unless the callback accepted the drag.
        boolean result2 = (!dragging || onDragEnd == null
                || (result = (Boolean) onDragEnd.invoke(swipeLeft)) == null) ? false : result;
        if (!result2 && dragging) {
            reboundAnim.start();
        }
        dragging = false;
        ANRTrace.exit(26705);
    }

    public void clearViewCache() {
        ANRTrace.enter(26710);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.exit(26710);
    }

    /**
     * Looks an id up once with findViewById and caches it; a null result is stored but looked up
     * again next time, since a cached null reads as a miss.
     */
    public View getCachedView(int i) {
        ANRTrace.enter(26709);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        ANRTrace.exit(26709);
        return view;
    }

    /**
     * Moves the first child back at once, without the rebound, and zeroes the offset; with no
     * child, the null check throws.
     */
    public final void resetTranslation() {
        ANRTrace.enter(26704);
        View childAt = getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(0)");
        childAt.setTranslationX(0.0f);
        this.offset = 0.0f;
        ANRTrace.exit(26704);
    }

    @Override
    public int getNestedScrollAxes() {
        ANRTrace.enter(26703);
        ANRTrace.exit(26703);
        return 0;
    }

    @Nullable
    public final Function1<Boolean, Boolean> getOnDragEnd() {
        ANRTrace.enter(26695);
        Function1 function1 = this.onDragEnd;
        ANRTrace.exit(26695);
        return function1;
    }

    /**
     * Flings are never consumed, so the child handles them itself.
     */
    @Override
    public boolean onNestedFling(@NonNull View view, float f, float f2, boolean z) {
        ANRTrace.enter(26702);
        Intrinsics.checkNotNullParameter(view, "target");
        ANRTrace.exit(26702);
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull View view, int i, int i2, @NonNull int[] iArr) {
        ANRTrace.enter(26701);
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(iArr, "consumed");
        // Past the horizontal edge: consume the scroll and drag the target with damping.
        if ((i < 0 && !view.canScrollHorizontally(-1)) || (i > 0 && !view.canScrollHorizontally(1))) {
            this.dragging = true;
            // Reporting all of dx as consumed stops the child from also scrolling it.
            iArr[0] = i;
            // Example: dx 20 at the right edge adds 20 / 5 = 4 to the offset, and the target is
            // translated by the negated total, so consecutive scrolls keep adding.
            float dx = (((float) i) / DRAG_THRESHOLD) + this.offset;
            this.offset = dx;
            view.setTranslationX(-dx);
        }
        ANRTrace.exit(26701);
    }

    @Override
    public void onNestedScroll(@NonNull View view, int i, int i2, int i3, int i4) {
        ANRTrace.enter(26700);
        Intrinsics.checkNotNullParameter(view, "target");
        ANRTrace.exit(26700);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View view, @NonNull View view2, int i) {
        ANRTrace.enter(26697);
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(view2, "target");
        ANRTrace.exit(26697);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View view, @NonNull View view2, int i) {
        ANRTrace.enter(26698);
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(view2, "target");
        // Refusing while the rebound runs keeps a new drag from changing the offset the animation
        // is still scaling.
        boolean z = (view2 instanceof RecyclerView) && !this.reboundAnim.isRunning();
        ANRTrace.exit(26698);
        return z;
    }

    @Override
    public void onStopNestedScroll(@NonNull View view) {
        ANRTrace.enter(26699);
        Intrinsics.checkNotNullParameter(view, "target");
        finishDrag();
        ANRTrace.exit(26699);
    }

    public final void setOnDragEnd(@Nullable Function1<? super Boolean, Boolean> function1) {
        ANRTrace.enter(26696);
        this.onDragEnd = function1;
        ANRTrace.exit(26696);
    }

    static {
        ANRTrace.enter(26706);
        companion = new Companion(null);
        ANRTrace.exit(26706);
    }
}
