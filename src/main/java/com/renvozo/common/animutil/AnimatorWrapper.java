package com.renvozo.common.animutil;

import android.view.animation.AccelerateInterpolator;

public class AnimatorWrapper {
    private boolean running;
    private AccelerateInterpolator interpolator;
    private float[] values;
    private int duration;
    private ReboundProgressListener onUpdate;
    private ReboundEndListener onEnd;

    public void start() {
    }

    public boolean isRunning() {
        return running;
    }

    public void setInterpolator(AccelerateInterpolator accelerateInterpolator) {
        this.interpolator = accelerateInterpolator;
    }

    public void setValues(float[] floats) {
        this.values = floats;
    }

    public void setDuration(int value) {
        this.duration = value;
    }

    public void setOnUpdate(ReboundProgressListener reboundProgressListener) {
        this.onUpdate = reboundProgressListener;
    }

    public void setOnEnd(ReboundEndListener reboundEndListener) {
        this.onEnd = reboundEndListener;
    }
}
