/*
 * Collects one run's 3D face output: four arrays of MT3DFace2D results, an array of MT3DFace3D
 * results, the image size, the orientation, the run time and a normalize flag. clone builds a deep
 * copy by handing each element to MT3DFace2D.clone or MT3DFace3D.clone, so the copy can be kept
 * after the source changes.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;

public class MT3DFaceResult implements Cloneable{

    public MT3DFace2D[] threeDFace25Ds_V1;
    public MT3DFace2D[] threeDFace25Ds_V2;
    public MT3DFace2D[] threeDFace2DBackGrounds;
    public MT3DFace2D[] threeDFace2DMuitiBackGrounds;

    public MTAiEngineSize size;
    public MT3DFace3D[] threeDFace3Ds;
    public int orientation;
    public float runTime;
    public boolean normalize;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies orientation, runTime and normalize by value and every reference field
        // as shared; the steps below replace the shared references.
        MT3DFaceResult mt3DFaceResult = (MT3DFaceResult) super.clone();

        if(mt3DFaceResult !=  null) {
            // The size is rebuilt from its width and height rather than shared.
            if (size != null) {
                mt3DFaceResult.size = new MTAiEngineSize(size.width,size.height);
            }

            // Each element is cloned in turn, so a null element throws NullPointerException here
            // and the arrays must be fully filled; an empty array keeps the source's reference.
            if (threeDFace25Ds_V1 != null && threeDFace25Ds_V1.length > 0) {
                MT3DFace2D[] dFace25Ds_V1 = new MT3DFace2D[threeDFace25Ds_V1.length];
                for (int i = 0;i<threeDFace25Ds_V1.length;i++){
                    dFace25Ds_V1[i] = (MT3DFace2D) threeDFace25Ds_V1[i].clone();
                }
                mt3DFaceResult.threeDFace25Ds_V1 = dFace25Ds_V1;
            }

            if (threeDFace25Ds_V2 != null && threeDFace25Ds_V2.length > 0) {
                MT3DFace2D[] dFace25Ds_V2 = new MT3DFace2D[threeDFace25Ds_V2.length];
                for (int i = 0;i<threeDFace25Ds_V2.length;i++){
                    dFace25Ds_V2[i] = (MT3DFace2D) threeDFace25Ds_V2[i].clone();
                }
                mt3DFaceResult.threeDFace25Ds_V2 = dFace25Ds_V2;
            }

            if (threeDFace2DBackGrounds != null && threeDFace2DBackGrounds.length > 0) {
                MT3DFace2D[] dFace2DBackGrounds = new MT3DFace2D[threeDFace2DBackGrounds.length];
                for (int i = 0;i<threeDFace2DBackGrounds.length;i++){
                    dFace2DBackGrounds[i] = (MT3DFace2D) threeDFace2DBackGrounds[i].clone();
                }
                mt3DFaceResult.threeDFace2DBackGrounds = dFace2DBackGrounds;
            }

            if (threeDFace2DMuitiBackGrounds != null && threeDFace2DMuitiBackGrounds.length > 0) {
                MT3DFace2D[] dFace2DMuitiBackGrounds = new MT3DFace2D[threeDFace2DMuitiBackGrounds.length];
                for (int i = 0;i<threeDFace2DMuitiBackGrounds.length;i++){
                    dFace2DMuitiBackGrounds[i] = (MT3DFace2D) threeDFace2DMuitiBackGrounds[i].clone();
                }
                mt3DFaceResult.threeDFace2DMuitiBackGrounds = dFace2DMuitiBackGrounds;
            }

            // The 3D array follows the same pattern through MT3DFace3D.clone.
            if (threeDFace3Ds != null && threeDFace3Ds.length > 0) {
                MT3DFace3D[] dFace3Ds = new MT3DFace3D[threeDFace3Ds.length];
                for (int i = 0;i<threeDFace3Ds.length;i++){
                    dFace3Ds[i] = (MT3DFace3D) threeDFace3Ds[i].clone();
                }
                mt3DFaceResult.threeDFace3Ds = dFace3Ds;
            }
        }

        return mt3DFaceResult;
    }
}
