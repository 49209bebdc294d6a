/*
 * Holds the output for one detected face: angles, translation, bounds, landmark point arrays,
 * masks and attribute objects, all as public fields. clone starts from Object.clone's shallow
 * copy, then gives the copy its own bounds, point arrays, float arrays, lip mask buffer and mask
 * images. Changing those on the copy leaves the original alone. The attribute objects and frData
 * stay shared.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTAge;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTCheek;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTEmotion;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTEyelid;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTFaceAction;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTFaceDL3D;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTFacialFeatureDL;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTFacialFeatures;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTGender;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTGlasses;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTJaw;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTMustache;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute.MTRace;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class MTFace implements Cloneable {

    public int ID;
    public int orgID;

    public float score;
    public float pitchAngle;
    public float yawAngle;
    public float rollAngle;
    public float srcPitchAngle;
    public float srcYawAngle;
    public float srcRollAngle;
    public float translateX;
    public float translateY;
    public float translateZ;
    public float[] maskMatrix;
    public RectF faceBounds;
    public PointF[] facePoints;
    public PointF[] headPoints;
    public PointF[] neckPoints;
    public PointF[] leftEarPoints;
    public PointF[] rightEarPoints;
    public RectF neckBounds;
    public MTAge age = new MTAge();
    public MTGender gender = new MTGender();
    public MTRace race = new MTRace();
    public MTEmotion emotion = new MTEmotion();
    public MTGlasses glasses = new MTGlasses();
    public float qualityComp = -1.0f;
    public float qualityBlur = -1.0f;
    public float qualityBright = -1.0f;
    public int beauty = -1;
    public int faceLight = -1;
    public MTEyelid eyelid = new MTEyelid();
    public MTMustache mustache = new MTMustache();
    public MTCheek cheek = new MTCheek();
    public MTJaw jaw = new MTJaw();
    /**
     * Raw lip mask bytes; maskWidth and maskHeight are ints copied with the object, while clone
     * gives this buffer its own direct storage.
     */
    public ByteBuffer lipMaskData;
    public int maskWidth;
    public int maskHeight;
    public MTAiEngineImage lipMask;
    public MTAiEngineImage parsingMask;
    public float[] parsingMaskMatrix;
    public PointF[] parsingVertexs;


    public MTFaceAction faceAction = new MTFaceAction();
    //fr版本号
    public int frVersion;

    //fr分支特征
    public float[] frData;

    //fr分支特征ID
    public int frID = -1;

    public float[] visibility;

    public MTFacialFeatures facialFeatures = new MTFacialFeatures();

    public MTFacialFeatureDL facialFeaturesDL = new MTFacialFeatureDL();
    public MTFaceDL3D faceDL3D = new MTFaceDL3D();

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48342);
        // After this line every primitive is independent, but each reference still points at the
        // original's object until it is replaced below; the attribute objects from age to jaw,
        // faceAction, facialFeatures, facialFeaturesDL, faceDL3D and frData are never replaced, so
        // the copy shares them.
        MTFace face = (MTFace) super.clone();
        if (face != null) {
            if (faceBounds != null) {
                // The RectF copy constructor makes new storage, so moving the copy's bounds does
                // not move the original's.
                face.faceBounds = new RectF(faceBounds);
            }
            // Each point is rebuilt from its x and y; a zero-length array fails the length test
            // and stays shared, and a null element would throw NullPointerException on the x read.
            if (facePoints != null && facePoints.length > 0) {
                PointF[] pointFS = new PointF[facePoints.length];
                for (int i = 0; i < facePoints.length; i++) {
                    pointFS[i] = new PointF(facePoints[i].x, facePoints[i].y);
                }
                face.facePoints = pointFS;
            }
            // The whole array is copied with System.arraycopy; as with the points, a zero-length
            // array is left shared.
            if (visibility != null && visibility.length > 0) {
                float[] temp = new float[visibility.length];
                System.arraycopy(visibility, 0, temp, 0, visibility.length);
                face.visibility = temp;
            }
            if (headPoints != null && headPoints.length > 0) {
                PointF[] pointFS = new PointF[headPoints.length];
                for (int i = 0; i < headPoints.length; i++) {
                    pointFS[i] = new PointF(headPoints[i].x, headPoints[i].y);
                }
                face.headPoints = pointFS;
            }
            if (leftEarPoints != null && leftEarPoints.length > 0) {
                PointF[] pointFS = new PointF[leftEarPoints.length];
                for (int i = 0; i < leftEarPoints.length; i++) {
                    pointFS[i] = new PointF(leftEarPoints[i].x, leftEarPoints[i].y);
                }
                face.leftEarPoints = pointFS;
            }
            if (rightEarPoints != null && rightEarPoints.length > 0) {
                PointF[] pointFS = new PointF[rightEarPoints.length];
                for (int i = 0; i < rightEarPoints.length; i++) {
                    pointFS[i] = new PointF(rightEarPoints[i].x, rightEarPoints[i].y);
                }
                face.rightEarPoints = pointFS;
            }
            if (neckBounds != null) {
                face.neckBounds = new RectF(neckBounds);
            }

            // Right after super.clone, face.neckPoints is the same reference as neckPoints, so
            // this test is the same null check used for the other arrays.
            if (face.neckPoints != null && neckPoints.length > 0) {
                PointF[] pointFS = new PointF[neckPoints.length];
                for (int i = 0; i < neckPoints.length; i++) {
                    pointFS[i] = new PointF(neckPoints[i].x, neckPoints[i].y);
                }
                face.neckPoints = pointFS;
            }


            // put reads the source from its position to its limit and moves that position forward,
            // so the number of bytes copied depends on where the source was left.
            if (face.lipMaskData != null && lipMaskData.capacity() > 0) {
                //申请新的内存块，并由lipMaskData指向它
                ByteBuffer newMaskBytes = ByteBuffer.allocateDirect(lipMaskData.capacity());
                newMaskBytes.rewind();
                newMaskBytes.put(lipMaskData);
                // Puts the source's position back to 0 after put moved it, so the original can be
                // read again from its start.
                lipMaskData.rewind();
                // 限制位置
                newMaskBytes.flip();
                face.lipMaskData = newMaskBytes;
            }

            if (lipMask != null) {
                // The copy comes from MTAiEngineImage.clone, so how deep it goes depends on that
                // method; parsingMask below is handled the same way.
                face.lipMask = (MTAiEngineImage) lipMask.clone();
            }

            if (face.maskMatrix != null && maskMatrix.length > 0) {
                float[] temp = new float[maskMatrix.length];
                System.arraycopy(maskMatrix, 0, temp, 0, maskMatrix.length);
                face.maskMatrix = temp;
            }

            if (parsingMask != null) {
                face.parsingMask = (MTAiEngineImage) parsingMask.clone();
            }

            if (face.parsingMaskMatrix != null && parsingMaskMatrix.length > 0) {
                float[] temp = new float[parsingMaskMatrix.length];
                System.arraycopy(parsingMaskMatrix, 0, temp, 0, parsingMaskMatrix.length);
                face.parsingMaskMatrix = temp;
            }

            // The parsing vertices are copied point by point in the same way as the landmark
            // arrays, so the copy can change them without changing the original.
            if (parsingVertexs != null && parsingVertexs.length > 0) {
                PointF[] pointFS = new PointF[parsingVertexs.length];
                for (int i = 0; i < parsingVertexs.length; i++) {
                    pointFS[i] = new PointF(parsingVertexs[i].x, parsingVertexs[i].y);
                }
                face.parsingVertexs = pointFS;
            }
        }
        ANRTrace.end(48342);
        return face;
    }

}
