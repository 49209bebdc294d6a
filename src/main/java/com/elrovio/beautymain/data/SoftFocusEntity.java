/*
 * Describes one defocus effect: its id, current and limiting intensity, preview, kernel settings
 * and download progress. The id drives the other methods: getEffectName turns it into a localized
 * label, getStatisticsEffectName into a fixed label, getKernelPath into an asset directory and
 * transformEffectId2Type into a numeric type. copy duplicates the effect settings into a new
 * object.
 */
package com.elrovio.beautymain.data;

import android.content.Context;

import com.elrovio.material.ImageSegmentExecutor;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import app.core.context.AppContext;

import java.io.Serializable;

/*
 * 描述:数据实体对象
 */

public class SoftFocusEntity implements Serializable {
    /**
     * 效果id
     */
    public int mEffectId;

    /**
     * 效果当前强度
     */
    public int mEffectIntensity;

    /**
     * 最大强度
     */
    public int mMaxIntensity;

    /**
     * 最小强度
     */
    public int mMinIntensity;

    /**
     * Effect ids run consecutively from 101 to 109; every switch below keys on these values, and
     * unknown ids fall to each method's default.
     */
    public static final int EFFECT_FLARE = 101;

    public static final int EFFECT_DYNAMIC = 102;

    public static final int EFFECT_SWIRL = 103;

    public static final int EFFECT_HEXAGON = 104;

    public static final int EFFECT_HEART = 105;

    public static final int EFFECT_DROP = 106;

    public static final int EFFECT_FSOFT_FOCUS = 107;

    public static final int EFFECT_RADIAL = 108;

    public static final int EFFECT_MOSAIC = 109;



    /**
     * 统计效果ID
     */
    public String mStaticsId;

    public String mPreviewRes;

    public String Kernel;
    public int gamma;

    /**
     * Download fields are plain state set by callers; downloadState starts at 0 and neither value
     * is range-checked.
     */
    public int downloadState = 0;
    public int downloadProgress;

    public int getDownloadProgress() {
try {
        ANRTrace.e(2893);
        return downloadProgress;
}finally{
        ANRTrace.a(2893);
}
    }

    public void setDownloadProgress(int downloadProgress) {
try {
        ANRTrace.e(2892);
        this.downloadProgress = downloadProgress;
}finally{
        ANRTrace.a(2892);
}
    }

    public int getDownloadState() {
try {
        ANRTrace.e(2894);
        return downloadState;
}finally{
        ANRTrace.a(2894);
}
    }

    public void setDownloadState(int downloadState) {
try {
        ANRTrace.e(2895);
        this.downloadState = downloadState;
}finally{
        ANRTrace.a(2895);
}
    }

    /**
     * Returns "" when there is no application context or when mEffectId matches none of the nine
     * constants; otherwise it returns the string resource for the effect in the current locale.
     */
    public String getEffectName() {
try {
        ANRTrace.e(2896);
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }

        switch (mEffectId) {
            case EFFECT_FLARE:
                return context.getString(ResSTRING.beauty_defocus_flare);
            case EFFECT_DYNAMIC:
                return context.getString(ResSTRING.beauty_defocus_dynamic);
            case EFFECT_SWIRL:
                return context.getString(ResSTRING.beauty_defocus_swirl);
            case EFFECT_HEXAGON:
                return context.getString(ResSTRING.beauty_defocus_hexagon);
            case EFFECT_HEART:
                return context.getString(ResSTRING.beauty_defocus_heart);
            case EFFECT_DROP:
                return context.getString(ResSTRING.beauty_defocus_drop);
            case EFFECT_FSOFT_FOCUS:
                return context.getString(ResSTRING.beauty_defocus_soft_focus);
            case EFFECT_RADIAL:
                return context.getString(ResSTRING.beauty_defocus_radial);
            case EFFECT_MOSAIC:
                return context.getString(ResSTRING.beauty_defocus_mosaic);
        }

        return "";
}finally{
        ANRTrace.a(2896);
}
    }

    /**
     * The LUT path is the same relative directory for every effect.
     */
    public String getLutPath() {
try {
        ANRTrace.e(2898);
        return "style/defocus";
}finally{
        ANRTrace.a(2898);
}
    }

    /**
     * Only the swirl effect (103) reads its kernel from ImageSegmentExecutor's defocus directory;
     * every other id, known or not, uses style/defocus.
     */
    public String getKernelPath() {
try {
        ANRTrace.e(2899);
        if (mEffectId == EFFECT_SWIRL) {
            return ImageSegmentExecutor.getDefocusStyleDir();
        }

        return "style/defocus";
}finally{
        ANRTrace.a(2899);
}
    }

    /**
     * Labels are fixed literals rather than resources, so they do not change with locale; like
     * getEffectName, it returns "" when there is no context or the id is unknown.
     */
    public String getStatisticsEffectName() {
try {
        ANRTrace.e(2900);
        if (AppContext.getContext() == null) {
            return "";
        }

        switch (mEffectId) {
            case EFFECT_FLARE:
                return "光斑";
            case EFFECT_DYNAMIC:
                return "动感";
            case EFFECT_SWIRL:
                return "旋焦";
            case EFFECT_HEXAGON:
                return "六边形";
            case EFFECT_HEART:
                return "爱心";
            case EFFECT_DROP:
                return "水滴";
            case EFFECT_FSOFT_FOCUS:
                return "柔焦";
            case EFFECT_RADIAL:
                return "放射";
            case EFFECT_MOSAIC:
                return "马赛克";
        }

        return "";
}finally{
        ANRTrace.a(2900);
}
    }

    /**
     * Maps five effect ids to types: 101 to 2, 103 to 6, 104 to 4, 105 to 7 and 106 to 12; every
     * other id, such as 102 or 109, also yields 2, the same as flare.
     */
    public static int transformEffectId2Type(int effectId) {
try {
        ANRTrace.e(2901);
        switch (effectId) {
            case EFFECT_FLARE:
                return 2;
            case EFFECT_SWIRL:
                return 6;
            case EFFECT_DROP:
                return 12;
            case EFFECT_HEXAGON:
                return 4;
            case EFFECT_HEART:
                return 7;
        }

        return 2;
}finally{
        ANRTrace.a(2901);
}
    }

    /**
     * Copies the eight effect fields into a new object; downloadState and downloadProgress are not
     * carried over, so the copy starts with both at 0. String fields refer to the same String
     * objects as the source.
     */
    public SoftFocusEntity copy() {
try {
        ANRTrace.e(2897);
        SoftFocusEntity entity = new SoftFocusEntity();
        entity.mEffectId = this.mEffectId;
        entity.mEffectIntensity = this.mEffectIntensity;
        entity.mPreviewRes = this.mPreviewRes;
        entity.mStaticsId = this.mStaticsId;
        entity.mMaxIntensity = this.mMaxIntensity;
        entity.mMinIntensity = this.mMinIntensity;
        entity.Kernel = this.Kernel;
        entity.gamma = this.gamma;

        return entity;
}finally{
        ANRTrace.a(2897);
}
    }
}
