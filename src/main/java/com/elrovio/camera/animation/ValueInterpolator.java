/*
 * Maps an animation fraction to a float between a start and an end value, and remembers the last
 * result so a new run can begin from it. computeValue holds the start value before startFraction,
 * the end value after endFraction, and interpolates linearly between them. computeScaled speeds
 * the fraction up before that mapping. The nested Companion is a single shared holder of a clamp
 * helper.
 */
package com.elrovio.camera.animation;

import androidx.annotation.NonNull;

public final class ValueInterpolator {
    public static final Companion Companion = new Companion();

    private float startValue;
    private float endValue;
    private float value;
    private float startFraction;
    /**
     * With startFraction 0 and endFraction 1, fractions map straight across; endFraction must stay
     * above startFraction so the divisor is not zero.
     */
    private float endFraction = 1f;

    public final float computeValue(float fraction) {
        if (fraction < startFraction) {
            value = startValue;
        } else {
            if (fraction > endFraction) {
                value = endValue;
            } else {
                // Example: fractions 0.2..0.6 and values 10..30 at fraction 0.4 give mFraction 0.5
                // and value 20.
                float mFraction = (fraction - startFraction) / (endFraction - startFraction);
                value = startValue + (endValue - startValue) * mFraction;
            }
        }
        return value;
    }

    /**
     * Progress is multiplied by scale and capped at 1: scale 2 turns 0.3 into 0.6 and 0.7 into 1,
     * so the end value is reached halfway. Negative progress is not capped and falls to the start
     * value.
     */
    public final float computeScaled(float progress, float scale) {
        progress = progress * scale;
        if (progress >= 1) progress = 1;
        value = computeValue(progress);
        return value;
    }

    /**
     * Exchanges the ends without touching value, so the next run plays in reverse.
     */
    public final void swap() {
        float temp = startValue;
        startValue = endValue;
        endValue = temp;
    }


    public ValueInterpolator(float value) {
        startValue = value;
        this.value = value;
        endValue = value;
    }

    public ValueInterpolator(float startValue, float endValue) {
        this.startValue = startValue;
        this.value = startValue;
        this.endValue = endValue;
    }

    public final float getStartValue() {
        return startValue;
    }

    public final float getEndValue() {
        return endValue;
    }

    public final float getStartFraction() {
        return startFraction;
    }

    public final float getEndFraction() {
        return endFraction;
    }

    public final float getValue() {
        return value;
    }

    /**
     * Pins the start, end and current value together, unlike setStartValue and setEndValue.
     */
    public final void setValue(float value) {
        this.startValue = value;
        this.value = value;
        this.endValue = value;
    }

    public final void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public final void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public final void setStartFraction(float start) {
        this.startFraction = start;
    }

    public final void setEndFraction(float end) {
        this.endFraction = end;
    }

    public final void setFractions(float start, float end) {
        this.startFraction = start;
        this.endFraction = end;
    }

    public final void setStartAndEnd(float start, float end) {
        this.startValue = start;
        this.endValue = end;
    }

    /**
     * The next run starts from the last computed value and heads for end.
     */
    public final void setEndAndValue(float end) {
        this.startValue = value;
        this.endValue = end;
    }

    @Override
    public @NonNull String toString() {
        return "XAnimatorCaculateValuer{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", value=" + value +
                '}';
    }

    public static final class Companion {

        /**
         * Returns min below min, max above max, and otherwise the value.
         */
        public final float clamp(float value, float min, float max) {
            if (value < min) {
                return min;
            }
            return value > max ? max : value;
        }

        private Companion() {
        }

    }
}
