/*
 * Holds the settings for one AR kernel configuration as a plain mutable bean. parseFromArMaterial
 * fills in only the id, the ARCore type, the camera lock and force flags and the sound flag from a
 * material. The caller then sets the paths, makeup type and strength through the setters. copy
 * makes a separate instance that carries every field over, so later setter calls on one instance
 * leave the other unchanged.
 */
package com.elrovio.camera.param;

import com.renvozo.template.bean.ArMaterial;

/**
 * One configuration for the AR kernel: the plist and resource folder to load, the kind of makeup
 * part it drives (12 face lift, 144 DNTN node, 148 AR beauty, …), its strength, and what the
 * material asks of the camera.
 */
public class MakeupParam {

    /**
     * Stays 0 when the bean is built from a null material or from a material whose id is null.
     */
    private long id;
    private String plistPath;
    private String resourcePath;
    private int makeupType;
    /** Strength, 0..1. */
    private float alpha = 1f;
    private boolean closeSuitOtherEffect;
    private boolean suitSingleConfig;
    /**
     * Zero means the material does not run on ARCore. isArCore treats every other value as ARCore,
     * negative values included.
     */
    private int arCoreType;
    private int maxFaceCount;
    private String defaultArString;
    private boolean soundEffect;
    private boolean lockFrontCamera;
    private boolean lockBackCamera;
    private boolean forceFrontCamera;
    private boolean forceBackCamera;
    /** For the reset part: restart the material's timeline, replay its music, and post this kernel message. */
    private boolean needResetState;
    private boolean needResetBGM;
    /**
     * These two fields have no accessors and are read and written directly. copy carries both
     * over.
     */
    public String messageType;
    public String messageWhat;

    /**
     * The camera demands of an AR material (which camera it locks or forces, its ARCore type);
     * the caller adds the paths.
     */
    public static MakeupParam parseFromArMaterial(ArMaterial material) {
        // A null material yields this default instance: alpha 1, numbers 0, flags false and
        // strings null.
        MakeupParam param = new MakeupParam();
        if (material == null) {
            return param;
        }
        // The material's id is a boxed number, so it is unboxed only when present. Otherwise id
        // keeps 0.
        if (material.getId() != null) {
            param.id = material.getId();
        }
        // Only these camera fields, the sound flag and the id come from the material. plistPath,
        // resourcePath, makeupType, maxFaceCount, defaultArString and the reset and message fields
        // keep their defaults for the caller to set.
        param.arCoreType = material.getArCoreType();
        param.lockFrontCamera = material.isLockFrontCamera();
        param.lockBackCamera = material.isLockBackCamera();
        param.forceFrontCamera = material.isForceFrontCamera();
        param.forceBackCamera = material.isForceBackCamera();
        // soundEffect takes the material's isBgm flag.
        param.soundEffect = material.isBgm();
        return param;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlistPath() {
        return plistPath;
    }

    public void setPlistPath(String plistPath) {
        this.plistPath = plistPath;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public int getMakeupType() {
        return makeupType;
    }

    public void setMakeupType(int makeupType) {
        this.makeupType = makeupType;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isCloseSuitOtherEffect() {
        return closeSuitOtherEffect;
    }

    public void setCloseSuitOtherEffect(boolean closeSuitOtherEffect) {
        this.closeSuitOtherEffect = closeSuitOtherEffect;
    }

    public boolean isSuitSingleConfig() {
        return suitSingleConfig;
    }

    public void setSuitSingleConfig(boolean suitSingleConfig) {
        this.suitSingleConfig = suitSingleConfig;
    }

    public int getArCoreType() {
        return arCoreType;
    }

    public void setArCoreType(int arCoreType) {
        this.arCoreType = arCoreType;
    }

    /** True when the material runs on ARCore. */
    public boolean isArCore() {
        return arCoreType != 0;
    }

    public int getMaxFaceCount() {
        return maxFaceCount;
    }

    public void setMaxFaceCount(int maxFaceCount) {
        this.maxFaceCount = maxFaceCount;
    }

    public String getDefaultArString() {
        return defaultArString;
    }

    public void setDefaultArString(String defaultArString) {
        this.defaultArString = defaultArString;
    }

    public boolean isSoundEffect() {
        return soundEffect;
    }

    /**
     * Reads the same flag as isSoundEffect.
     */
    public boolean getSoundEffect() {
        return soundEffect;
    }

    public void setSoundEffect(boolean soundEffect) {
        this.soundEffect = soundEffect;
    }

    public boolean isLockFrontCamera() {
        return lockFrontCamera;
    }

    public boolean isLockBackCamera() {
        return lockBackCamera;
    }

    public void setLockBackCamera(boolean lockBackCamera) {
        this.lockBackCamera = lockBackCamera;
    }

    public boolean isForceFrontCamera() {
        return forceFrontCamera;
    }

    public boolean isForceBackCamera() {
        return forceBackCamera;
    }

    /**
     * A copy with the same values, so that a backed-up filter state keeps its own parameters.
     */
    public MakeupParam copy() {
        // Each field is assigned by hand, so a field added to the class must also be added here,
        // or the copy gets that field's default. String fields share references, which is enough
        // because Java strings are immutable.
        MakeupParam copy = new MakeupParam();
        copy.id = id;
        copy.plistPath = plistPath;
        copy.resourcePath = resourcePath;
        copy.makeupType = makeupType;
        copy.alpha = alpha;
        copy.closeSuitOtherEffect = closeSuitOtherEffect;
        copy.suitSingleConfig = suitSingleConfig;
        copy.arCoreType = arCoreType;
        copy.maxFaceCount = maxFaceCount;
        copy.defaultArString = defaultArString;
        copy.soundEffect = soundEffect;
        copy.lockFrontCamera = lockFrontCamera;
        copy.lockBackCamera = lockBackCamera;
        copy.forceFrontCamera = forceFrontCamera;
        copy.forceBackCamera = forceBackCamera;
        copy.needResetState = needResetState;
        copy.needResetBGM = needResetBGM;
        copy.messageType = messageType;
        copy.messageWhat = messageWhat;
        return copy;
    }

    public boolean isNeedResetState() {
        return needResetState;
    }

    public boolean isNeedResetBGM() {
        return needResetBGM;
    }
}
