/*
 * Turns face landmarks into 2D meshes and loads them into two kernel reconstructor objects. One
 * object receives face meshes built in 25D mode with type 0, the other background meshes built in
 * 2D background mode with type 1. reconstructFromHolder picks MTFaceResult over FaceData; the two
 * direct methods can also be called. Each copies a face's landmarks into a shared buffer, asks
 * that face's MTFace2DInterface for meshes and stores them in the public arrays. fillReconstructor
 * then passes their pointers on. Face index f selects interface and array slot f, so face counts
 * must stay within maxFaces.
 */
package com.elrovio.camera.data;

import android.graphics.PointF;

import com.renvozo.core.types.FaceData;
import com.renvozo.libmt3dface.MTFace2DInterface;
import com.renvozo.libmt3dface.data.MTFace2DMesh;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFace2DReconstructorInterfaceJNI;

import java.util.ArrayList;

import app.core.context.AppContext;

public class FaceReconstructor {
    /**
     * Declared before the arrays so it already holds 10 when they are sized. Changing it later
     * does not resize them.
     */
    private int maxFaces = 10;
    private final MTFace2DInterface[] face2DInterfaces = new MTFace2DInterface[maxFaces];
    /**
     * Entries past the current face count keep meshes from earlier calls.
     */
    public MTFace2DMesh[] meshes = new MTFace2DMesh[maxFaces];
    public int[] faceIds = new int[maxFaces];

    public MTFace2DMesh[] backgroundMeshes = new MTFace2DMesh[maxFaces];
    public int[] backgroundFaceIds = new int[maxFaces];

    private ARKernelFace2DReconstructorInterfaceJNI faceReconstructor = new ARKernelFace2DReconstructorInterfaceJNI();
    private ARKernelFace2DReconstructorInterfaceJNI backgroundReconstructor = new ARKernelFace2DReconstructorInterfaceJNI();

    /**
     * Shared across faces and calls, and reallocated only when the point count changes. For
     * example, 100 points need 200 floats.
     */
    private float[] landmarkBuffer;


    public FaceReconstructor() {
        //初始化重建器
        for (int i = 0; i < maxFaces; i++) {
            // One interface per slot, each built with the application context.
            face2DInterfaces[i] = new MTFace2DInterface(AppContext.getApplication());
        }
    }

    private void fillReconstructor(ARKernelFace2DReconstructorInterfaceJNI reconstructor, long standTextureCoordinates, int type, int faceCount, MTFace2DMesh[] meshes, int[] faceIds) {
        // Sets the count and type first, then per face its ID, the mesh's pointers, and its vertex
        // and triangle counts. The same stand value is passed for every face.
        reconstructor.setFaceCount(faceCount);
        reconstructor.setFace2DReconstructorType(type);
        for (int i = 0; i < faceCount; i++) {
            reconstructor.setFaceID(i, faceIds[i]);
            reconstructor.setReconstructVertexs(i, meshes[i].ptrVertexs);
            reconstructor.setReconstructTextureCoordinates(i, meshes[i].ptrTextureCoordinates);
            reconstructor.setReconstructStandTextureCoordinates(i, standTextureCoordinates);
            reconstructor.setVertexNum(i, meshes[i].nVertex);
            reconstructor.setReconstructTriangleIndex(i, meshes[i].ptrTriangleIndex);
            reconstructor.setTriangleNum(i, meshes[i].nTriangle);
        }
    }

    public ARKernelFace2DReconstructorInterfaceJNI getBackgroundReconstructor() {
        return backgroundReconstructor;
    }

    public ARKernelFace2DReconstructorInterfaceJNI getFaceReconstructor() {
        return faceReconstructor;
    }

    public boolean reconstructFromHolder(FaceDataHolder faceDataHolder, int width, int height, boolean generateFaceMeshes, boolean generateBackgroundMeshes) {
        if (null == faceDataHolder) {
            return false;
        }
        if (faceDataHolder.getFaceResult() != null) {
            return reconstructFromResult(faceDataHolder.getFaceResult(), width, height, generateFaceMeshes, generateBackgroundMeshes);
        } else if (faceDataHolder.getFaceData() != null) {
            // With several faces and a split list, only getCurrentFaceData is reconstructed, not
            // the full set.
            if (faceDataHolder.getFaceCount() > 1 && faceDataHolder.hasFaceDataList()) {
                return reconstructFromFaceData(faceDataHolder.getCurrentFaceData(), width, height, generateFaceMeshes, generateBackgroundMeshes);
            } else {
                return reconstructFromFaceData(faceDataHolder.getFaceData(), width, height, generateFaceMeshes, generateBackgroundMeshes);
            }
        }
        return false;
    }

    public boolean reconstructFromFaceData(FaceData faceData, int width, int height, boolean generateFaceMeshes, boolean generateBackgroundMeshes) {
        if (null == faceData || faceData.getFaceCount() <= 0) {
            return false;
        }
        // The stand vertices are taken from slot 0 and shared by all faces and both
        // reconstructors.
        final long standVertexCoordinates = face2DInterfaces[0].GetStandVerts();
        for (int f = 0; f < faceData.getFaceCount(); f++) {
            ArrayList<PointF> faceLandmark = faceData.getFaceLandmark(f, 2);
            int landmarkSize = faceLandmark.size();
            if (null == landmarkBuffer || landmarkBuffer.length != landmarkSize * 2) {
                landmarkBuffer = new float[landmarkSize * 2];
            }
            // Stores points interleaved as x, y pairs, used as given with no scaling.
            for (int i = 0; i < faceLandmark.size(); i++) {
                landmarkBuffer[i * 2] = faceLandmark.get(i).x;
                landmarkBuffer[i * 2 + 1] = faceLandmark.get(i).y;
            }
            if (generateFaceMeshes) {
                meshes[f] = face2DInterfaces[f].GetFace2DMesh(landmarkBuffer, width, height, faceData.getPitchAngle(f), MTFace2DInterface.Reconstruct2DMode.MT_FACE_25D);
                faceIds[f] = faceData.getFaceID(f);
            }
            if (generateBackgroundMeshes) {
                backgroundMeshes[f] = face2DInterfaces[f].GetFace2DMesh(landmarkBuffer, width, height, faceData.getPitchAngle(f), MTFace2DInterface.Reconstruct2DMode.MT_FACE_2D_BACKGROUND);
                backgroundFaceIds[f] = faceData.getFaceID(f);
            }
        }

        // Only the kinds that were generated are refilled; the other reconstructor keeps its
        // earlier state.
        if (generateFaceMeshes) {
            fillReconstructor(faceReconstructor, standVertexCoordinates, 0, faceData.getFaceCount(), meshes, faceIds);
        }
        if (generateBackgroundMeshes) {
            fillReconstructor(backgroundReconstructor, standVertexCoordinates, 1, faceData.getFaceCount(), backgroundMeshes, backgroundFaceIds);
        }
        // Returns true even when neither mesh kind was requested.
        return true;
    }

    public boolean reconstructFromResult(MTFaceResult faceResult, int width, int height, boolean generateFaceMeshes, boolean generateBackgroundMeshes) {
        if (faceResult == null || faceResult.faces == null || faceResult.faces.length <= 0) {
            return false;
        }
        final long standVertexCoordinates = face2DInterfaces[0].GetStandVerts();
        for (int f = 0; f < faceResult.faces.length; f++) {
            MTFace face = faceResult.faces[f];
            PointF[] facePoints = face.facePoints;
            int landmarkSize = facePoints.length;
            if (null == landmarkBuffer || landmarkBuffer.length != landmarkSize * 2) {
                landmarkBuffer = new float[landmarkSize * 2];
            }

            // Normalized points are scaled to pixels; others use a scale of 1. For example, x 0.25
            // with width 800 gives 200.
            float xScale = faceResult.normalize ? width : 1;
            float yScale = faceResult.normalize ? height : 1;
            for (int i = 0; i < facePoints.length; i++) {
                landmarkBuffer[i * 2] = facePoints[i].x * xScale;
                landmarkBuffer[i * 2 + 1] = facePoints[i].y * yScale;
            }

            if (generateFaceMeshes) {
                meshes[f] = face2DInterfaces[f].GetFace2DMesh(landmarkBuffer, width, height, face.pitchAngle, MTFace2DInterface.Reconstruct2DMode.MT_FACE_25D);
                faceIds[f] = face.ID;
            }
            if (generateBackgroundMeshes) {
                backgroundMeshes[f] = face2DInterfaces[f].GetFace2DMesh(landmarkBuffer, width, height, face.pitchAngle, MTFace2DInterface.Reconstruct2DMode.MT_FACE_2D_BACKGROUND);
                backgroundFaceIds[f] = face.ID;
            }
        }

        if (generateFaceMeshes) {
            fillReconstructor(faceReconstructor, standVertexCoordinates, 0, faceResult.faces.length, meshes, faceIds);
        }
        if (generateBackgroundMeshes) {
            fillReconstructor(backgroundReconstructor, standVertexCoordinates, 1, faceResult.faces.length, backgroundMeshes, backgroundFaceIds);
        }
        return true;
    }
}
