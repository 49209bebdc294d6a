/*
 * Holds a face detection in one of two forms, the newer MTFaceResult or the older FaceData. It
 * also keeps an optional per-face split of the FaceData, a selected face index, per-face landmark
 * caches and teeth occlusion flags. Getters choose between the two forms: face count prefers
 * MTFaceResult, while detect size prefers FaceData. The apply methods copy whichever form is
 * present into native face structures. Some of them pick the split face at faceIndex, which only
 * works after splitFaces has built the list.
 */
package com.elrovio.camera.data;

import android.graphics.PointF;
import android.util.SparseArray;

import com.elrovio.beautyplus.face.FaceJniFiller;
import com.elrovio.beautyplus.face.MTFilterGLFaceUtil;
import com.elrovio.beautyplus.face.RtEffectFaceUtil;
import com.elrovio.camera.animation.FaceReconstructor;
import com.renvozo.beautypluseffecttools.MTOSFacialRegionHide;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 人脸检测结果相关的数据类，考虑到检测结果的类型
 * 除了MTFaceResult比较新，其他版本相对比较老了，下面函数会处理兼容
 */
public class FaceDataHolder {
    private MTFaceResult faceResult;
    private FaceData faceData;
    /**
     * Null until splitFaces runs. Once built, it holds one FaceData copy per face index.
     */
    private List<FaceData> faceDataList;
    /**
     * Not range-checked when set. Each reader checks it against faceDataList before using it.
     */
    private int faceIndex = 0;
    private InterPoint interPoint;
    /**
     * Keyed by face index and filled only once a split list exists.
     */
    private SparseArray<float[]> landmarkPoints = new SparseArray<>();
    private SparseArray<float[]> secondaryPoints = new SparseArray<>();


    private boolean[] teethOcclusion;//牙齿区域遮挡

    public FaceDataHolder() {
    }

    /**
     * This returns at once without a faceResult or its faces, and it loops over faceResult's own faces.
     */
    public void checkTeethOcclusion() {
        if (getFaceResult() == null || getFaceResult().faces == null) {
            return;
        }
        ArrayList<PointF[]> faceLandmarks = new ArrayList<>();
        // Each face's normalized points are scaled by the detected size. For example, x 0.5 with
        // width 720 becomes 360.
        for (int index = 0; index < getFaceResult().faces.length; index++) {
            PointF[] facePoints = getFaceResult().faces[index].facePoints;
            PointF[] landmarks = new PointF[facePoints.length];
            for (int i = 0; i < facePoints.length; i++) {
                landmarks[i] = new PointF(facePoints[i].x * getFaceResult().size.width, facePoints[i].y * getFaceResult().size.height);
            }
            faceLandmarks.add(landmarks);
        }
        // The returned flags replace any earlier ones.
        teethOcclusion = MTOSFacialRegionHide.checkTeethOcclusion(faceLandmarks);
    }

    public int getTeethOcclusionCount() {
        // Counts the true flags and returns 0 before any check has run.
        int count = 0;
        if (teethOcclusion != null) {
            for (boolean occ : teethOcclusion) {
                count += occ ? 1 : 0;
            }
        }
        return count;
    }

    public boolean[] getTeethOcclusion() {
        return teethOcclusion;
    }

    /** Faces the teeth modules may work on: those whose teeth are not hidden; null before the check. */
    public boolean[] getFaceEnableArray() {
        // The lazy check is triggered only when faceData is set, but the check reads faceResult.
        // Without a faceResult the flags stay null, and null is returned.
        if (teethOcclusion == null && faceData != null) {
            checkTeethOcclusion();
        }
        if (teethOcclusion == null) {
            return null;
        }
        boolean[] enabled = new boolean[teethOcclusion.length];
        for (int i = 0; i < enabled.length; i++) {
            // Inverts each flag, so a face with occluded teeth is disabled.
            enabled[i] = !teethOcclusion[i];
        }
        return enabled;
    }

    /**
     * Only forwards when a faceResult is present; otherwise nothing happens.
     */
    public void applyFaceResult(int width, int height, boolean is3dAnimationEnabled) {
        if (faceResult != null) {
            FaceReconstructor.getInstance().updateFaces(faceResult, width, height, is3dAnimationEnabled);
        }
    }

    public MTFaceResult getFaceResult() {
        return faceResult;
    }

    /**
     * Falls back from the faceResult array to FaceData, then to 0.
     */
    public int getFaceCount() {
        if (faceResult != null && faceResult.faces != null) {
            return faceResult.faces.length;
        } else if (null != faceData) {
            return faceData.getFaceCount();
        } else {
            return 0;
        }
    }

    public FaceData getFaceData() {
        return faceData;
    }

    /**
     * Prefers FaceData here, the opposite order to getFaceCount.
     */
    public int getDetectWidth() {
        if (null != faceData) {
            return faceData.getDetectWidth();
        } else if (null != faceResult) {
            return faceResult.size.width;
        } else {
            return 0;
        }
    }

    public int getDetectHeight() {
        if (null != faceData) {
            return faceData.getDetectHeight();
        } else if (null != faceResult) {
            return faceResult.size.height;
        } else {
            return 0;
        }
    }

    public InterPoint getInterPoint() {
        // Built once from the full faceData and cached. A later setFaceData does not rebuild it,
        // unlike buildInterPoint, which uses the current face on every call.
        if (null == interPoint) {
            interPoint = new InterPoint();
            interPoint.run(faceData);
        }
        return interPoint;
    }

    public int getFaceIndex() {
        return faceIndex;
    }

    public boolean hasFaceDataList() {
        return faceDataList != null;
    }

    public void setFaceResult(MTFaceResult faceResult) {
        this.faceResult = faceResult;
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
    }


    /**
     * 仅对需要使用单个人脸数据的功能使用本函数来获取
     */
    public FaceData getCurrentFaceData() {
        // Falls back to the whole faceData when there is no split list, when there is a single
        // face, or when the index is out of range. For example, a list of 3 with index 5 returns
        // faceData.
        if (faceDataList == null || faceDataList.size() == 1) {
            return faceData;
        } else if (faceIndex < faceDataList.size() && faceIndex >= 0) {
            return faceDataList.get(faceIndex);
        } else {
            return faceData;
        }
    }

    /**
     * 仅对需要使用单个人脸数据的功能使用本函数来获取
     */
    public InterPoint buildInterPoint() {
        // A new InterPoint is built on every call and never cached.
        InterPoint inter = new InterPoint();
        inter.run(getCurrentFaceData());
        return inter;
    }

    public float[] getLandmarks(int faceIndex) {
        return landmarkPoints.get(faceIndex);
    }

    public float[] getSecondaryLandmarks(int faceIndex) {
        return secondaryPoints.get(faceIndex);
    }

    public void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public void setLandmarks(float[] landmarks, float[] secondaryLandmarks) {
        // Without a split list the landmarks are dropped, not stored.
        if (hasFaceDataList()) {
            landmarkPoints.put(faceIndex, landmarks);
            secondaryPoints.put(faceIndex, secondaryLandmarks);
        }
    }

    public void splitFaces() {
        // With no faceData, any earlier list is kept; otherwise it is replaced.
        if (null != faceData) {
            //拆分人脸
            faceDataList = new LinkedList<>();
            for (int i = 0; i < faceData.getFaceCount(); i++) {
                // Each entry is the copy made from the single index i.
                faceDataList.add(faceData.copy(new int[]{i}));
            }
        }
    }

    public void applyToFaceJni(ARKernelFaceInterfaceJNI jni, boolean applyAll) {
        if (jni == null) {
            return;
        }
        // faceResult wins when applyAll is set, when there is no faceData, or when faces were
        // never split.
        if (faceResult != null && (applyAll || faceData == null || !hasFaceDataList())) {
            FaceJniFiller.fillFromResult(jni, faceResult);
        } else if (faceData != null) {
            // faceResult may also be set here, in which case getFaceCount takes the face count
            // from it. The single split face is used only when applyAll is false.
            if (faceIndex >= 0 && getFaceCount() > 1 && hasFaceDataList()
                    && faceIndex < faceDataList.size() && !applyAll) {
                FaceJniFiller.fillFromFaceData(jni, faceDataList.get(faceIndex));
            } else {
                FaceJniFiller.fillFromFaceData(jni, faceData);
            }
        } else {
            // With neither form present, the JNI object is reset so no stale faces remain.
            jni.reset();
        }
    }

    public void applyToFilterJni(MTFilterFaceDataJNI jni) {
        if (jni == null) {
            return;
        }
        // Zeroed first so the JNI object holds no faces when neither form is set.
        jni.setFaceCount(0);
        if (faceResult != null) {
            MTFilterGLFaceUtil.convertToFilterFaceData(faceResult, jni, faceResult.size.width, faceResult.size.height);
        } else if (faceData != null) {
            MTFilterGLFaceUtil.fillFilterFaceData(faceData, jni);
        }
    }

    public void applyToEffectData(MTRtEffectFaceData faceDataSrc, boolean applyAll) {
        if (faceDataSrc == null) {
            return;
        }
        // Cleared first for the same reason, so it stays empty with no data.
        faceDataSrc.clear();
        if (faceResult != null) {
            RtEffectFaceUtil.fillRtEffectFaceData(faceDataSrc, faceResult);
        } else if (faceData != null) {
            // Unlike applyToFaceJni, the split face is chosen here when applyAll is true.
            if (faceIndex >= 0 && getFaceCount() > 1 && hasFaceDataList()
                    && faceIndex < faceDataList.size() && applyAll) {
                RtEffectFaceUtil.copyFaceData(faceDataSrc, faceDataList.get(faceIndex));
            } else {
                RtEffectFaceUtil.copyFaceData(faceDataSrc, faceData);
            }
        }
    }
}
