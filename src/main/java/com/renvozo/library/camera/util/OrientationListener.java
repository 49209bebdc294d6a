/*
 * Snaps raw device angles to one of four rotations and reports both values to a callback. Each
 * known angle is snapped against the last stored rotation. A changed result is stored and sent to
 * onRotationChanged, and the raw angle always goes to onRawOrientationChanged. getOrientation
 * returns the stored rotation, which is 0 until the first change.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.view.OrientationEventListener;

import com.res.ANRTrace;

/**
 * 媒体OrientationListener
 */
public class OrientationListener extends OrientationEventListener {
    private OrientationCallback callback;
    private int lastOrientation;

    public interface OrientationCallback {
        void onRotationChanged(int i);

        void onRawOrientationChanged(int i);
    }

    public OrientationListener(Context context, OrientationCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        ANRTrace.e(46890);
        // -1 (angle unknown) is dropped: neither callback fires and the stored rotation stays as
        // it was.
        if (orientation != -1) {
            boolean slightChange;
            int newOrientation = quantizeOrientation(orientation, this.lastOrientation);
            if (this.lastOrientation != newOrientation) {
                slightChange = true;
            } else {
                slightChange = false;
            }
            if (slightChange) {
                this.lastOrientation = newOrientation;
                if (this.callback != null) {
                    this.callback.onRotationChanged(newOrientation);
                }
            }
            if (this.callback != null) {
                this.callback.onRawOrientationChanged(orientation);
            }
        }
        ANRTrace.a(46890);
    }

    // 将角度归到0/90/180/270，处于区间之间的角度保持上一次的值
    private int quantizeOrientation(int orientation, int last) {
        ANRTrace.e(46892);
        int newOrientation;
        // Maps 320–40 to 0, 50–130 to 90, 140–220 to 180 and 230–310 to 270, and the gaps between
        // these ranges keep last. Starting from 0, an angle of 45 stays 0 and 55 gives 90, after
        // which 45 stays 90, so jitter near a boundary cannot flip the result back and forth.
        if (orientation >= 0 && orientation <= 40) {
            newOrientation = 0;
        } else if (orientation < 360 && orientation >= 320) {
            newOrientation = 0;
        } else if (orientation < 50 || orientation > 130) {
            if (orientation >= 140 && orientation <= 220) {
                newOrientation = 180;
            } else if (orientation < 230 || orientation > 310) {
                newOrientation = last;
            } else {
                newOrientation = 270;
            }
        } else {
            newOrientation = 90;
        }
        ANRTrace.a(46892);
        return newOrientation;
    }

    public int getOrientation() {
        ANRTrace.e(46891);
        int i = this.lastOrientation;
        ANRTrace.a(46891);
        return i;
    }
}
