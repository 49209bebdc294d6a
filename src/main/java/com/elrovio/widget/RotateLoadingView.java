/*
 * A view that spins itself continuously, one full turn per second, while it is visible. The
 * constructor builds a single ObjectAnimator on the rotation property. setVisibility and
 * onWindowVisibilityChanged start it when the view becomes visible and cancel it otherwise, and
 * detaching from the window cancels it. A per-id view lookup cache sits alongside.
 */
package com.elrovio.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import java.util.HashMap;

public final class RotateLoadingView extends View {

    public RotateLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public RotateLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Animates the View rotation property from 0 to 360 degrees, so while it runs any rotation
        // set elsewhere on this view is overwritten on each frame.
        this.rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0F, 360.0F);
        ObjectAnimator animator = rotationAnimator;
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        // Linear timing and infinite repeats keep each turn at the same speed with no pause at the
        // wrap from 360 to 0.
        animator.setRepeatCount(-1);
    }

    /**
     * Final, and assigned on every construction path, because the one- and two-argument
     * constructors delegate to the three-argument one.
     */
    private final ObjectAnimator rotationAnimator;
    /**
     * Null until findCachedView first runs.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        ANRTrace.begin(4493);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.end(4493);
    }

    public View findCachedView(int id) {
        ANRTrace.begin(4492);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        Integer key = id;
        View cached = (View) cache.get(key);
        View view;
        if (cached == null) {
            // A miss, including an id that earlier resolved to null, searches the hierarchy again
            // and stores the result.
            view = this.findViewById(id);
            cache.put(key, view);
        } else {
            view = cached;
        }

        ANRTrace.end(4492);
        return view;
    }

    @Override
    protected void onDetachedFromWindow() {
        ANRTrace.begin(4491);
        // The animator is cancelled before super so the endless spin does not keep running after
        // the view leaves the window.
        this.rotationAnimator.cancel();
        super.onDetachedFromWindow();

        ANRTrace.end(4491);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        ANRTrace.begin(4489);
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE: the window must be visible and the view itself must pass
        // ViewUtils.isVisible, otherwise the spin is cancelled.
        if (visibility == 0 && ViewUtils.isVisible(this)) {
            ObjectAnimator animator = this.rotationAnimator;
            // The running check stops a repeated visible notification from restarting the turn at
            // 0 degrees.
            if (!animator.isRunning()) {
                this.rotationAnimator.start();
            }
        } else {
            this.rotationAnimator.cancel();
        }

        ANRTrace.end(4489);
    }

    @Override
    public void setVisibility(int visibility) {
        ANRTrace.begin(4490);
        super.setVisibility(visibility);
        // Checked after super so isVisible sees the new visibility; the spin then starts or stops
        // to match.
        if (ViewUtils.isVisible(this)) {
            ObjectAnimator animator = this.rotationAnimator;
            if (!animator.isRunning()) {
                this.rotationAnimator.start();
            }
        } else {
            this.rotationAnimator.cancel();
        }

        ANRTrace.end(4490);
    }
}
