/*
 * Turns a body detection result into the body interface object. buildBodyInterface loads the
 * result into a shared BodyDetector, then fillBodyInterface copies that detector's pose and
 * contour data into a shared ARKernelBodyInterfaceJNI and returns it. Both holders are static and
 * are created on first use, so every call refills and returns the same interface object.
 */
package app.ai.image;

import com.elrovio.camera.data.BodyDetector;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyResult;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelBodyInterfaceJNI;
import com.res.ANRTrace;

public class BodyDataBinder {

    private static BodyDetector bodyInfo;
    private static ARKernelBodyInterfaceJNI bodyInterface;

    /**
     * 构造人体数据类
     */
    public static ARKernelBodyInterfaceJNI buildBodyInterface(MTBodyResult bodyResult) {
        ANRTrace.e(13880);
        if (bodyInfo == null) {
            bodyInfo = new BodyDetector();
        }

        if (bodyInterface == null) {
            bodyInterface = new ARKernelBodyInterfaceJNI();
        }

        // Overwrites whatever the previous call left in the shared detector before its data is
        // copied out.
        bodyInfo.updateFromResult(bodyResult);

        fillBodyInterface(bodyInfo, bodyInterface);

        ANRTrace.a(13880);
        return bodyInterface;
    }

    public static void fillBodyInterface(BodyDetector material, ARKernelBodyInterfaceJNI bodyInterface) {
        ANRTrace.e(13881);
        // Null inputs leave the interface untouched, and the closing trace call is repeated so
        // this path stays paired with the opening one.
        if (material == null || bodyInterface == null) {
            ANRTrace.a(13881);
            return;
        }
        // The body count is set first. Each index below it then gets the detector's point and
        // score arrays, and a part is skipped when either array is null or its point count is
        // zero.
        int num = material.getPoseCount();
        bodyInterface.setBodyCount(num);
        for (int i = 0; i < num; ++i){
            if (material.getPosePoints() != null && material.getPoseScores() != null && material.getPosePointCount() > 0) {
                bodyInterface.setBodyData(i, material.getPosePoints(), material.getPoseScores(), material.getPosePointCount());
            }
            if (material.getContourPoints() != null && material.getContourScores() != null && material.getContourPointCount() > 0) {
                bodyInterface.setContourData(i, material.getContourPoints(), material.getContourScores(), material.getContourPointCount());
            }
        }
        ANRTrace.a(13881);
    }
}
