package com.elrovio.camera.animation;

/**
 * A mutable linear interpolation from startValue to endValue across the fraction window
 * [startFraction, endFraction]. The value field keeps the last computed result.
 */
public class FloatValuer {
    public float startValue;
    public float endValue;
    public float startFraction = 0f;
    public float endFraction = 1f;
    private float value;

    public FloatValuer() {
    }

    public FloatValuer(float value) {
        this.startValue = value;
        this.value = value;
        this.endValue = value;
    }

    public FloatValuer(float startValue, float endValue) {
        this.startValue = startValue;
        this.value = startValue;
        this.endValue = endValue;
    }

    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public float getValue() {
        return value;
    }

    /** Same as {@link #computeValue}. */
    public float getValue(float fraction) {
        return computeValue(fraction);
    }

    public void setStartAndEnd(float start, float end) {
        this.startValue = start;
        this.endValue = end;
    }

    public void setFractions(float startF, float endF) {
        this.startFraction = startF;
        this.endFraction = endF;
    }

    public void setAllValues(float v) {
        value = startValue = endValue = v;
    }

    /**
     * Starts the next segment from the current value, so a new run continues from wherever the
     * last one stopped.
     */
    public void setEndFromValue(float end) {
        startValue = value;
        endValue = end;
    }

    /**
     * Below the window it gives startValue and above it gives endValue. For example, with start 0,
     * end 10, window 0.2..0.6 and fraction 0.4, the fraction maps to 0.5 and the result is 5. If
     * both window ends are equal and the fraction equals them, the division is 0/0 and the value
     * becomes NaN.
     */
    public float computeValue(float fraction) {
        if (fraction < startFraction) {
            value = startValue;
        } else if (fraction > endFraction) {
            value = endValue;
        } else {
            float mFraction = (fraction - startFraction) / (endFraction - startFraction);
            value = startValue + (endValue - startValue) * mFraction;
        }
        return value;
    }

    /**
     * Progress is capped at 1 after scaling, with no lower cap. Progress 0.3 with scale 2 gives
     * 0.6; progress 0.7 gives 1.4, which becomes 1.
     */
    public float computeScaled(float progress, float scale) {
        progress = progress * scale;
        if (progress >= 1) progress = 1;
        value = computeValue(progress);
        return value;
    }

    /** Same as {@link #setEndFromValue}: the next run goes from here to target. */
    public void setTarget(float target) {
        setEndFromValue(target);
    }

    /** Same as {@link #setEndFromValue}. */
    public void setValue(float target) {
        setEndFromValue(target);
    }

    /** Same as {@link #setEndFromValue}. */
    public void setTargetValue(float target) {
        setEndFromValue(target);
    }

    /** Same as {@link #setStartAndEnd}. */
    public void setRange(float start, float end) {
        setStartAndEnd(start, end);
    }

    /** Same as {@link #computeValue}. */
    public float evaluate(float fraction) {
        return computeValue(fraction);
    }

    /** Same as {@link #computeValue}. */
    public float valueAt(float fraction) {
        return computeValue(fraction);
    }

    /** The last computed (or set) value. */
    public float getCurrent() {
        return value;
    }

    /** Sets the current value without animating; the next {@link #setTarget} starts from it. */
    public void setCurrent(float current) {
        this.value = current;
    }

    public void setStartValue(float start) {
        this.startValue = start;
    }

    public void setEndValue(float end) {
        this.endValue = end;
    }

    public void swap() {
        float temp = startValue;
        startValue = endValue;
        endValue = temp;
    }


    @Override
    public String toString() {
        return "XAnimatorCaculateValuer{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", value=" + value +
                '}';
    }

    /** Same as {@link #computeValue}: moves to the value at this fraction of the run. */
    public float update(float fraction) {
        return computeValue(fraction);
    }

    /** Same as {@link #setStartValue}. */
    public void setStart(float start) {
        setStartValue(start);
    }

    /** Same as {@link #setEndValue}. */
    public void setEnd(float end) {
        setEndValue(end);
    }
}
