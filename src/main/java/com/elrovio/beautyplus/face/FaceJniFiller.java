/*
 * Copies per-face detection output into an ARKernelFaceInterfaceJNI, indexed by the face's
 * position. It takes either a raw MTFaceResult or a FaceData. Point arrays are flattened into
 * interleaved x,y floats in static buffers, which are reused across faces and calls and
 * reallocated only when the point count changes. The raw-result path also sends visibility, ear
 * points, neck rect and points, and the mouth mask. The FaceData path sends only ID, rect, 2D
 * landmarks, gender and age. In both paths the gender code depends on the selfie-gender setting.
 */
package com.elrovio.beautyplus.face;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.core.types.FaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.res.ANRTrace;

import app.settings.CameraConfig2;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class FaceJniFiller {

    private static final String TAG;

    /**
     * The buffers are shared by both fill methods and by every face in a call. The array handed to
     * the interface for one face is overwritten when the next face is filled.
     */
    private static float[] landmarkBuffer;
    private static float[] leftEarBuffer;
    private static float[] rightEarBuffer;
    private static float[] neckBuffer;

    static {
        ANRTrace.enter(1015);
        TAG = FaceJniFiller.class.getSimpleName();
        landmarkBuffer = null;
        leftEarBuffer = null;
        rightEarBuffer = null;
        neckBuffer = null;
        ANRTrace.exit(1015);
    }

    /**
     * 从 MTFaceResult 中填充 ARKernelFaceInterfaceJNI 中的字段
     */
    public static void fillFromResult(ARKernelFaceInterfaceJNI jniInterface, MTFaceResult faceResult) {
        ANRTrace.enter(1013);
        // If the result, its faces array or the interface is null, nothing is sent, not even a
        // face count.
        if (faceResult != null && faceResult.faces != null && jniInterface != null) {
            int faceCount = faceResult.faces.length;
            // The count includes null entries. Those entries are skipped below, so their indexes
            // get no data.
            jniInterface.setFaceCount(faceCount);
            for (int i = 0; i < faceCount; i++) {
                MTFace mtFace = faceResult.faces[i];
                if (mtFace == null) {
                    continue;
                }
                //Face ID
                jniInterface.setFaceID(i, mtFace.ID);

                //Face Position
                RectF rectF = mtFace.faceBounds;
                // The rect is sent as left, top, width and height. For example, bounds from
                // (10,20) to (110,170) become 10, 20, 100, 150.
                jniInterface.setFaceRect(i, rectF.left, rectF.top, rectF.width(), rectF.height());

                //2D Face Landmark
                List<PointF> points = mtFace.facePoints != null ? Arrays.asList(mtFace.facePoints) : null;
                if (points != null) {
                    // The count is sent even when it is zero. The landmark array is only sent when
                    // there is at least one point.
                    jniInterface.setPointCount2D(i, points.size());
                    if (points.size() > 0) {
                        if (landmarkBuffer == null || landmarkBuffer.length != points.size() * 2) {
                            landmarkBuffer = new float[points.size() * 2];
                        }
                        for (int j = 0; j < points.size(); j++) {
                            // Points are interleaved into the buffer: (1,2),(3,4),(5,6) become
                            // [1,2,3,4,5,6], which is why the buffer holds two floats per point.
                            landmarkBuffer[j * 2] = points.get(j).x;
                            landmarkBuffer[j * 2 + 1] = points.get(j).y;
                        }
                        jniInterface.setFacialLandmark2D(i, landmarkBuffer);
                    }
                }

                //2D Face Landmark Visible
                float[] visibleBuffer = mtFace.visibility;
                if (visibleBuffer != null) {
                    jniInterface.setFacialLandmark2DVisible(i, visibleBuffer);
                }

                //2D Left Ear Landmark
                if (mtFace.leftEarPoints != null) {
                    List<PointF> leftEars = Arrays.asList(mtFace.leftEarPoints);
                    // The ear point count goes to setLeftEarPoint2D first, followed by the
                    // flattened coordinates in a buffer of the same size rule as the landmarks.
                    jniInterface.setLeftEarPoint2D(i, leftEars.size());
                    if (leftEars.size() > 0) {
                        if (leftEarBuffer == null || leftEarBuffer.length != leftEars.size() * 2) {
                            leftEarBuffer = new float[leftEars.size() * 2];
                        }
                        for (int j = 0; j < leftEars.size(); j++) {
                            leftEarBuffer[j * 2] = leftEars.get(j).x;
                            leftEarBuffer[j * 2 + 1] = leftEars.get(j).y;
                        }
                        jniInterface.setLeftEarLandmark2D(i, leftEarBuffer);
                    }
                }

                //2D Right Ear Landmark
                if (mtFace.rightEarPoints != null) {
                    List<PointF> rightEars = Arrays.asList(mtFace.rightEarPoints);
                    jniInterface.setRightEarPoint2D(i, rightEars.size());
                    if (rightEars.size() > 0) {
                        if (rightEarBuffer == null || rightEarBuffer.length != rightEars.size() * 2) {
                            rightEarBuffer = new float[rightEars.size() * 2];
                        }
                        for (int j = 0; j < rightEars.size(); j++) {
                            rightEarBuffer[j * 2] = rightEars.get(j).x;
                            rightEarBuffer[j * 2 + 1] = rightEars.get(j).y;
                        }
                        jniInterface.setRightEarLandmark2D(i, rightEarBuffer);
                    }
                }

                //FACE GENDER
                int gender = FaceUtil.getGender(mtFace);
                // With the setting off, every face is sent gender 2. With it on, 0 maps to 2 and 1
                // maps to 1, the same codes fillFromFaceData uses for FEMALE and MALE, and any
                // other value maps to 3.
                if (!CameraConfig2.isSelfieGenderSwitchOn(BaseApplication.getApplication())) {
                    jniInterface.setGender(i, 2);
                } else {
                    if (gender == 0) {
                        jniInterface.setGender(i, 2);
                    } else if (gender == 1) {
                        jniInterface.setGender(i, 1);
                    } else {
                        jniInterface.setGender(i, 3);
                    }
                }

                //FACE AGE
                int age = FaceUtil.getAge(mtFace);
                // An age of 0 is not sent.
                if (age != 0) {
                    jniInterface.setAge(i, age);
                }

                //neckBounds
                if (mtFace.neckBounds != null) {
                    // The neck rect and points are sent only together, when both the bounds and at
                    // least one neck point exist.
                    if (mtFace.neckPoints != null && mtFace.neckPoints.length > 0) {
                        // Sent in the same form as the face rect: left, top, width and height.
                        jniInterface.setNeckRect(i, mtFace.neckBounds.left, mtFace.neckBounds.top, mtFace.neckBounds.width(), mtFace.neckBounds.height());
                        int neckLandmarkCount = mtFace.neckPoints.length;
                        if (neckBuffer == null || neckBuffer.length != neckLandmarkCount * 2) {
                            neckBuffer = new float[neckLandmarkCount * 2];
                        }
                        for (int j = 0; j < neckLandmarkCount; j++) {
                            neckBuffer[2 * j] = mtFace.neckPoints[j].x;
                            neckBuffer[2 * j + 1] = mtFace.neckPoints[j].y;
                        }
                        jniInterface.setNeckPoints(i, neckBuffer);
                    }
                }

                //MouthMask
                if (mtFace.lipMaskData != null && mtFace.maskMatrix != null
                        && mtFace.maskWidth > 0 && mtFace.maskHeight > 0) {

                    ByteBuffer lipBuffer = mtFace.lipMaskData;
                    float[] mat = mtFace.maskMatrix;
                    int matWidth = mtFace.maskWidth;
                    int matHeight = mtFace.maskHeight;
                    MTAiEngineSize size = faceResult.size;

                    jniInterface.SetSegmentMouthMaskInfo(i, lipBuffer, matWidth, matHeight, mat, size.width, size.height, faceResult.orientation);
                }
            }
        }
        ANRTrace.exit(1013);
    }


    /**
     * 从 FaceData 中填充 ARKernelFaceInterfaceJNI 的字段
     */
    public static void fillFromFaceData(ARKernelFaceInterfaceJNI jniInterface, FaceData faceData) {
        ANRTrace.enter(1014);
        if (faceData != null && jniInterface != null) {
            // The face count comes straight from FaceData, with no per-face null skipping as in
            // fillFromResult.
            jniInterface.setFaceCount(faceData.getFaceCount());
            int faceCount = faceData.getFaceCount();
            for (int i = 0; i < faceCount; i++) {

                //Face ID
                jniInterface.setFaceID(i, faceData.getFaceID(i));


                //Face Position
                RectF rectF = faceData.getNormalizedFaceRect(i);
                jniInterface.setFaceRect(i, rectF.left, rectF.top, rectF.width(), rectF.height());


                //2D Face Landmark
                List<PointF> points = faceData.getFaceLandmarkRatio(i, 2);

                jniInterface.setPointCount2D(i, points.size());
                if (points.size() > 0) {
                    if (landmarkBuffer == null || landmarkBuffer.length != points.size() * 2) {
                        landmarkBuffer = new float[points.size() * 2];
                    }

                    for (int j = 0; j < points.size(); j++) {
                        landmarkBuffer[j * 2] = points.get(j).x;
                        landmarkBuffer[j * 2 + 1] = points.get(j).y;
                    }

                    jniInterface.setFacialLandmark2D(i, landmarkBuffer);
                }

                //FACE GENDER
                if (!CameraConfig2.isSelfieGenderSwitchOn(BaseApplication.getApplication())) {
                    jniInterface.setGender(i, 2);
                } else {
                    if (faceData.getGender(i) == FaceData.MTGender.FEMALE) {
                        jniInterface.setGender(i, 2);
                    } else if (faceData.getGender(i) == FaceData.MTGender.MALE) {
                        jniInterface.setGender(i, 1);
                    } else {
                        jniInterface.setGender(i, 3);
                    }
                }
                //FACE AGE
                if (faceData.getAge(i) != 0) {
                    jniInterface.setAge(i, faceData.getAge(i));
                }
            }
        }
        ANRTrace.exit(1014);
    }


}
