/*
 * Tracks whether a moving value is snapped to a fixed position. Being within step of the position
 * attaches it, and moving beyond threshold releases it. computeStep updates the flag as it goes
 * and returns the offset to apply, while updateSnapped sets the flag from a plain within-1 test.
 * The class and its getters are open, and both methods read position, threshold and step through
 * the getters, so a subclass can supply those values.
 */
package com.elrovio.studio;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SnapState {
    /**
     * Starts false; only computeStep, updateSnapped and setSnapped change it.
     */
    private boolean snapped;
    private float position = 0.0F;
    private float step = 0.0F;
    private float threshold = 0.0F;

    public SnapState() {
        this(0.0F, 0.0F, 0.0F, 7, null);
    }

    public SnapState(float position, float threshold, float step) {
        this.position = position;
        this.threshold = threshold;
        this.step = step;
    }

    // Fills in 0 for the arguments flagged in mask.
    public SnapState(float position, float threshold, float step, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : position, (mask & 2) != 0 ? 0.0F : threshold, (mask & 4) != 0 ? 0.0F : step);
    }

    public float getStep() {
        ANRTrace.enter(23178);
        float value = this.step;
        ANRTrace.exit(23178);
        return value;
    }

    public final boolean isSnapped() {
        ANRTrace.enter(23170);
        boolean value = this.snapped;
        ANRTrace.exit(23170);
        return value;
    }

    public float getPosition() {
        ANRTrace.enter(23174);
        float value = this.position;
        ANRTrace.exit(23174);
        return value;
    }

    public float getThreshold() {
        ANRTrace.enter(23176);
        float value = this.threshold;
        ANRTrace.exit(23176);
        return value;
    }

    public void setStep(float step) {
        ANRTrace.enter(23179);
        this.step = step;
        ANRTrace.exit(23179);
    }

    public final void setSnapped(boolean snapped) {
        ANRTrace.enter(23171);
        this.snapped = snapped;
        ANRTrace.exit(23171);
    }

    public void setPosition(float position) {
        ANRTrace.enter(23175);
        this.position = position;
        ANRTrace.exit(23175);
    }

    public void setThreshold(float threshold) {
        ANRTrace.enter(23177);
        this.threshold = threshold;
        ANRTrace.exit(23177);
    }

    /**
     * Returns (offset, state changed, snapped now), or null when the value is neither snapped nor close enough to snap.
     */
    @Nullable
    public final Triple<Float, Boolean, Boolean> computeStep(float value) {
        Boolean trueValue = Boolean.TRUE;
        Boolean falseValue = Boolean.FALSE;
        ANRTrace.enter(23172);
        Triple result;
        // delta is position minus value, so adding the held or attached offset to value lands on
        // position; for example, position 100 and value 95 give 5.
        float delta = this.getPosition() - value;
        if (this.snapped) {
            // Release needs the distance to be strictly above threshold. With position 100,
            // threshold 20 and step 10, value 90 stays held and returns (10, false, false), while
            // value 70 releases.
            if (Math.abs(delta) > this.getThreshold()) {
                float direction;
                if (delta > 0) {
                    direction = 1.1F;
                } else {
                    direction = -1.1F;
                }

                this.snapped = false;
                // For value 70, delta 30 minus 1.1 times step 10 gives (19, true, false). The
                // offset is a little more than one step smaller than delta, taken in delta's
                // direction.
                Triple released = new Triple(delta - direction * this.getStep(), trueValue, falseValue);
                result = released;
            } else {
                Triple held = new Triple(delta, falseValue, falseValue);
                result = held;
            }

            ANRTrace.exit(23172);
            return result;
        } else if (!this.snapped && Math.abs(delta) < this.getStep()) {
            this.snapped = true;
            Triple attached = new Triple(delta, trueValue, trueValue);
            result = attached;
            ANRTrace.exit(23172);
            return result;
        } else {
            ANRTrace.exit(23172);
            return null;
        }
    }

    public final void updateSnapped(float value) {
        boolean withinOne;
        ANRTrace.enter(23173);
        // The test is inclusive: with position 100, value 101 counts as snapped and 101.5 does
        // not. Threshold and step play no part here.
        if (Math.abs(this.getPosition() - value) <= 1.0F) {
            withinOne = true;
        } else {
            withinOne = false;
        }

        this.snapped = withinOne;
        ANRTrace.exit(23173);
    }
}
