/*
 * Maps a JSON document of default portrait-retouch parameters onto nested Gson-annotated objects,
 * one per section, each bound to a JSON key by its SerializedName. Most float fields are private
 * and reached through getters that clamp the stored value to a fixed range and write the clamped
 * value back into the field. Setters store values unchanged, so a range is applied only on the
 * next read. The nested types are non-static inner classes, so each instance carries a reference
 * to an enclosing BeautyDefaultConfigVaule.
 */
package com.elrovio.camera.datas;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;

/**
 * 定义人像默认参数实体类
 */
public class BeautyDefaultConfigVaule implements Serializable {

    /**
     * Read from the "Version" key; stays 0 when the key is missing, because that is the int
     * default.
     */
    @SerializedName("Version")
    public int version;

    /**
     * Each section object stays null when its key is missing from the JSON, so callers must
     * null-check before reading values from it.
     */
    @SerializedName("Group")
    public Group group;

    @SerializedName("Face")
    public Face face;

    @SerializedName("Smooth")
    public Smooth smooth;

    @SerializedName("SkinColorLight")
    public SkinColorLight skinColorLight;

    @SerializedName("MakeupDefault")
    public MakeupDefault makeupDefault;

    @SerializedName("Beauty")
    public Beauty beauty;

    /**
     * Holds the audience fields as raw strings with no parsing or validation; any of them can be
     * null.
     */
    public final class Group implements Serializable{
        @SerializedName("Age")
        public String age;
        @SerializedName("Gender")
        public String gender;
        @SerializedName("Country")
        public String country;
    }

    /**
     * Holds six face-shape values. Four of them are clamped to [0, 1], while nose height and jaw
     * are signed adjustments clamped to [-0.5, 0.5].
     */
    public final class Face implements Serializable{

        @SerializedName("Name")
        private String name;

        @SerializedName("ThinFaceValue")
        private float thinFaceValue;
        @SerializedName("BigEyeValue")
        private float bigEyeValue;
        @SerializedName("MouthValue")
        private float mouthValue;
        @SerializedName("NoseWidthValue")
        private float noseWidthValue;
        @SerializedName("NoseHeightValue")
        private float noseHeightValue;
        @SerializedName("JawValue")
        private float jawValue;

        public String getName() {
            ANRTrace.e(34738);
            String str = name;
            ANRTrace.a(34738);
            return str;
        }

        public void setName(String name) {
            ANRTrace.e(34739);
            this.name = name;
            ANRTrace.a(34739);
        }

        /**
         * Clamps the value and stores it back. A loaded 1.3 becomes 1.0 and stays 1.0 for later
         * reads, so after the first get the field no longer holds the JSON value. NaN fails both
         * comparisons and is returned unchanged.
         */
        public float getThinFaceValue() {
            ANRTrace.e(34740);
            if (thinFaceValue < 0.0f) {
                thinFaceValue = 0.0f;
            } else if (thinFaceValue > 1.0f) {
                thinFaceValue = 1.0f;
            }
            float f = thinFaceValue;
            ANRTrace.a(34740);
            return f;
        }

        /**
         * Stores any float without checking it, so out-of-range input is kept until the next get
         * clamps it.
         */
        public void setThinFaceValue(float thinFaceValue) {
            ANRTrace.e(34741);
            this.thinFaceValue = thinFaceValue;
            ANRTrace.a(34741);
        }

        public float getBigEyeValue() {
            ANRTrace.e(34742);
            if (bigEyeValue < 0.0f) {
                bigEyeValue = 0.0f;
            } else if (bigEyeValue > 1.0f) {
                bigEyeValue = 1.0f;
            }
            float f = bigEyeValue;
            ANRTrace.a(34742);
            return f;
        }

        public void setBigEyeValue(float bigEyeValue) {
            ANRTrace.e(34743);
            this.bigEyeValue = bigEyeValue;
            ANRTrace.a(34743);
        }

        public float getMouthValue() {
            ANRTrace.e(34744);
            if (mouthValue < 0.0f) {
                mouthValue = 0.0f;
            } else if (mouthValue > 1.0f) {
                mouthValue = 1.0f;
            }
            float f = mouthValue;
            ANRTrace.a(34744);
            return f;
        }

        public void setMouthValue(float mouthValue) {
            ANRTrace.e(34745);
            this.mouthValue = mouthValue;
            ANRTrace.a(34745);
        }

        public float getNoseWidthValue() {
            ANRTrace.e(34746);
            if (noseWidthValue < 0.0f) {
                noseWidthValue = 0.0f;
            } else if (noseWidthValue > 1.0f) {
                noseWidthValue = 1.0f;
            }
            float f = noseWidthValue;
            ANRTrace.a(34746);
            return f;
        }

        public void setNoseWidthValue(float noseWidthValue) {
            ANRTrace.e(34747);
            this.noseWidthValue = noseWidthValue;
            ANRTrace.a(34747);
        }

        /**
         * Uses a signed range: -0.8 is returned as -0.5, while 0.2 passes through unchanged.
         */
        public float getNoseHeightValue() {
            ANRTrace.e(34748);
            if (noseHeightValue < -0.5f) {
                noseHeightValue = -0.5f;
            } else if (noseHeightValue > 0.5f) {
                noseHeightValue = 0.5f;
            }
            float f = noseHeightValue;
            ANRTrace.a(34748);
            return f;
        }

        public void setNoseHeightValue(float noseHeightValue) {
            ANRTrace.e(34749);
            this.noseHeightValue = noseHeightValue;
            ANRTrace.a(34749);
        }

        /**
         * Uses the same signed [-0.5, 0.5] clamp as nose height, also written back into the field.
         */
        public float getJawValue() {
            ANRTrace.e(34750);
            if (jawValue < -0.5f) {
                jawValue = -0.5f;
            } else if (jawValue > 0.5f) {
                jawValue = 0.5f;
            }
            float f = jawValue;
            ANRTrace.a(34750);
            return f;
        }

        public void setJawValue(float jawValue) {
            ANRTrace.e(34751);
            this.jawValue = jawValue;
            ANRTrace.a(34751);
        }
    }
    
    /**
     * Smoothing strength; alpha is clamped to [0, 1] on read, and name is a public field read as
     * stored.
     */
    public final class Smooth implements Serializable{

        @SerializedName("Name")
        public String name;

        @SerializedName("Alpha")
        private float alpha;

        public float getAlpha() {
            ANRTrace.e(36039);
            if (alpha < 0.0f) {
                alpha = 0.0f;
            } else if (alpha > 1.0f) {
                alpha = 1.0f;
            }
            float f = alpha;
            ANRTrace.a(36039);
            return f;
        }

        public void setAlpha(float alpha) {
            ANRTrace.e(36040);
            this.alpha = alpha;
            ANRTrace.a(36040);
        }
    }

    /**
     * Unlike Smooth, this alpha is signed and clamped to [-1, 1]; for example, -1.4 is returned as
     * -1.0.
     */
    public final class SkinColorLight implements Serializable{

        @SerializedName("Name")
        public String name;

        @SerializedName("Alpha")
        private float alpha;

        public float getAlpha() {
            ANRTrace.e(42260);
            if (alpha < -1.0f) {
                alpha = -1.0f;
            } else if (alpha > 1.0f) {
                alpha = 1.0f;
            }
            float f = alpha;
            ANRTrace.a(42260);
            return f;
        }

        public void setAlpha(float alpha) {
            ANRTrace.e(42261);
            this.alpha = alpha;
            ANRTrace.a(42261);
        }
    }

    /**
     * A single flag read from "Switch"; it is false when the key is absent.
     */
    public final class MakeupDefault implements Serializable{

        @SerializedName("Switch")
        public boolean makeupSwitch;
    }

    /**
     * Holds three intensities clamped to [0, 1] on read, plus an on/off flag that is a public
     * field with no accessor.
     */
    public final class Beauty implements Serializable{

        @SerializedName("WhitenTeeth")
        private float whitenTeeth;
        @SerializedName("LightenEye")
        private float lightenEye;
        @SerializedName("RemoveBlackEye")
        private float removeBlackEye;

        /**
         * Read directly with no range rule; it is false when "RemoveBeverageAndAcne" is missing.
         */
        @SerializedName("RemoveBeverageAndAcne")
        public boolean removeBeverageAcneSwitch;

        /**
         * Like the other getters, this replaces an out-of-range stored value with its bound before
         * returning it; for example, -0.2 becomes 0.0.
         */
        public float getLightenEye() {
            ANRTrace.e(3559);
            if (lightenEye < 0.0F) {
                lightenEye = 0.0F;
            } else if (lightenEye > 1.0F) {
                lightenEye = 1.0F;
            }
            float f = lightenEye;
            ANRTrace.a(3559);
            return f;
        }

        public void setLightenEye(float lightenEye) {
            ANRTrace.e(3560);
            this.lightenEye = lightenEye;
            ANRTrace.a(3560);
        }

        public float getRemoveBlackEye() {
            ANRTrace.e(3557);
            if (removeBlackEye < 0.0F) {
                removeBlackEye = 0.0F;
            } else if (removeBlackEye > 1.0F) {
                removeBlackEye = 1.0F;
            }
            float f = removeBlackEye;
            ANRTrace.a(3557);
            return f;
        }

        public void setRemoveBlackEye(float removeBlackEye) {
            ANRTrace.e(3558);
            this.removeBlackEye = removeBlackEye;
            ANRTrace.a(3558);
        }

        public float getWhitenTeeth() {
            ANRTrace.e(3561);
            if (whitenTeeth < 0.0F) {
                whitenTeeth = 0.0F;
            } else if (whitenTeeth > 1.0F) {
                whitenTeeth = 1.0F;
            }
            float f = whitenTeeth;
            ANRTrace.a(3561);
            return f;
        }

        public void setWhitenTeeth(float whitenTeeth) {
            ANRTrace.e(3562);
            this.whitenTeeth = whitenTeeth;
            ANRTrace.a(3562);
        }
    }
}
