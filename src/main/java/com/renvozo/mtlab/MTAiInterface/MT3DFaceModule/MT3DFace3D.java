/*
 * Holds one face's 3D output: mean and neutral face vectors, reconstruction data, a perspective
 * matrix and camera parameters, tagged by faceID. clone starts from Object.clone, which copies
 * every field as it stands, then gives the copy its own reconstruction object and its own float
 * arrays, so later edits to the copy do not reach the source.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule;

import com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute.MTFace3DReconstructData;

public class MT3DFace3D implements Cloneable{
    public int faceID = -1;
    public float[] vecMeanFace;
    public float[] vecNeuFace;
    public MTFace3DReconstructData face3DReconstructData;
    public float[] vecPerspectMVP;//mvp matrix
    public float[] vecPerspectCameraParam;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MT3DFace3D mt3DFace3D = (MT3DFace3D) super.clone();

        if(mt3DFace3D !=  null) {
            if(face3DReconstructData != null){
                mt3DFace3D.face3DReconstructData = (MTFace3DReconstructData)face3DReconstructData.clone();
            }

            // Only non-null, non-empty arrays get a fresh copy; a null array stays null, and a
            // zero-length array stays the same reference as the source's, which has no elements to
            // change.
            if(vecMeanFace != null && vecMeanFace.length > 0){
                mt3DFace3D.vecMeanFace = new float[vecMeanFace.length];
                System.arraycopy(vecMeanFace,0,mt3DFace3D.vecMeanFace,0,vecMeanFace.length);
            }

            if(vecNeuFace != null && vecNeuFace.length > 0){
                mt3DFace3D.vecNeuFace = new float[vecNeuFace.length];
                System.arraycopy(vecNeuFace,0,mt3DFace3D.vecNeuFace,0,vecNeuFace.length);
            }

            if(vecPerspectMVP != null && vecPerspectMVP.length > 0){
                mt3DFace3D.vecPerspectMVP = new float[vecPerspectMVP.length];
                System.arraycopy(vecPerspectMVP,0,mt3DFace3D.vecPerspectMVP,0,vecPerspectMVP.length);
            }

            if(vecPerspectCameraParam != null && vecPerspectCameraParam.length > 0){
                mt3DFace3D.vecPerspectCameraParam = new float[vecPerspectCameraParam.length];
                System.arraycopy(vecPerspectCameraParam,0,mt3DFace3D.vecPerspectCameraParam,0,vecPerspectCameraParam.length);
            }

        }

        return mt3DFace3D;
    }
}
