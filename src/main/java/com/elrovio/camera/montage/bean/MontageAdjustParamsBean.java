/*
 * Holds the montage feature's per-part face adjustments for the eyes, eyebrows, mouth, nose, face
 * outline and two moustache parts. Each part lives in its own inner class with base move and size
 * values, current offsets or scale factors, and a "last" copy of those.
 * fixAdjustParamsBeanIfAbsent builds or completes the bean, taking base values from a
 * MontagePersonalDataBean and starting offsets at 0 and scale factors at 1. saveCurrentToLast
 * copies every current value into its last field, so it needs all seven parts present. clone gives
 * a copy whose part objects are the same instances as the original's.
 */
package com.elrovio.camera.montage.bean;

import com.res.ANRTrace;

import java.io.Serializable;

/**
 * 百变真人调整参数
 */
public class MontageAdjustParamsBean implements Serializable, Cloneable {
    //眼睛调整参数
    public EyeParams eyeParams;
    /**
     * Like eyeParams, each part stays null until fixAdjustParamsBeanIfAbsent fills it, and
     * saveCurrentToLast throws NullPointerException on any null part.
     */
    public FaceParams faceParams;
    public MouthParams mouthParams;
    public EyeBrowsParams eyeBrowsParams;
    public NoseParams noseParams;
    public MoustacheParams moustacheParams;
    public Moustache2Params moustache2Params;

    /**
     * 创建调整参数实例并设置部分初始值
     */
    public static MontageAdjustParamsBean fixAdjustParamsBeanIfAbsent(MontageAdjustParamsBean bean,  MontagePersonalDataBean montagePersonalDataBean) {
        // Returns the given bean, or a new one when bean is null, with only its null parts filled;
        // parts already set keep all their values. montagePersonalDataBean and its matching getter
        // (getEyebrow, getEye and so on) are dereferenced only for absent parts. Example: a bean
        // with eyeParams set but faceParams null gets a new FaceParams with sizes from getFace()
        // and both face scale factors at 1, while its eye values stay as they were.
        ANRTrace.e(6235);
        MontageAdjustParamsBean adjustParamsBean = bean;
        // A fresh bean has every part null, so every block below runs for it.
        if (adjustParamsBean == null) {
            adjustParamsBean = new MontageAdjustParamsBean();
        }

        if (adjustParamsBean.eyeBrowsParams == null) {
            // Parts are non-static inner classes, so they are created through the outer instance
            // with adjustParamsBean.new and keep a reference to that bean.
            adjustParamsBean.eyeBrowsParams = adjustParamsBean.new EyeBrowsParams();
            adjustParamsBean.eyeBrowsParams.oriMoveX = montagePersonalDataBean.getEyebrow().getMovex();
            adjustParamsBean.eyeBrowsParams.oriMoveY = montagePersonalDataBean.getEyebrow().getMovey();
            adjustParamsBean.eyeBrowsParams.oriSizeX = montagePersonalDataBean.getEyebrow().getScalex();
            adjustParamsBean.eyeBrowsParams.oriSizeY = montagePersonalDataBean.getEyebrow().getScaley();

            // Current and last values start equal, offsets at 0 and scale factors at 1, so calling
            // saveCurrentToLast right after setup changes nothing.
            adjustParamsBean.eyeBrowsParams.lastXOffset = 0;
            adjustParamsBean.eyeBrowsParams.xOffset = 0;

            adjustParamsBean.eyeBrowsParams.lastYOffset = 0;
            adjustParamsBean.eyeBrowsParams.yOffset = 0;

            adjustParamsBean.eyeBrowsParams.lastScaleFactor = 1;
            adjustParamsBean.eyeBrowsParams.scaleFactor = 1;
        }

        if (adjustParamsBean.eyeParams == null) {
            adjustParamsBean.eyeParams = adjustParamsBean.new EyeParams();
            adjustParamsBean.eyeParams.oriMoveX = montagePersonalDataBean.getEye().getMovex();
            adjustParamsBean.eyeParams.oriMoveY = montagePersonalDataBean.getEye().getMovey();
            adjustParamsBean.eyeParams.oriSizeX = montagePersonalDataBean.getEye().getScalex();
            adjustParamsBean.eyeParams.oriSizeY = montagePersonalDataBean.getEye().getScaley();

            adjustParamsBean.eyeParams.lastXOffset = 0;
            adjustParamsBean.eyeParams.xOffset = 0;

            adjustParamsBean.eyeParams.lastYOffset = 0;
            adjustParamsBean.eyeParams.yOffset = 0;

            adjustParamsBean.eyeParams.lastScaleFactor = 1;
            adjustParamsBean.eyeParams.scaleFactor = 1;
        }

        if (adjustParamsBean.mouthParams == null) {
            adjustParamsBean.mouthParams = adjustParamsBean.new MouthParams();

            // The mouth reads only a vertical base move, so unlike eyes and eyebrows it has no X
            // offset.
            adjustParamsBean.mouthParams.oriMoveY = montagePersonalDataBean.getMouth().getMovey();
            adjustParamsBean.mouthParams.oriSizeX = montagePersonalDataBean.getMouth().getScalex();
            adjustParamsBean.mouthParams.oriSizeY = montagePersonalDataBean.getMouth().getScaley();

            adjustParamsBean.mouthParams.lastYOffset = 0;
            adjustParamsBean.mouthParams.yOffset = 0;

            adjustParamsBean.mouthParams.lastScaleFactor = 1;
            adjustParamsBean.mouthParams.scaleFactor = 1;
        }

        if (adjustParamsBean.faceParams == null) {
            adjustParamsBean.faceParams = adjustParamsBean.new FaceParams();
            // The face has no move values, only X and Y sizes, each with its own scale factor.
            adjustParamsBean.faceParams.oriSizeX = montagePersonalDataBean.getFace().getScalex();
            adjustParamsBean.faceParams.oriSizeY = montagePersonalDataBean.getFace().getScaley();

            adjustParamsBean.faceParams.lastScaleFactorX = 1;
            adjustParamsBean.faceParams.scaleFactorX = 1;

            adjustParamsBean.faceParams.lastScaleFactorY = 1;
            adjustParamsBean.faceParams.scaleFactorY = 1;
        }

        if (adjustParamsBean.noseParams == null) {
            adjustParamsBean.noseParams = adjustParamsBean.new NoseParams();
            adjustParamsBean.noseParams.oriMoveY = montagePersonalDataBean.getNose().getMovey();
            adjustParamsBean.noseParams.oriSizeX = montagePersonalDataBean.getNose().getScalex();
            adjustParamsBean.noseParams.oriSizeY = montagePersonalDataBean.getNose().getScaley();

            adjustParamsBean.noseParams.lastYOffset = 0;
            adjustParamsBean.noseParams.yOffset = 0;

            adjustParamsBean.noseParams.lastScaleFactor = 1;
            adjustParamsBean.noseParams.scaleFactor = 1;
        }

        if (adjustParamsBean.moustacheParams == null){
            adjustParamsBean.moustacheParams = adjustParamsBean.new MoustacheParams();
            // The first moustache keeps only a vertical move and an X size, and the second below
            // keeps only an X size.
            adjustParamsBean.moustacheParams.oriMoveY=montagePersonalDataBean.getMustache().getMovey();
            adjustParamsBean.moustacheParams.oriSizeX=montagePersonalDataBean.getMustache().getScalex();

            adjustParamsBean.moustacheParams.lastYOffset =0;
            adjustParamsBean.moustacheParams.yOffset =0;

            adjustParamsBean.moustacheParams.lastScaleFactorX = 1;
            adjustParamsBean.moustacheParams.scaleFactorX = 1;
        }

        if (adjustParamsBean.moustache2Params == null){
            adjustParamsBean.moustache2Params = adjustParamsBean.new Moustache2Params();
            adjustParamsBean.moustache2Params.oriSizeX = montagePersonalDataBean.getMustache2().getScalex();

            adjustParamsBean.moustache2Params.lastScaleFactorX = 1;
            adjustParamsBean.moustache2Params.scaleFactorX = 1;
        }

        ANRTrace.a(6235);
        // When bean was not null this is that same instance, so callers holding it see the filled
        // parts.
        return adjustParamsBean;
    }

    /**
     * ori* fields hold the base move and size read from the personal data; xOffset, yOffset and
     * scaleFactor hold the current adjustment; last* fields hold what saveCurrentToLast stored.
     */
    public class EyeParams implements Serializable{
        public double oriMoveX;
        public double oriMoveY;
        public double oriSizeX;
        public double oriSizeY;
        public double lastXOffset;
        public double xOffset;

        public double lastYOffset;
        public double yOffset;

        public double lastScaleFactor;
        public double scaleFactor;
    }

    public class MouthParams implements Serializable{
        public double oriMoveY;
        public double oriSizeX;
        public double oriSizeY;

        public double lastYOffset;
        public double yOffset;

        public double lastScaleFactor;
        public double scaleFactor;
    }

    public class FaceParams implements Serializable{
        public double oriSizeX;
        public double oriSizeY;


        public double lastScaleFactorX;
        public double scaleFactorX;

        public double lastScaleFactorY;
        public double scaleFactorY;
    }

    public class EyeBrowsParams implements Serializable{
        public double oriMoveX;
        public double oriMoveY;
        public double oriSizeX;
        public double oriSizeY;
        public double lastXOffset;
        public double xOffset;

        public double lastYOffset;
        public double yOffset;

        public double lastScaleFactor;
        public double scaleFactor;
    }

    public class NoseParams implements Serializable{
        public double oriMoveY;
        public double oriSizeX;
        public double oriSizeY;

        public double lastYOffset;
        public double yOffset;

        public double lastScaleFactor;
        public double scaleFactor;
    }

    public class MoustacheParams implements Serializable{
        public double oriMoveY;
        public double oriSizeX;
        public double lastYOffset;
        public double yOffset;
        public double lastScaleFactorX;
        public double scaleFactorX;
    }

    public class Moustache2Params implements Serializable{
        public double oriSizeX;
        public double lastScaleFactorX;
        public double scaleFactorX;
    }



    @Override
    public Object clone() {
        // Object.clone copies the seven part references, so the clone and the original share the
        // same part objects, and setting eyeParams.xOffset on one shows in the other. The class
        // implements Cloneable, so the catch is not expected to run; on that path bean stays null
        // and null is returned.
        ANRTrace.e(6234);
        MontageAdjustParamsBean bean = null;
        try {
            bean = (MontageAdjustParamsBean)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        ANRTrace.a(6234);
        return bean;
    }

    public void saveCurrentToLast() {
        // Copies each current offset and scale factor into its last field and leaves ori and
        // current values unchanged. Example: an eye scaleFactor of 1.2 with lastScaleFactor 1
        // leaves both at 1.2.
        ANRTrace.e(6236);
        this.eyeParams.lastScaleFactor = this.eyeParams.scaleFactor;
        this.eyeParams.lastXOffset = this.eyeParams.xOffset;
        this.eyeParams.lastYOffset = this.eyeParams.yOffset;

        this.mouthParams.lastScaleFactor = this.mouthParams.scaleFactor;
        this.mouthParams.lastYOffset = this.mouthParams.yOffset;

        this.eyeBrowsParams.lastXOffset = this.eyeBrowsParams.xOffset;
        this.eyeBrowsParams.lastYOffset = this.eyeBrowsParams.yOffset;
        this.eyeBrowsParams.lastScaleFactor = this.eyeBrowsParams.scaleFactor;

        this.faceParams.lastScaleFactorX = this.faceParams.scaleFactorX;
        this.faceParams.lastScaleFactorY = this.faceParams.scaleFactorY;

        this.noseParams.lastScaleFactor = this.noseParams.scaleFactor;
        this.noseParams.lastYOffset = this.noseParams.yOffset;

        this.moustacheParams.lastScaleFactorX = this.moustacheParams.scaleFactorX;
        this.moustacheParams.lastYOffset = this.moustacheParams.yOffset;

        this.moustache2Params.lastScaleFactorX = this.moustache2Params.scaleFactorX;
        ANRTrace.a(6236);
    }


}
