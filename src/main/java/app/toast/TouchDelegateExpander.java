/*
 * Touch delegate that routes a gesture to whichever registered view's enlarged rectangle contains
 * its DOWN point. addTargetArea grows each rectangle by the touch slop and stores it. On DOWN,
 * onTouchEvent picks the first match in insertion order and keeps it as activeTarget for the rest
 * of the gesture. Later events are moved to the target's centre while they stay inside its
 * rectangle, or to a point outside the view otherwise, and are then dispatched to it. CANCEL
 * clears the target.
 */
package app.toast;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 【功能】：扩展目标区域的点击范围
 */
public final class TouchDelegateExpander extends TouchDelegate {
    /**
     * Insertion order decides overlaps, so the earliest added rectangle wins; re-adding a view
     * replaces its rectangle but keeps its original position.
     */
    private final LinkedHashMap<View, Rect> touchTargets;
    private final int touchSlop;
    /**
     * Set on DOWN and cleared only by CANCEL; the next DOWN overwrites it, and it may be null when
     * DOWN hit no rectangle.
     */
    private View activeTarget;

    public TouchDelegateExpander(@NonNull Rect bound, @NonNull View delegateView) {
        super(bound, delegateView);
        touchTargets = new LinkedHashMap<>();
        ViewConfiguration configuration = ViewConfiguration.get(delegateView.getContext());
        Intrinsics.checkNotNullExpressionValue(configuration, "ViewConfiguration.get(delegateView.context)");
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Returns null when no rectangle contains the point.
     */
    private final View findTargetAt(int x, int y) {
        ANRTrace.e(61944);
        View result = null;
        for (Map.Entry<View, Rect> touchTarget : touchTargets.entrySet()) {
            if (touchTarget.getValue().contains(x, y)) {
                result = touchTarget.getKey();
                break;
            }
        }
        ANRTrace.a(61944);
        return result;
    }

    /**
     * Grows the caller's own Rect in place and stores that same object; with a slop of 8,
     * (10,10,50,50) becomes (2,2,58,58).
     */
    public final void addTargetArea(@NonNull Rect rect, @NonNull View view) {
        ANRTrace.e(61945);
        Intrinsics.checkNotNullParameter(rect, "bound");
        Intrinsics.checkNotNullParameter(view, "delegateView");
        rect.inset(-touchSlop, -touchSlop);
        touchTargets.put(view, rect);
        ANRTrace.a(61945);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.e(61946);
        Intrinsics.checkNotNullParameter(event, "event");
        int x = (int) event.getX();
        int y = (int) event.getY();
        // DOWN, CANCEL and any other action count as inside, so they reach the target at its
        // centre.
        boolean insideToolbarItem = true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:
                activeTarget = findTargetAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (activeTarget != null) {
                    Rect rect = touchTargets.get(activeTarget);
                    // A missing rectangle counts as outside.
                    insideToolbarItem = rect != null && rect.contains(x, y);
                }
                break;
        }

        boolean ret = false;
        View v = activeTarget;
        if (v != null) {
            if (insideToolbarItem) {
                // Coordinates are in the target's own space, so a 100 by 40 view receives (50,20);
                // this rewrites the caller's event.
                event.setLocation(v.getWidth() / 2, v.getHeight() / 2);
            } else {
                // With a slop of 8 this gives (-16,-16), a point above and left of the view,
                // outside its bounds.
                event.setLocation(-(touchSlop * 2), -(touchSlop * 2));
            }
            ret = v.dispatchTouchEvent(event);
            // Cleared only after dispatch, so the target still receives the cancel itself.
            if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                activeTarget = null;
            }
        }
        ANRTrace.a(61946);
        return ret;
    }
}
