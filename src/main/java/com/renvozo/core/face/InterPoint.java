package com.renvozo.core.face;

import android.graphics.Bitmap;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class InterPoint {

    public void run(FaceData faceData) {
    }

    public void run(Bitmap bitmap, FaceData faceData) {
    }

    public void run(NativeBitmap nativeBitmap, FaceData faceData) {
    }

    public Object nativeInstance() {
        return null;
    }
    public static int PointType;
}
