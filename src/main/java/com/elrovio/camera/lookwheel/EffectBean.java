/*
 * Holds the parsed parts of one style effect found at a directory path. A degree configuration is
 * parsed first, and the AR, face-lift, makeup and filter parameters are derived from it, along
 * with a beauty config path. paraseEffectDegree must run first, because parseArEffect,
 * parseFilterEffect, parseMakeupEffect and the non-low-level branch of parseFaceLiftEffect read
 * fields of mEffectDegreeBean and throw NullPointerException while it is null. The AR, face-lift,
 * filter and makeup parses leave their field null when the configured path is empty.
 */
package com.elrovio.camera.lookwheel;

import android.text.TextUtils;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.util.AppTools;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class EffectBean implements Serializable {

    /**
     * art的makeupParam
     */
    private MakeupParam mArMakeupParam;
    /**
     * 美型的MakeupParam
     */
    private MakeupParam mFaceLiftMakeupParam;
    /**
     * 滤镜
     */
    private Filter mFilter;
    /**
     * 美肤配置表的路径
     */
    private String mBeautyFaceConfig;
    /**
     * 解析后的美型，美妆的effectBean
     */
    private StyleEffectDegree mEffectDegreeBean;
    /**
     * 效果路径
     */
    private String mPath;
    /**
     * 美妆的MakeupParam
     */
    private HashMap<Integer, MakeupParam> mParamHashMap;
    /**
     * AR JSON配置文件的内容
     */
    private String mArJsonConfigBuffer;
    /**
     * 是否为内置效果
     */
    private boolean isInnerStyle;

    /**
     * Only the path and flag are stored; every other field stays null until its parse method or
     * setter runs.
     */
    public EffectBean(String path, boolean isInnerStyle) {
        mPath = path;
        this.isInnerStyle = isInnerStyle;
    }

    /**
     * Gets Ar json config buffer.
     *
     * @return the Ar json config buffer
     */
    public String getARJsonConfigBuffer() {
        return mArJsonConfigBuffer;
    }

    /**
     * Gets Ar makeup param.
     *
     * @return the Ar makeup param
     */
    public MakeupParam getArMakeupParam() {
        return mArMakeupParam;
    }

    /**
     * Gets Beauty face config.
     *
     * @return the Beauty face config
     */
    public String getBeautyFaceConfig() {
        return mBeautyFaceConfig;
    }

    /**
     * Gets Effect degree bean.
     *
     * @return the Effect degree bean
     */
    public StyleEffectDegree getEffectDegreeBean() {
        return mEffectDegreeBean;
    }

    /**
     * Gets Face lift makeup param.
     *
     * @return the Face lift makeup param
     */
    public MakeupParam getFaceLiftMakeupParam() {
        return mFaceLiftMakeupParam;
    }

    /**
     * Gets Filter.
     *
     * @return the Filter
     */
    public Filter getFilter() {
        return mFilter;
    }

    public HashMap<Integer, MakeupParam> getParamHashMap() {
        return mParamHashMap;
    }

    /**
     * An inner style is parsed even when no file exists at mPath; otherwise a missing path leaves
     * mEffectDegreeBean null, which makes the later degree-based parses throw.
     */
    public void paraseEffectDegree() {
        final String path = mPath;
        //内置效果或路径存在时解析效果程度配置
        if (isInnerStyle || new File(path).exists()) {
            mEffectDegreeBean = StyleEffectDegree.parseEffectDegreePlist(path);
        }
    }

    public void parseArEffect(boolean isLowLevel) {
        final String arParamPath = mEffectDegreeBean.arPath;
        if (!TextUtils.isEmpty(arParamPath)) {
            mArMakeupParam = new MakeupParam();
            mArMakeupParam.setPlistPath(arParamPath);
            mArMakeupParam.setMakeupType(149);
            // The resource folder is a sibling "res" of the plist: "/s/ar/a.plist" gives
            // "/s/ar/res". A path without a separator gives just "res", because lastIndexOf
            // returns -1 and the prefix is empty.
            mArMakeupParam.setResourcePath(arParamPath.substring(0, arParamPath.lastIndexOf(File.separator) + 1) + "res");
        }
    }

    /**
     * 解析美肤效果
     *
     * @param isLowLevel 是否进行低级别的配置
     */
    public void parseBeautyFaceEffect(boolean isLowLevel) {

        // The low-level file is picked only when isLowLevel is true and AppTools.isMotoModel() is
        // false. For example, mPath "/s" in that case gives "/s/Beauty/configuration_low.plist";
        // every other case uses configuration.plist.
        if (isLowLevel && !AppTools.isMotoModel()) {
            //低级别美肤设置
            mBeautyFaceConfig = mPath + File.separator + "Beauty" + File.separator + "configuration_low.plist";
        } else {
            mBeautyFaceConfig = mPath + File.separator + "Beauty" + File.separator + "configuration.plist";
        }
    }

    /**
     * 解析美型效果
     *
     * @param isLowLevel 是否进行低级别的配置
     */
    public void parseFaceLiftEffect(boolean isLowLevel) {
        String faceFitPlistPath;
        // The low-level branch builds a fixed path under mPath and does not touch
        // mEffectDegreeBean, so it works before paraseEffectDegree; the other branch needs the
        // parsed degree data.
        if (isLowLevel) {
            faceFitPlistPath = mPath + File.separator + "FaceLift" + File.separator + "configuration.plist";
        } else {
            faceFitPlistPath = mEffectDegreeBean.faceliftPath;
        }
        if (!TextUtils.isEmpty(faceFitPlistPath)) {
            Debug.e("kfw", "---解析美型 效果---");
            mFaceLiftMakeupParam = new MakeupParam();
            mFaceLiftMakeupParam.setMakeupType(146);
            mFaceLiftMakeupParam.setPlistPath(faceFitPlistPath);
            // Same sibling "res" derivation as the AR parameter, so "/s/fl/c.plist" gives
            // "/s/fl/res".
            mFaceLiftMakeupParam.setResourcePath(faceFitPlistPath.substring(0, faceFitPlistPath.lastIndexOf(File.separator) + 1) + "res");
        }
    }

    public void parseFilterEffect() {
        final String filterParamPath = mEffectDegreeBean.filterPath;
        if (!TextUtils.isEmpty(filterParamPath)) {
            // Unlike the other parses, this also drops the final separator: "/s/filter/f.plist"
            // gives "/s/filter". A path with no separator makes substring(0, -1) throw
            // StringIndexOutOfBoundsException.
            final String filterFolderPath = filterParamPath.substring(0, filterParamPath.lastIndexOf(File.separator));
            // A plist directly under the root, such as "/f.plist", yields an empty folder, so no
            // Filter is created.
            if (!TextUtils.isEmpty(filterFolderPath)) {
                Debug.e("kfw", "---解析滤镜 效果---");
                mFilter = new Filter(-1, filterFolderPath);
            }
        }
    }

    public void parseMakeupEffect() {
        final String makeupParamPath = mEffectDegreeBean.makeupPath;
        if (!TextUtils.isEmpty(makeupParamPath)) {
            Debug.e("kfw", "---解析美妆 效果---");
            // The map ends up with a single entry, keyed by the same type value 2 that the
            // parameter carries.
            mParamHashMap = new HashMap<Integer, MakeupParam>(4);
            final MakeupParam makeupParam = new MakeupParam();
            makeupParam.setMakeupType(2);
            makeupParam.setPlistPath(makeupParamPath);
            String resPath = makeupParamPath.substring(0, makeupParamPath.lastIndexOf(File.separator) + 1) + "res";
            makeupParam.setResourcePath(resPath);
            mParamHashMap.put(2, makeupParam);
        }
    }

    /**
     * Sets ar json config buffer.
     *
     * @param mArJsonConfigBuffer the m ar json config buffer
     */
    public void setARJsonConfigBuffer(String mArJsonConfigBuffer) {
        this.mArJsonConfigBuffer = mArJsonConfigBuffer;
    }
}
