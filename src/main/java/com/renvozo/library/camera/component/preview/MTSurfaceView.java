/*
 * SurfaceView that reports window attach and detach to one optional listener before the superclass
 * handles each event.
 */
package com.renvozo.library.camera.component.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.res.ANRTrace;

public class MTSurfaceView extends SurfaceView {
    private SurfaceLifecycleListener lifecycleListener;

    public MTSurfaceView(Context context) {
        this(context, null);
    }

    public MTSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        ANRTrace.e(46015);
        // Reads the field once, so the null check and the call see the same listener.
        SurfaceLifecycleListener lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            lifecycleListener.onAttached();
        }
        super.onAttachedToWindow();
        ANRTrace.a(46015);
    }

    @Override
    protected void onDetachedFromWindow() {
        ANRTrace.e(46016);
        SurfaceLifecycleListener lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            lifecycleListener.onDetached();
        }
        super.onDetachedFromWindow();
        ANRTrace.a(46016);
    }

    /**
     * Holds one listener; a new one replaces the last, and null turns reporting off.
     */
    public void setOnSurfaceViewLifecycleListener(SurfaceLifecycleListener lifecycleListener) {
        ANRTrace.e(46017);
        this.lifecycleListener = lifecycleListener;
        ANRTrace.a(46017);
    }

    public interface SurfaceLifecycleListener {
        void onAttached();

        void onDetached();
    }
}
