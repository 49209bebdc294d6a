/*
 * Shares one 3D face reconstruction engine across the app as a lazily created singleton. Creating
 * it starts a background model load, and until that load succeeds isReady is false. While it is
 * false, the pointer getters return 0 and the face updates do nothing. Per frame, updateFaces or
 * updateFaceInfos turns detected faces into MTFaceInfo records and hands them to the engine.
 * get3DReconstructData then fetches the reconstruction, and its first call also captures the mesh
 * texture coordinates and triangle counts. fillReconstructorJni copies those cached values and the
 * frame's pointers into an ARKernel JNI object, so it only works after that first fetch.
 */
package com.elrovio.camera.animation;

import android.graphics.PointF;

import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.libmt3dface.MTFace3DInterface;
import com.renvozo.libmt3dface.data.MTFace3DReconstructData;
import com.renvozo.libmt3dface.data.MTFaceInfo;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFace3DReconstructorInterfaceJNI;

/**
 * 人脸重建模块
 */
public class FaceReconstructor {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * object.
     */
    private static volatile FaceReconstructor instance;
    /**
     * Created on the background task inside preLoadModel and reused if the load is retried.
     */
    private MTFace3DInterface faceInterface;
    /**
     * Written from the background task with the result of LoadModelFromFile; a false result keeps
     * every getter returning 0.
     */
    private boolean modelLoaded = false;

    /**
     * Reused across frames, and reallocated only when the number of faces changes.
     */
    private MTFaceInfo[] faceInfos = null;
    /**
     * Serializes the calls into faceInterface made by the methods below.
     */
    private final Object lock = new Object();

    /**
     * Stays null until the first get3DReconstructData call; until then fillReconstructorJni
     * returns false.
     */
    private MeshBuffers meshBuffers;

    private boolean needsMeshInit = true;

    /**
     * Values copied from the first reconstruction. The two coordinate fields hold the engine's
     * texture coordinate pointers, not Java arrays.
     */
    public class MeshBuffers {
        public long textureCoordinatesV1 = 0;
        public long textureCoordinatesV2 = 0;
        public int triangleNum = 0;
        public int triangleNumWithoutLips = 0;
    }

    public static FaceReconstructor getInstance() {
        if (instance == null) {
            synchronized (FaceReconstructor.class) {
                if (instance == null) {
                    instance = new FaceReconstructor();
                }
            }
        }
        return instance;
    }

    private FaceReconstructor() {
        // Building the instance starts the load, so the first getInstance call begins loading and
        // returns before the model is ready.
        preLoadModel();
    }

    /**
     * 0 doubles as the "no data" result whenever the model is not loaded.
     */
    public long getMeanFace() {
        if (!isReady()) {
            return 0;
        }
        synchronized (lock) {
            return faceInterface.GetMeanFace();
        }
    }

    public long getNeuFace(int idx) {
        if (!isReady()) {
            return 0;
        }
        synchronized (lock) {
            return faceInterface.GetNeuFace(idx);
        }
    }

    public long getPerspectMVP(int bodyID, float maxWandH, int OutWandH) {
        if (!isReady()) {
            return 0;
        }
        synchronized (lock) {
            return faceInterface.GetPerspectMVP(bodyID, maxWandH, OutWandH);
        }
    }

    public void clearFaceData() {
        if (!isReady()) {
            return;
        }
        synchronized (lock) {
            // Passes no faces and a zero frame size to the engine.
            faceInterface.FillFADataByFrame(null, 0, 0, false);
        }
    }

    public void updateFaces(final MTFaceResult faceResult, int width, int height, boolean isTrackPreProcessed) {
        if (null == faceResult || !isReady()) {
            return;
        }
        updateFaceInfos(faceResult, width, height, isTrackPreProcessed, false);
    }

    public void updateFaceInfos(final MTFaceResult faceResult, int width, int height, boolean isTrackPreProcessed,
            boolean imgNormalization) {
        if (!isReady()) {
            return;
        }
        synchronized (lock) {
            // Checked again here because updateFaceInfos is public and can be called without
            // updateFaces.
            if (faceResult == null || faceResult.faces == null) {
                return;
            }

            final int faceSize = faceResult.faces.length;

            if (faceInfos == null || faceInfos.length != faceSize) {
                faceInfos = new MTFaceInfo[faceSize];
            }

            for (int i = 0; i < faceSize; i++) {
                MTFaceInfo faceInfo = faceInfos[i];
                MTFace face = faceResult.faces[i];

                if (faceInfo == null) {
                    faceInfo = new MTFaceInfo();
                    faceInfos[i] = faceInfo;
                }

                // Only the first 106 landmarks are copied. A face with fewer keeps whatever 2D
                // points its reused MTFaceInfo held from an earlier frame, or null.
                PointF[] fp = face.facePoints.length >= 106 ? face.facePoints : null;
                if (fp != null) {
                    if (faceInfo.Face2DPoints == null) {
                        faceInfo.Face2DPoints = new float[106 * 2];
                    }

                    for (int j = 0; j < 106; j++) {
                        // With normalization, x 540 in a 1080 wide frame is stored as 0.5.
                        faceInfo.Face2DPoints[j * 2] = imgNormalization ? fp[j].x / width : fp[j].x;
                        faceInfo.Face2DPoints[j * 2 + 1] = imgNormalization ? fp[j].y / height : fp[j].y;
                    }
                }

                faceInfo.FaceID = face.ID;
                // Face bounds are scaled by the frame size and truncated toward zero: a bounds
                // width of 0.25 in a 1080 frame gives 270.
                faceInfo.FaceWidth = Float.valueOf(face.faceBounds.width() * width).intValue();
                faceInfo.FaceHeight = Float.valueOf(face.faceBounds.height() * height).intValue();
            }
            // Runs even for zero faces, handing the engine an empty array.
            faceInterface.FillFADataByFrame(faceInfos, width, height, isTrackPreProcessed);
        }
    }

    public MTFace3DReconstructData get3DReconstructData(int bodyID, int quality, int maxWandH, long textTag,
            boolean needMesh, boolean flipHorizontal) {
        synchronized (lock) {
            // The first call ignores the quality argument. It makes three engine calls: quality 0
            // with mesh, quality 2 with mesh, and quality 2 without mesh. It returns one of the
            // two quality 2 results depending on needMesh.
            if (needsMeshInit) {
                // 首次调用时记录纹理坐标和三角形数量
                MTFace3DReconstructData temp = faceInterface.Get3DRecontrctData(bodyID, 0,
                        maxWandH, textTag, true, flipHorizontal);
                MTFace3DReconstructData tempInfo = faceInterface.Get3DRecontrctData(bodyID,
                        2, maxWandH, textTag, true, flipHorizontal);
                MTFace3DReconstructData data = faceInterface.Get3DRecontrctData(bodyID, 2,
                        maxWandH, textTag, false, flipHorizontal);
                meshBuffers = new MeshBuffers();
                meshBuffers.textureCoordinatesV1 = temp.Mesh3D.ptrTextureCoordinates;
                meshBuffers.textureCoordinatesV2 = tempInfo.Mesh3D.ptrTextureCoordinates;
                // The count without lips comes from the quality-0 mesh and the full count from the
                // quality-2 mesh.
                meshBuffers.triangleNumWithoutLips = temp.Mesh3D.nTriangle;
                meshBuffers.triangleNum = tempInfo.Mesh3D.nTriangle;
                needsMeshInit = false;
                return needMesh ? tempInfo : data;
            }
            // Later calls pass every argument straight through.
            return faceInterface.Get3DRecontrctData(bodyID, quality, maxWandH, textTag, needMesh, flipHorizontal);
        }
    }

    /**
     * 预加载3D人脸模型
     */
    public void preLoadModel() {
        // The task returns early, leaving modelLoaded false, when the face 3D resources are not
        // ready, so a later preLoadModel call can try again.
        if (!isReady()) {

            TaskExecutor.execute(new NamedTask("preLoad3DModel") {
                @Override
                public void execute() {
                    if (!ImageSegmentExecutor.isFace3DReady()) {
                        return;
                    }
                    if (faceInterface == null) {
                        faceInterface = new MTFace3DInterface(BaseApplication.getApplication());
                    }

                    // The file names are appended to root with no separator added, so root must
                    // end with one.
                    String root = ImageSegmentExecutor.getModelRootDir();
                    StringBuilder coreModelPath = new StringBuilder();
                    coreModelPath.append(root).append("LibMT3DFace_new.bundle/ModelCore.bin");

                    StringBuilder contourVertexPath = new StringBuilder();
                    contourVertexPath.append(root).append("LibMT3DFace_new.bundle/ContourVertex.bin");

                    StringBuilder lanmarkPath = new StringBuilder();
                    lanmarkPath.append(root).append("LibMT3DFace_new.bundle/Lanmark.bin");

                    StringBuilder uvmapModelPath = new StringBuilder();
                    uvmapModelPath.append(root).append("LibMT3DFace_new.bundle/UVmap_3DObj.bin");

                    StringBuilder expresiionPath = new StringBuilder();
                    expresiionPath.append(root).append("LibMT3DFace_new.bundle/ExpressMat_InitParam.bin");

                    modelLoaded = faceInterface.LoadModelFromFile(coreModelPath.toString(),
                            contourVertexPath.toString(), lanmarkPath.toString(), uvmapModelPath.toString(),
                            expresiionPath.toString());
                }
            });
        }
    }

    /**
     * Both conditions are needed: the interface exists before its load finishes, and a failed load
     * leaves it non-null.
     */
    public boolean isReady() {
        return modelLoaded && faceInterface != null;
    }

    public boolean fillReconstructorJni(MTFace3DReconstructData data, int faceIndex, int actualFaceCount,
            ARKernelFace3DReconstructorInterfaceJNI jni, boolean noCacheMode) {
        if (jni == null || data == null || meshBuffers == null) {
            return false;
        }
        // All three pointers must be non-zero for the frame to count as having data; the remaining
        // fields are filled even when it does not.
        boolean hasData = data.Mesh3D.ptrReconstructVertexs != 0 && data.Posture.ptrMatToNDC != 0
                && data.Posture.ptrCameraParam != 0;
        // One face is declared per call, with the slot chosen by faceIndex.
        jni.setFaceCount(1);
        //是否不使用缓存
        jni.setIsWithoutCache(noCacheMode);
        jni.setFaceID(faceIndex, actualFaceCount);
        jni.setHasFace3DReconstructorData(faceIndex, hasData);
        // Triangle counts and texture coordinates come from the buffers cached on the first fetch,
        // while vertices, indices and normals come from this call's data.
        jni.setMeshTriangleNum(faceIndex, meshBuffers.triangleNum);
        jni.setMeshTriangleWithoutLips(faceIndex, meshBuffers.triangleNumWithoutLips);
        jni.setMeshVertexNum(faceIndex, data.Mesh3D.nVertex);
        jni.setReconstructVertexs(faceIndex, data.Mesh3D.ptrReconstructVertexs);
        jni.setTextureCoordinatesV1(faceIndex, meshBuffers.textureCoordinatesV1);
        jni.setTextureCoordinatesV2(faceIndex, meshBuffers.textureCoordinatesV2);
        jni.setTriangleIndex(faceIndex, data.Mesh3D.ptrTriangleIndex);
        jni.setVertexNormals(faceIndex, data.Mesh3D.ptrVertexNormals);
        jni.setCameraParam(faceIndex, data.Posture.ptrCameraParam);
        jni.setMatToNDC(faceIndex, data.Posture.ptrMatToNDC);
        return true;
    }
}
