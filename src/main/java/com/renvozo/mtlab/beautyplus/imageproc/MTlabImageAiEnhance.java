package com.renvozo.mtlab.beautyplus.imageproc;

import android.graphics.Bitmap;

public class MTlabImageAiEnhance {

    public void a(Bitmap bitmap, float amount) {
    }
    public static int EnhanceType;
}
