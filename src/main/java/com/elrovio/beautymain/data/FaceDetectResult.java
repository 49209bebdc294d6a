/*
 * Holds the result of one face detection on an image of width×height, keeping every per-face value
 * in SparseArrays keyed by the face's initial index 0..n-1. The constructor fills a reference set
 * (faceRects, faceDataByIndex) and a working "selected" set with the same faces. detectFaces
 * re-runs detection and overwrites selected entries whose rectangles match a reference face. The
 * getters, feature accessors and getMakeupFaceDataArray read the selected set, with selectedIndex
 * choosing the current face. Every method brackets its body with ANRTrace.enter/exit under its own
 * id, calling exit on each return path.
 */
package com.elrovio.beautymain.data;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class FaceDetectResult {
    // 原图宽
    private int width;
    // 原图高
    private int height;
    // 按初始检测顺序保存的每张脸的人脸数据
    private SparseArray<FaceData> faceDataByIndex;
    // 按初始检测顺序保存的每张脸的矩形
    private SparseArray<Rect> faceRects;
    // 每张脸的特征数据
    private SparseArray<FaceFeatures> faceFeatures;
    // 重新检测后更新的人脸矩形
    private SparseArray<Rect> selectedRects;
    // 重新检测后更新的人脸数据
    private SparseArray<FaceData> selectedFaceData;
    // 当前选择的脸
    private int selectedIndex = 0;

    /**
     * Leaves every array null, width and height 0, and selectedIndex 0.
     */
    public FaceDetectResult() {
    }

    /**
     * Fills all five arrays under the same keys 0..faceCount-1, so the size()-based index checks
     * below match exactly the stored keys.
     */
    public FaceDetectResult(FaceData faceData, int width, int height) {
        this.width = width;
        this.height = height;
        this.faceDataByIndex = new SparseArray<>();
        this.faceRects = new SparseArray<>();
        this.faceFeatures = new SparseArray<>();
        this.selectedFaceData = new SparseArray<>();
        this.selectedRects = new SparseArray<>();
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            // 注意，此时的 faceRect 是原图中的脸矩形
            Rect faceRect = faceData.getFaceRect(i, width, height);
            faceRects.put(i, faceRect);
            // Two separate copy calls are made, one for the reference set and one for the selected
            // set.
            faceDataByIndex.put(i, faceData.copy(new int[]{i}));
            faceFeatures.put(i, new FaceFeatures());
            // The same Rect object goes into both arrays; detectFaces replaces the selected entry
            // with put instead of mutating it, so faceRects keeps the original rectangle.
            selectedRects.put(i, faceRect);
            selectedFaceData.put(i, faceData.copy(new int[]{i}));
        }
        // 默认选择第一张
        selectedIndex = 0;
    }

    public int getFaceCount() {
        ANRTrace.enter(8430);
        // faceDataByIndex is filled only in the constructor, so re-detection never changes this
        // count.
        int count = faceDataByIndex.size();
        ANRTrace.exit(8430);
        return count;
    }

    /**
     * 获取脸部数据, 取索引的数据
     */
    public FaceData getFaceData(int index) {
        // Reads the selected set, so the result reflects detectFaces when a match replaced this
        // index; SparseArray.get returns null for an absent key.
        ANRTrace.enter(8432);
        FaceData faceData = selectedFaceData.get(index);
        ANRTrace.exit(8432);
        return faceData;
    }

    /**
     * 获取当前处理的脸部数据
     */
    public FaceData getSelectedFaceData() {
        ANRTrace.enter(8431);
        FaceData faceData = selectedFaceData.get(selectedIndex);
        ANRTrace.exit(8431);
        return faceData;
    }

    public int getSelectedIndex() {
        ANRTrace.enter(8433);
        int index = selectedIndex;
        ANRTrace.exit(8433);
        return index;
    }

    public void setSelectedIndex(int selectedIndex) {
        ANRTrace.enter(8434);
        // No range check; an out-of-range index makes getSelectedFaceData return null and marks no
        // face selected in getMakeupFaceDataArray.
        this.selectedIndex = selectedIndex;
        ANRTrace.exit(8434);
    }

    /**
     * 获取被选择的脸部特征点
     */
    public FaceFeatures getSelectedFeatures() {
        ANRTrace.enter(8436);
        // Keys are contiguous from 0, so size() > index means the key exists for non-negative
        // indexes; a negative index passes and get returns null.
        if (faceFeatures != null && faceFeatures.size() > selectedIndex) {
            FaceFeatures features = faceFeatures.get(selectedIndex);
            ANRTrace.exit(8436);
            return features;
        }
        ANRTrace.exit(8436);
        return null;
    }

    /**
     * 获取脸部特征点, 取索引的数据
     */
    public FaceFeatures getFaceFeatures(int index) {
        ANRTrace.enter(8437);
        if (faceFeatures != null && faceFeatures.size() > index) {
            FaceFeatures features = faceFeatures.get(index);
            ANRTrace.exit(8437);
            return features;
        }
        ANRTrace.exit(8437);
        return null;
    }

    public SparseArray<MakeupFaceData> getMakeupFaceDataArray(int w, int h) {
        ANRTrace.enter(8438);
        // Returns null when there is one face or none; only multi-face results get an array.
        if (selectedRects != null && selectedRects.size() > 1) {
            // 把此时的矩形转成 变形界面中的矩形
            float ir = width * 1.0f / height;
            float scale;
            int dw = w, dh = h;

            // Aspect-fit: the image is scaled uniformly to fit the w×h view and centred. E.g.
            // image 4000×3000 (ir 1.333) in a 1000×1000 view takes the else branch: dh=750,
            // scale=0.25, dx=0, dy=125, so rect (400,400,800,800) maps to (100,225,200,325).
            if (w * 1.0f / h >= ir) {
                dw = (int) (h * 1.0f * ir);
                scale = h * 1.0f / height;
            } else {
                dh = (int) (w * 1.0f / ir);
                scale = w * 1.0f / width;
            }

            float dx = (w - dw) / 2.0f;
            float dy = (h - dh) / 2.0f;

            Matrix m = new Matrix();
            m.setScale(scale, scale);
            // postTranslate applies after the scale, so dx and dy are in view pixels.
            m.postTranslate(dx, dy);

            SparseArray<MakeupFaceData> mfdArray = new SparseArray<>(selectedRects.size());
            for (int i = 0; i < selectedRects.size(); i++) {
                RectF r = new RectF(selectedRects.get(i));
                m.mapRect(r);
                MakeupFaceData mfd = mfdArray.get(i);
                if (mfd == null) {
                    mfd = new MakeupFaceData(r);
                    mfd.setIndex(i);
                    mfd.setIsSelected(false);
                } else {
                    mfd.setFaceRect(r);
                }
                // Exactly one entry is flagged selected when selectedIndex is within 0..size-1.
                mfd.setIsSelected(i == selectedIndex);
                mfdArray.put(i, mfd);
            }
            ANRTrace.exit(8438);
            return mfdArray;
        }
        ANRTrace.exit(8438);
        return null;
    }

    public void setFaceFeatures(int index, FaceFeatures features) {
        ANRTrace.enter(8435);
        // Only existing indexes are replaced; other indexes are silently ignored, so this never
        // adds a face.
        if (faceFeatures != null && faceFeatures.size() > index) {
            faceFeatures.put(index, features);
        }
        ANRTrace.exit(8435);
    }

    /**
     * Fresh FaceFeatures hold only zeros, so this stays false until some caller writes a non-zero
     * point into any face's arrays.
     */
    public boolean hasAnyFeatures() {
        ANRTrace.enter(8440);
        if (faceFeatures != null && faceFeatures.size() > 0) {
            for (int i = 0; i < faceFeatures.size(); i++) {
                FaceFeatures ff = faceFeatures.get(i);
                if (ff.hasAnyPoints()) {
                    ANRTrace.exit(8440);
                    return true;
                }
            }
        }

        ANRTrace.exit(8440);
        return false;
    }


    /**
     * Arrays have fixed lengths and start zeroed; the getters return the arrays themselves, so
     * callers fill points by writing into them in place.
     */
    public static class FaceFeatures {
        // 脸
        private float[] contourPoints = new float[5];
        private float[] innerPoints = new float[4];
        // 眼睛
        private float[] eyePoints = new float[5];
        // 嘴巴
        private float[] mouthPoints = new float[4];

        private boolean hasNonZero(float[] arr) {
            ANRTrace.enter(41794);
            if (arr != null && arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    // Both 0.0 and -0.0 compare equal to 0, while NaN compares unequal and so
                    // counts as a point.
                    if (arr[i] != 0) {
                        ANRTrace.exit(41794);
                        return true;
                    }
                }
            }
            ANRTrace.exit(41794);
            return false;
        }

        public float[] getInnerPoints() {
            ANRTrace.enter(41790);
            float[] points = innerPoints;
            ANRTrace.exit(41790);
            return points;
        }

        public float[] getContourPoints() {
            ANRTrace.enter(41789);
            float[] points = contourPoints;
            ANRTrace.exit(41789);
            return points;
        }

        public float[] getMouthPoints() {
            ANRTrace.enter(41792);
            float[] points = mouthPoints;
            ANRTrace.exit(41792);
            return points;
        }

        public float[] getEyePoints() {
            ANRTrace.enter(41791);
            float[] points = eyePoints;
            ANRTrace.exit(41791);
            return points;
        }

        public boolean hasAnyPoints() {
            ANRTrace.enter(41793);
            // Short-circuits at the first array holding a non-zero value.
            boolean result = hasNonZero(contourPoints) || hasNonZero(innerPoints) || hasNonZero(eyePoints) || hasNonZero(mouthPoints);
            ANRTrace.exit(41793);
            return result;
        }
    }

    public void detectFaces(NativeBitmap nativeBitmap) {
        ANRTrace.enter(8439);
        FaceData faceData = FaceDetector.getInstance().toFaceData(nativeBitmap);
        // A run finding zero or one face changes nothing, so the selected set keeps its previous
        // values.
        if (faceData != null && faceData.getFaceCount() > 1) {
            for (int i = 0; i < faceData.getFaceCount(); i++) {
                // New rectangles are computed with the stored original width and height, the same
                // space as faceRects.
                Rect rf = faceData.getFaceRect(i, width, height);
                int xf = rf.centerX(), yf = rf.centerY();

                // Matching is against the reference rectangles, not the selected ones. E.g.
                // original (100,100,300,300) centre (200,200) and new (120,110,310,320) centre
                // (215,215) each contain the other's centre, so entry j is replaced. Unmatched new
                // faces are dropped, and a later new face matching the same j overwrites the
                // earlier one.
                for (int j = 0; j < faceRects.size(); j++) {
                    // 原有的人脸矩形
                    Rect ro = faceRects.get(j);
                    // 两个矩形的中心互相包含时视为同一张脸
                    if (rf.contains(ro.centerX(), ro.centerY()) && ro.contains(xf, yf)) {
                        // 更新该脸的矩形和数据
                        selectedRects.put(j, rf);
                        selectedFaceData.put(j, faceData.copy(new int[]{i}));
                    }
                }
            }
        }
        ANRTrace.exit(8439);
    }
}
