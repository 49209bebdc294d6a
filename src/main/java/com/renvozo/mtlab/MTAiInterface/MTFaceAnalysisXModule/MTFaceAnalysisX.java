/*
 * Holds one face's analysis output as public fields: float measurements and scores, int category
 * codes that start at -1, and nested holder classes that each pair their own int code constants
 * with the fields that take them. The nested holder fields start as null, and the code here never
 * sets them. clone starts from Object.clone, which copies every field as-is, then gives the copy
 * its own versions of the two float arrays. All other reference fields stay shared between the
 * original and the copy, including the nested holders and their scores arrays.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceAnalysisXModule;

import com.res.ANRTrace;

public class MTFaceAnalysisX implements Cloneable {


    /**
     * Null means no data. The code here fixes no length for either array, and clone copies
     * whatever length it finds.
     */
    public float[] face_three_parts = null;
    public float[] face_five_eyes = null;

    /**
     * These measurements and scores start at 0, so a real result of 0 looks the same as a field
     * that was never filled.
     */
    public float face_height = 0;
    public float face_tempus_width = 0;
    public float face_cheekbone_width = 0;
    public float face_golden_triangle = 0;
    public float face_mandible_width = 0;
    public float face_mandible_angle = 0;
    public float face_empty_ratio = 0;

    public float eyebrow_score_left = 0;
    public float eyebrow_score_right = 0;

    public float eye_score_left = 0;
    public float eye_score_right = 0;

    public float nose_score = 0;

    public float lip_score = 0;

    public float face_score = 0;

    /**
     * -1 is the unset marker; none of the code groups below uses -1.
     */
    public int face_shape = -1;

    /**
     * The constant groups restart at 0, so a stored 2 reads as Thickness_Normal or Space_Normal
     * depending on which field holds it. Nothing here checks that a field holds a code from a
     * matching group.
     */
    public static class XEyebrow {
        public static final int Thickness_NearLight = 0;
        public static final int Thickness_VeryLight = 1;
        public static final int Thickness_Normal = 2;
        public static final int Thickness_NearDark = 3;

        public static final int Distribution_Evenly = 0;
        public static final int Distribution_Back = 1;
        public static final int Distribution_Front = 2;
        public static final int Distribution_NearEvenly = 3;

        public static final int Space_Wide = 0;
        public static final int Space_Narrow = 1;
        public static final int Space_Normal = 2;

        public static final int Type_LineBrow = 0;
        public static final int Type_NearLineBrowTail = 1;
        public static final int Type_NearLineBrowHead = 2;
        public static final int Type_NearLineBrow = 3;
        public static final int Type_ArrowBrow = 4;
        public static final int Type_NearArrowBrow = 5;
        public static final int Type_NearEightBrow = 6;
        public static final int Type_EightBrow = 7;
        public static final int Type_Tail = 8;
        public static final int Type_NearTail = 9;
        public static final int Type_Bended = 10;
        public static final int Type_NearBended = 11;
        public static final int Type_NearBendedHead = 12;
        public static final int Type_NearBendedTail = 13;

        public static final int Width_kWide = 0;
        public static final int Width_kNormal = 1;
        public static final int Width_kNarrow = 2;
        public static final int Width_kNarrower = 3;

        /**
         * Left and right features are kept in separate fields, each starting at the unset marker
         * -1.
         */
        public int eyebrow_thickness_left = -1;
        public int eyebrow_thickness_right = -1;

        public int eyebrow_distribution_left = -1;
        public int eyebrow_distribution_right = -1;

        public int eyebrow_space = -1;

        public int eyebrow_eye_space_left = -1;
        public int eyebrow_eye_space_right = -1;

        public int eyebrow_type_left = -1;
        public int eyebrow_type_right = -1;

        public int eyebrow_width_left = -1;
        public int eyebrow_width_right = -1;
    }

    /**
     * The Type_, Space_ and Angle_ groups all start at 0, so a stored code only has meaning
     * together with the field that holds it.
     */
    public static class XEye {
        public static final int Type_Normal = 0;
        public static final int Type_NearSmall = 1;
        public static final int Type_Big = 2;
        public static final int Type_Close = 3;
        public static final int Type_Small = 4;

        public static final int Space_Wide = 0;
        public static final int Space_Narrow = 1;
        public static final int Space_Normal = 2;

        public static final int Angle_SlantUp = 0;
        public static final int Angle_SlantDown = 1;
        public static final int Angle_Normal = 2;

        public int eye_type_left = -1;
        public int eye_type_right = -1;

        public int eye_space = -1;

        public int eye_angle_left = -1;
        public int eye_angle_right = -1;
    }

    public static class XNose {
        public static final int Type_kNarrow = 0;
        public static final int Type_kNormal = 1;
        public static final int Type_kNearWide = 2;
        public static final int Type_kWide = 3;

        public int nose_type = -1;
    }

    /**
     * scores is null until filled, and nothing here ties its length to the number of Shape_ codes.
     */
    public static class XFace {
        public static final int Shape_Long = 0;
        public static final int Shape_Ellipse = 1;
        public static final int Shape_Square = 2;
        public static final int Shape_Round = 3;
        public static final int Shape_Diamond = 4;
        public static final int Shape_Triangle = 5;
        public static final int Shape_NearLong = 6;
        public static final int Shape_NearEllipse = 7;
        public static final int Shape_NearSquare = 8;
        public static final int Shape_NearRound = 9;
        public static final int Shape_NearTriangle = 10;

        public int face_shape = -1;
        public float[] scores = null;
    }

    public static class XCheek {
        public static final int Type_High = 0;
        public static final int Type_Normal = 1;

        public int cheek_type = -1;
        public float[] scores = null;
    }

    public static class XChin {
        public static final int Type_Pointy = 0;
        public static final int Type_Square = 1;
        public static final int Type_Round = 2;

        public int chin_type = -1;
        public float[] scores = null;
    }

    public static class XEyeBag {
        public static final int No = 0;
        public static final int Yes = 1;

        public int eyebag = -1;
        public float[] scores = null;
    }

    public static class XRisorius {
        public static final int No = 0;
        public static final int Yes = 1;

        public int risorius = -1;
        public float[] scores = null;
    }

    public static class XTemple {
        public static final int Type_Concave = 0;
        public static final int Type_Convec = 1;

        public int temple_type = -1;
        public float[] scores = null;
    }


    public static class XEyelid {
        public static final int Type_Single = 0;
        public static final int Type_Double = 1;
        public static final int Type_DoubleInside = 2;

        public int eyelid_type = -1;
        public float[] scores = null;
    }

    /**
     * Two code groups share this class and both start at 0, so 0 is Lip_Yes as well as
     * Type_Normal; read it by the field it sits in.
     */
    public static class XLip {
        public static final int Lip_Yes = 0;
        public static final int Lip_No = 1;
        public static final int Lip_Near = 2;
        public static final int Type_Normal = 0;
        public static final int Type_NearThick = 1;
        public static final int Type_Thick = 2;
        public static final int Type_NearThin = 3;
        public static final int Type_Thin = 4;

        public int lip_type = -1;
        public int lip_peak = -1;
    }


    /**
     * Object.clone copies these references, not the objects, so a clone and its original point at
     * the same holders. Changing eyebrow fields through one shows through the other.
     */
    public XEyebrow eyebrow = null;
    public XEye eye = null;
    public XNose nose = null;
    public XLip lip = null;
    public XFace face = null;

    public XCheek cheek = null;
    public XChin chin = null;
    /**
     * Left and right eye bags, and below them left and right eyelids, are separate fields of the
     * same holder type and are never linked to each other.
     */
    public XEyeBag eyebag_left = null;
    public XEyeBag eyebag_right = null;
    public XRisorius risorius = null;
    public XTemple temple = null;
    public XEyelid eyelid_left = null;
    public XEyelid eyelid_right = null;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48617);
        // The cast is sound because Object.clone returns an object of the runtime class, copied
        // field by field.
        MTFaceAnalysisX faceAnalysisX = (MTFaceAnalysisX) super.clone();
        if (null != faceAnalysisX) {
            // Only the float arrays are deep-copied; nested objects stay shared.
            if (this.face_three_parts != null && this.face_three_parts.length > 0) {
                // For a length-3 array, a new length-3 array gets the same three values, so later
                // writes to the copy's array leave the original untouched. An empty array fails
                // the length test and stays shared, which is harmless because it holds no
                // elements.
                int nLen = this.face_three_parts.length;
                float[] three_parts = new float[nLen];
                System.arraycopy(this.face_three_parts, 0, three_parts, 0, nLen);
                faceAnalysisX.face_three_parts = three_parts;
            }
            // face_five_eyes is copied the same way, under the same null and empty rules.
            if (this.face_five_eyes != null && this.face_five_eyes.length > 0) {
                int nLen = this.face_five_eyes.length;
                float[] five_eyes = new float[nLen];
                System.arraycopy(this.face_five_eyes, 0, five_eyes, 0, nLen);
                faceAnalysisX.face_five_eyes = five_eyes;
            }
        }
        ANRTrace.a(48617);
        return faceAnalysisX;
    }

}
