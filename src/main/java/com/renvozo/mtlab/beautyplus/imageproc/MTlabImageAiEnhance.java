package com.renvozo.mtlab.beautyplus.imageproc;

import android.graphics.Bitmap;

public class MTlabImageAiEnhance {
    public static int EnhanceType;

    public void a(Bitmap bitmap, float amount) {
    }
}
