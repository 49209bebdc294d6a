package com.renvozo.mtlab.MTAiInterface;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's AI engine (its native library is absent here): every frame shows one face, with the
 * engine's full set of 106 landmarks (the app's face code reads them by index), laid on an oval inside the face.
 */
@Implements(MeituAiEngine.class)
public class ShadowAiEngine {

    @Implementation
    protected static MTAiEngineResult nativeRun(long instance, long convertor, long frame, long option, int runType) {
        MTFace face = new MTFace();
        face.faceBounds = new RectF(0.3f, 0.3f, 0.7f, 0.7f);
        face.facePoints = new PointF[106];
        for (int i = 0; i < face.facePoints.length; i++) {
            double angle = 2 * Math.PI * i / face.facePoints.length;
            face.facePoints[i] = new PointF(0.5f + 0.15f * (float) Math.cos(angle), 0.5f + 0.18f * (float) Math.sin(angle));
        }
        MTAiEngineResult result = new MTAiEngineResult();
        result.faceResult = new MTFaceResult();
        result.faceResult.normalize = true;
        result.faceResult.size = new MTAiEngineSize(1, 1);
        result.faceResult.faces = new MTFace[]{face};
        return result;
    }
}
