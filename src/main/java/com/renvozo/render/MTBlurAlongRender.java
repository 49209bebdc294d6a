package com.renvozo.render;

import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;

public class MTBlurAlongRender {
    private MTFilterFaceDataJNI faceData;

    public void a() {
    }

    public void b(boolean enabled) {
    }

    public void setFaceData(MTFilterFaceDataJNI mTFilterFaceDataJNI) {
        this.faceData = mTFilterFaceDataJNI;
    }

    public int renderToTexture(int value, int value2, int value3, int value4, int value5, int value6) {
        return 0;
    }
    public static int BlurAlongType;
}
