/*
 * Stores a color as four int channels fixed at construction and exposes each one both raw and
 * scaled to a float by dividing by 255. toString prints all four raw values, and no method changes
 * a field after the constructor has run.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * Holds channel values as given; there is no clamping to 0–255.
 */
public final class RgbaColor {

    private final int alpha;

    private final int blue;

    private final int green;

    private final int red;

    /**
     * Arguments come in red, green, blue, alpha order, the same order toString prints, even though
     * the fields are declared alpha first.
     */
    public RgbaColor(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public final int getAlpha() {
        ANRTrace.e(22769);
        int i = this.alpha;
        ANRTrace.a(22769);
        return i;
    }

    public final int getBlue() {
        ANRTrace.e(22768);
        int i = this.blue;
        ANRTrace.a(22768);
        return i;
    }

    public final int getGreen() {
        ANRTrace.e(22767);
        int i = this.green;
        ANRTrace.a(22767);
        return i;
    }

    public final int getRed() {
        ANRTrace.e(22766);
        int i = this.red;
        ANRTrace.a(22766);
        return i;
    }

    /**
     * This divides by 255 so that 255 maps to 1.0 and 0 to 0.0. Values outside 0–255 fall outside
     * that range.
     */
    public final float getAlphaFloat() {
        ANRTrace.e(22764);
        float f = ((float) this.alpha) / 255.0f;
        ANRTrace.a(22764);
        return f;
    }

    public final float getBlueFloat() {
        ANRTrace.e(22763);
        float f = ((float) this.blue) / 255.0f;
        ANRTrace.a(22763);
        return f;
    }

    public final float getGreenFloat() {
        ANRTrace.e(22762);
        float f = ((float) this.green) / 255.0f;
        ANRTrace.a(22762);
        return f;
    }

    /**
     * Uses the same scaling as the other float getters: red 51 gives 51 / 255 = 0.2, red 128 gives
     * about 0.502, and a negative channel gives a negative float.
     */
    public final float getRedFloat() {
        ANRTrace.e(22761);
        float f = ((float) this.red) / 255.0f;
        ANRTrace.a(22761);
        return f;
    }

    /**
     * The output is labelled "Color", not the class name.
     */
    @Override // java.lang.Object
    @NonNull
    public String toString() {
        // For red 255, green 0, blue 0 and alpha 128 the result is Color(r=255, g=0, b=0, a=128).
        ANRTrace.e(22765);
        StringBuilder sb = new StringBuilder();
        sb.append("Color(r=");
        sb.append(this.red);
        sb.append(", g=");
        sb.append(this.green);
        sb.append(", b=");
        sb.append(this.blue);
        sb.append(", a=");
        sb.append(this.alpha);
        sb.append(')');
        String result = sb.toString();
        ANRTrace.a(22765);
        return result;
    }
}
