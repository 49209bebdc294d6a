/*
 * Builds MTRtEffectFaceData from either FaceData or a raw detection result. toRtEffectFaceData
 * returns a new object, while copyFaceData clears and refills an existing one. Both run the same
 * per-face steps: ID, a rect from the landmark ratio bounds, landmarks, gender, age, race and the
 * three head angles. fillRtEffectFaceData does the same from an MTFaceResult through FaceUtil's
 * getters. It also writes landmark visibility, and a settings check can force the gender.
 */
package com.elrovio.beautyplus.face;

import android.graphics.PointF;

import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;

import app.settings.CameraConfig2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RtEffectFaceUtil {

    private static final String TAG = RtEffectFaceUtil.class.getSimpleName();
    /**
     * Returns null for null input. The face rect written is the landmark bounding box from
     * FaceUtil.getLandmarkRatioBounds, not FaceData's own face rect.
     */
    public static MTRtEffectFaceData toRtEffectFaceData(FaceData faceData) {
        final MTRtEffectFaceData rtEffectFaceData = new MTRtEffectFaceData();
        if (faceData == null) {
            return null;
        }
        rtEffectFaceData.setFaceCount(faceData.getFaceCount());
        rtEffectFaceData.setDetectSize(faceData.getDetectWidth(), faceData.getDetectHeight());
        int facecount = faceData.getFaceCount();

        for (int index = 0; index < facecount; index++) {//循环塞入每张人脸的数据
            rtEffectFaceData.setFaceID(index, faceData.getFaceID(index));
            rtEffectFaceData.setFaceRect(index,FaceUtil.getLandmarkRatioBounds(faceData,index));

            ArrayList<PointF> pointset = faceData.getFaceLandmarkRatio(index,2);
            rtEffectFaceData.setFaceLandmark2D(pointset.toArray(new PointF[pointset.size()]), index);

            // Any gender other than FEMALE and MALE becomes the undefined RtEffect gender.
            if(faceData.getGender(index) == FaceData.MTGender.FEMALE){
                rtEffectFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if(faceData.getGender(index) == FaceData.MTGender.MALE){
                rtEffectFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.MALE);
            } else {
                rtEffectFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.UNDEFINE_GENDER);
            }
            // A positive age is written as is; any other non-zero age is written as 0.
            if(faceData.getAge(index) != 0){
                rtEffectFaceData.setAge(index, Math.max(faceData.getAge(index), 0));
            }

            // The three known races map one to one, and anything else becomes UNDEFINE_SKIN_RACE.
            if(faceData.getRace(index) == FaceData.MTRace.YELLOW_SKIN_RACE){
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.YELLOW_SKIN_RACE);
            } else if(faceData.getRace(index) == FaceData.MTRace.BLACK_SKIN_RACE){
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.BLACK_SKIN_RACE);
            } else if(faceData.getRace(index) == FaceData.MTRace.WHITE_SKIN_RACE){
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.WHITE_SKIN_RACE);
            } else {
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.UNDEFINE_SKIN_RACE);
            }
            rtEffectFaceData.setRollAngle(index, faceData.getRollAngle(index));
            rtEffectFaceData.setYawAngle(index, faceData.getYawAngle(index));
            rtEffectFaceData.setPitchAngle(index, faceData.getPitchAngle(index));
        }
        return rtEffectFaceData;
    }


    /**
     * filterFaceData的数据清空 && 数据转换
     */
    public static void fillRtEffectFaceData(MTRtEffectFaceData filterFaceData, MTFaceResult faceData) {
        // Returns without clearing when any input is null, so the target keeps its previous faces.
        if (filterFaceData == null || faceData == null || faceData.faces == null) {
            return;
        }

        filterFaceData.clear();

        int facecount = faceData.faces.length;

        filterFaceData.setFaceCount(facecount);
        MTAiEngineSize engineSize = faceData.size;
        filterFaceData.setDetectSize(engineSize.width, engineSize.height);

        for (int index = 0; index < facecount; index++) {

            MTFace mtFace = faceData.faces[index];

            filterFaceData.setFaceID(index, mtFace.ID);
            // The rect is the bounding box of the raw facePoints. A face with null points gets an
            // all-zero rect and no landmarks.
            filterFaceData.setFaceRect(index, FaceUtil.getFacePointBounds(mtFace));

            final PointF[] pointsArray = mtFace.facePoints;
            // The landmarks pass through a list into a fresh array that holds the same PointF
            // objects. A null or empty point array sets no landmarks.
            List<PointF> pointList = pointsArray != null ? Arrays.asList(pointsArray) : null;
            int pointCount = pointList != null ? pointList.size() : 0;
            if (pointCount > 0) {
                PointF[] pointsCopy = pointList.toArray(new PointF[pointCount]);
                filterFaceData.setFaceLandmark2D(pointsCopy, index);
            }

            float[] visibles = mtFace.visibility;
            // Visibility is written only when the detector supplied it.
            if(visibles != null) {
                filterFaceData.setFaceLandmark2DVisible(visibles, index);
            }

            // While the selfie gender setting is off, every face is written as FEMALE, whatever
            // was detected. With the setting on, getGender's 0 and 1 map to FEMALE and MALE, and
            // its -1 maps to UNDEFINE_GENDER.
            int gender = FaceUtil.getGender(mtFace);
            if (!CameraConfig2.isSelfieGenderSwitchOn(BaseApplication.getApplication())) {
                filterFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.FEMALE);
            }else if(gender == 0){
                filterFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if(gender == 1){
                filterFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.MALE);
            } else {
                filterFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.UNDEFINE_GENDER);
            }

            int age = FaceUtil.getAge(mtFace);
            // A positive age is written as is; any other non-zero age is written as 0.
            if(age != 0){
                filterFaceData.setAge(index, Math.max(age, 0));
            }

            // Only codes 0, 1 and 2 get a named race. Codes 3, 4, 5 and -1 become
            // UNDEFINE_SKIN_RACE, whereas FaceUtil.fillFaceData maps 3, 4 and 5 to yellow.
            int race = FaceUtil.getRace(mtFace);
            if(race == 1){
                filterFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.YELLOW_SKIN_RACE);
            } else if(race == 2){
                filterFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.BLACK_SKIN_RACE);
            } else if(race == 0){
                filterFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.WHITE_SKIN_RACE);
            } else {
                filterFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.UNDEFINE_SKIN_RACE);
            }
            // The head angles are copied as given by the detector.
            filterFaceData.setRollAngle(index, mtFace.rollAngle);
            filterFaceData.setYawAngle(index, mtFace.yawAngle);
            filterFaceData.setPitchAngle(index, mtFace.pitchAngle);
        }

    }


    /**
     * Does the same conversion as toRtEffectFaceData, but into an existing object. Nothing happens
     * if either argument is null, and the target is cleared only after both checks pass.
     */
    public static void copyFaceData(MTRtEffectFaceData rtEffectFaceData, FaceData faceData) {

        if(faceData == null){
            return;
        }

        if(rtEffectFaceData == null){
            return;
        }

        rtEffectFaceData.clear();
        rtEffectFaceData.setFaceCount(faceData.getFaceCount());
        rtEffectFaceData.setDetectSize(faceData.getDetectWidth(), faceData.getDetectHeight());
        int facecount = faceData.getFaceCount();

        for (int index = 0; index < facecount; index++) {//循环塞入每张人脸的数据
            rtEffectFaceData.setFaceID(index, faceData.getFaceID(index));
            rtEffectFaceData.setFaceRect(index,FaceUtil.getLandmarkRatioBounds(faceData,index));

            ArrayList<PointF> pointset = faceData.getFaceLandmarkRatio(index,2);
            rtEffectFaceData.setFaceLandmark2D(pointset.toArray(new PointF[pointset.size()]), index);

            if(faceData.getGender(index) == FaceData.MTGender.FEMALE){
                rtEffectFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if(faceData.getGender(index) == FaceData.MTGender.MALE){
                rtEffectFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.MALE);
            } else {
                rtEffectFaceData.setGender(index, MTRtEffectFaceData.RtEffectGender.UNDEFINE_GENDER);
            }
            // An age of 0 leaves setAge uncalled for this face.
            if(faceData.getAge(index) != 0){
                rtEffectFaceData.setAge(index, Math.max(faceData.getAge(index), 0));
            }

            if(faceData.getRace(index) == FaceData.MTRace.YELLOW_SKIN_RACE){
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.YELLOW_SKIN_RACE);
            } else if(faceData.getRace(index) == FaceData.MTRace.BLACK_SKIN_RACE){
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.BLACK_SKIN_RACE);
            } else if(faceData.getRace(index) == FaceData.MTRace.WHITE_SKIN_RACE){
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.WHITE_SKIN_RACE);
            } else {
                rtEffectFaceData.setRace(index, MTRtEffectFaceData.RtEffectRace.UNDEFINE_SKIN_RACE);
            }
            // The head angles are copied from FaceData without change.
            rtEffectFaceData.setRollAngle(index, faceData.getRollAngle(index));
            rtEffectFaceData.setYawAngle(index, faceData.getYawAngle(index));
            rtEffectFaceData.setPitchAngle(index, faceData.getPitchAngle(index));
        }
    }

}
