package com.renvozo.media.tools.editor;

import android.graphics.Bitmap;

public class Watermark {
    public static Object clipStart;
    public static Object clipEnd;

    public void release() {
    }

    public static Watermark create(Bitmap bitmap, float amount, float amount2, float amount3, float amount4, double amount5, double amount6) {
        return null;
    }

    public static Watermark create(Bitmap bitmap, float amount, float amount2, float amount3, float amount4) {
        return null;
    }

    public void setTimeRange(double amount, double amount2) {
    }
}
