/*
 * Groups a mesh, a posture, landmark info and fit parameters into one reconstruction result. It
 * clones by calling each part's own clone, so the copy's arrays are as independent as those
 * classes make them. A null part stays null in the copy, and a CloneNotSupportedException from any
 * part propagates out.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute;

import com.res.ANRTrace;

public class MTFace3DReconstructData implements Cloneable {
    public MTFace3DMesh Mesh3D;
    public MTFace3DPosture Posture;
    public MTFace3DLandmarkInfo LandMarkInfo;
    public MTFace3DFitParam FitParam;

    public MTFace3DReconstructData() {
    }

    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48488);

        MTFace3DReconstructData result = null;
        result = (MTFace3DReconstructData) super.clone();
        if (null != result) {
            if (null != this.Mesh3D) {
                result.Mesh3D = (MTFace3DMesh) this.Mesh3D.clone();
            }
            if (null != this.Posture) {
                result.Posture = (MTFace3DPosture) this.Posture.clone();
            }
            if (null != this.LandMarkInfo) {
                result.LandMarkInfo = (MTFace3DLandmarkInfo) this.LandMarkInfo.clone();
            }
            if (null != this.FitParam) {
                result.FitParam = (MTFace3DFitParam) this.FitParam.clone();
            }
        }
        ANRTrace.a(48488);
        return result;
    }
}
