/*
 * Carries one frame's single-person body output: an array of MTBodyInOne, the orientation, the run
 * time, a normalize flag and the engine size. clone copies the size into a new MTAiEngineSize and
 * clones each body element. BodyMatchFace is a static entry that passes face rectangles and
 * per-body point lists to native code and returns the int array it produces.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyInOneModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

import java.util.ArrayList;

public class MTBodyInOneResult implements Cloneable {
    // 识别到的人体边界框，姿态关键点，轮廓数组
    public MTBodyInOne[] body;
    public int orientation;
    public float runTime;
    public boolean normalize;
    public MTAiEngineSize size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48321);
        MTBodyInOneResult cloneResult = (MTBodyInOneResult) super.clone();
        if (cloneResult != null && cloneResult.size != null) {
            cloneResult.size = new MTAiEngineSize(size.width, size.height);
            if (body != null && body.length > 0) {
                MTBodyInOne[] tmpBody = new MTBodyInOne[body.length];
                for (int i = 0; i < body.length; i++) {
                    tmpBody[i] = (MTBodyInOne) body[i].clone();
                }
                cloneResult.body = tmpBody;
            }
        }
        ANRTrace.a(48321);
        return cloneResult;
    }

    /**
     * Returns the native array unchanged, so its length and contents are decided entirely by the
     * native side.
     */
    public static int[] BodyMatchFace(RectF[] faces, ArrayList<ArrayList<PointF>> bodyPointsList) {
        ANRTrace.e(48322);
        int[] nativeBodyMatchFace = nativeBodyMatchFace(faces, bodyPointsList);
        ANRTrace.a(48322);
        return nativeBodyMatchFace;
    }

    static private native int[] nativeBodyMatchFace(RectF[] faces, ArrayList<ArrayList<PointF>> bodyPointsList);
}
