package com.renvozo.mtlab.MTAiInterface;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the maker's AI engine (its native library is absent here): every frame shows one face. */
@Implements(MeituAiEngine.class)
public class ShadowAiEngine {

    @Implementation
    protected static MTAiEngineResult nativeRun(long instance, long convertor, long frame, long option, int runType) {
        MTFace face = new MTFace();
        face.faceBounds = new RectF(0.3f, 0.3f, 0.7f, 0.7f);
        face.facePoints = new PointF[]{new PointF(0.4f, 0.45f), new PointF(0.6f, 0.45f), new PointF(0.5f, 0.6f)};
        MTAiEngineResult result = new MTAiEngineResult();
        result.faceResult = new MTFaceResult();
        result.faceResult.normalize = true;
        result.faceResult.size = new MTAiEngineSize(1, 1);
        result.faceResult.faces = new MTFace[]{face};
        return result;
    }
}
