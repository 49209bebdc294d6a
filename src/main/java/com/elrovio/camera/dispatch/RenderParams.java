/*
 * Holds the settings for one photo render and pushes them onto a pipeline's nodes. Each node is
 * picked out by its runtime type. The SelfiePhotoData constructor fills the slider array, the blur
 * and dark flags, the face-lift and makeup params and the defaults from the loaded config. The
 * StyleInfo and MakeupFilterState constructors fill makeup params keyed 149 and 146, a look id,
 * level 5 and an effect degree. applyToBeautyNodes reads the slider array and the flags.
 * applyToLookNodes reads effectDegree, which only the two look constructors set, and no setter
 * exists for it.
 */
package com.elrovio.camera.dispatch;

import android.annotation.SuppressLint;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.BeautyConfigLoader;
import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.lookwheel.EffectBean;
import com.elrovio.camera.lookwheel.StyleEffectDegree;
import com.elrovio.camera.lookwheel.StyleInfo;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.newrender.renderproxy.BeautyRenderProxy;
import com.elrovio.camera.newrender.renderproxy.BlurRenderProxy;
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy;
import com.elrovio.camera.newrender.renderproxy.HairRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ParamRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.RtEffectConfig;
import com.elrovio.camera.newrender.renderproxy.ar.FaceEffect;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.util.ArParamLoader;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.ANRTrace;

import app.settings.CameraConfig2;

import java.util.HashMap;
import java.util.List;

public class RenderParams {
    private Filter filter;
    /**
     * Slider values read by index as percentages: indices 0 to 4 and 10 to 13 are divided by 100,
     * and index 12 is centred on 50.
     */
    private int[] beautyValues;
    /**
     * -1 stays in place unless the beauty config is loaded and enabled, and it is passed to the
     * beauty proxy unchanged.
     */
    private float removeBlackEye = -1;
    private float whitenTeeth = -1;
    private float lightenEye = -1;
    /**
     * Stays -1 except in the SelfiePhotoData constructor, which reads the secondary level.
     */
    private int renderMode = -1;
    @RtEffectConfig.RtEffectMode
    private int beautyLevel;
    /**
     * Derived once at the end of the SelfiePhotoData constructor. See the worked example there.
     */
    private int makeupAlpha;//ar 妆容效果的美妆值
    /**
     * Keyed by makeup type: 12 for the face-lift param and 2 for filter makeup in the photo path,
     * 149 and 146 in the look paths.
     */
    private HashMap<Integer, MakeupParam> makeupParams;
    private String lookId;
    private boolean blur;
    private boolean dark;
    private int screenOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Set only by the two look constructors and read by applyToLookNodes.
     */
    private StyleEffectDegree effectDegree;

    /**
     * Leaves filter, beautyValues, makeupParams and effectDegree null and every number at its
     * declared default.
     */
    RenderParams() {
    }

    public RenderParams(SelfiePhotoData data) {
        this(data, false);
    }

    @SuppressLint("UseSparseArrays")
    public RenderParams(@NonNull SelfiePhotoData data, boolean useMovieFilter) {

        // The flag picks the movie filter instead of the normal one. The one-argument constructor
        // always passes false.
        filter = useMovieFilter ? data.getMovieFilter() : data.getFilter();
        // A missing array becomes 14 zeros. A present array is stored as given, so the writes to
        // indices 10 and 11 below change the array inside data too.
        if (data.getMkingAlpha() == null) {
            beautyValues = new int[14];
        } else {
            beautyValues = data.getMkingAlpha();
        }
        screenOrientation = data.getScreenOrientation();
        blur = data.isBlur();
        dark = data.isDark();

        makeupParams = new HashMap<>(8);
        // The face-lift param under key 12 is added on every call, before any other entry.
        makeupParams.put(12, ArParamLoader.createFaceliftParam(BaseApplication.getApplication()));
        // A makeup filter supplies its own param from its material directory and skips data's map.
        // A null param from that directory adds nothing.
        if (filter != null && filter.isMakeupFilter()) {
            MakeupParam param = ArParamLoader.createArParamFromDir(filter.getMaterialPath());
            if (param != null) {
                makeupParams.put(2, param);//美妆
            }
        } else if (data.getMakeupParamMap() != null) {
            makeupParams.putAll(data.getMakeupParamMap());
        }
        renderMode = RtEffectConfig.getSecondaryLevel();
        beautyLevel = RtEffectConfig.getPrimaryLevel();
        BeautyDefaultConfigVaule value = BeautyConfigLoader.loadConfig(BaseApplication.getApplication());
        // value.beauty is checked here, and value.face is checked before its values are read.
        if (value != null && value.beauty != null && BeautyConfigLoader.isDefaultConfigEnabled()) {
            removeBlackEye = value.beauty.getRemoveBlackEye();
            whitenTeeth = value.beauty.getWhitenTeeth();
            lightenEye = value.beauty.getLightenEye();
            if (value.face != null) {
                // Nose width is shifted to centre on 50, while mouth is not. For example, nose 0.2
                // gives 70 and mouth 0.35 gives 35.
                beautyValues[11] = Math.round(value.face.getNoseWidthValue() * 100) + 50;
                beautyValues[10] = Math.round(value.face.getMouthValue() * 100);
            }
        }
        // A filter with a non-zero id fixes the alpha at 25. Otherwise slider 12 is mapped around
        // 50: 70 gives 40, and the zero-filled default array gives -100.
        makeupAlpha = filter != null && (filter.getFilterId()) != 0 ? 25 : (beautyValues[12] - 50) * 2;
    }

    /**
     * 根据 StyleInfo 构造 params
     */
    public RenderParams(@NonNull StyleInfo styleInfo, String lookId) {
        EffectBean styleBean = styleInfo.getEffectBean();
        makeupParams = new HashMap<>(8);
        MakeupParam advancedParam = styleBean.getArMakeupParam();
        MakeupParam paramFaceLift = styleBean.getFaceLiftMakeupParam();
        HashMap<Integer, MakeupParam> temp = styleBean.getParamHashMap();
        // The type is written into each param so that it agrees with its key. putAll runs after
        // these two, so a bean map entry under 149 or 146 replaces them.
        if (advancedParam != null) {
            advancedParam.setMakeupType(149);
            makeupParams.put(149, advancedParam);
        }
        if (paramFaceLift != null) {
            paramFaceLift.setMakeupType(146);
            makeupParams.put(146, paramFaceLift);
        }
        if (temp != null) {
            makeupParams.putAll(temp);

        }
        // A null id keeps the field's default of null.
        if (lookId != null) {
            this.lookId = lookId;
        }
        beautyLevel = 5;
        this.filter = styleBean.getFilter();
        effectDegree = styleBean.getEffectDegreeBean();
    }

    /**
     * 根据滤镜状态与效果值构造 Params
     *
     * @param filterState      滤镜状态
     * @param effectDegreeBean 效果值
     */
    public RenderParams(MakeupFilterState filterState, StyleEffectDegree effectDegreeBean) {


        // Uses the same key scheme as the StyleInfo constructor. It does not touch
        // screenOrientation, which therefore stays undefined until set.
        makeupParams = new HashMap<>(8);
        MakeupParam advancedParam = filterState.getMakeupParam();
        MakeupParam paramFaceLift = filterState.getSecondMakeupParam();
        HashMap<Integer, MakeupParam> temp = filterState.getMakeupParamMap();
        if (advancedParam != null) {
            advancedParam.setMakeupType(149);
            makeupParams.put(149, advancedParam);
        }
        if (paramFaceLift != null) {
            paramFaceLift.setMakeupType(146);
            makeupParams.put(146, paramFaceLift);
        }
        if (temp != null) {
            makeupParams.putAll(temp);

        }
        // The filter tag becomes the name that applyToLookNodes gives the AR apply request.
        this.lookId = filterState.getFilterTag();

        beautyLevel = 5;
        this.filter = filterState.getFilter();
        effectDegree = effectDegreeBean;
    }

    /**
     * 设置去黑眼圈效果
     */
    public void setRemoveBlackEye(float value) {
        ANRTrace.e(31766);
        removeBlackEye = value;
        ANRTrace.a(31766);
    }

    /**
     * 设置美牙
     */
    public void setWhitenTeeth(float value) {
        ANRTrace.e(31770);
        whitenTeeth = value;
        ANRTrace.a(31770);
    }

    /**
     * 根据效果值设置美肤参数
     */
    public void applyToBeautyNodes(List<RenderProxyBase> renderNodes) {
        // Null input returns at once. Otherwise every node is checked against each proxy type, so
        // a node matching several types gets every matching setup.
        ANRTrace.e(31755);
        if (renderNodes == null) {
            ANRTrace.a(31755);
            return;
        }
        for (RenderProxyBase node : renderNodes) {
            // The blur flag starts or stops blur nodes, and the dark flag starts or stops the
            // param readers.
            if (node instanceof BlurRenderProxy) {
                node.setStarted(blur);
            }
            if (node instanceof ParamRenderProxy) {
                node.setStarted(dark);
            }
            if (node instanceof BeautyRenderProxy) {
                BeautyRenderProxy beautyProxy = (BeautyRenderProxy) node;
                ((BeautyRenderProxy) node).setRemovePouch(removeBlackEye);
                ((BeautyRenderProxy) node).setBrightEye(lightenEye);
                ((BeautyRenderProxy) node).setWhiteTeeth(whitenTeeth);
                ((BeautyRenderProxy) node).setSharpen(renderMode);
                // Slider 4 becomes the blur strength, so 60 gives 0.6. Face colour takes the
                // derived makeupAlpha.
                if (beautyValues != null) {
                    ((BeautyRenderProxy) node).setBlur(beautyValues[4] / 100f);
                    beautyProxy.setFaceColor(makeupAlpha);

                }
                beautyProxy.setBeautyType(beautyLevel, true);

            }
            if (node instanceof FilterRenderProxy) {
                FilterRenderProxy filterRenderProxy = (FilterRenderProxy) node;
                // Uses the filter's default alpha, or 100 with no filter. A null filter is still
                // passed to the proxy.
                int alpha = 100;
                if (filter != null) {
                    alpha = filter.getFilterDefaultAlpha();
                }
                filterRenderProxy.setFilterWithAlpha(filter, alpha);
            }
            // Each mapped slot takes the slider with the same index divided by 100. For example,
            // beautyValues[11] of 70 sets slot 11 to 0.7.
            if (node instanceof ARKernelRenderProxy && makeupParams != null) {
                ((ARKernelRenderProxy) node).newApplyRequest().setParams(makeupParams).finish();
                ((ARKernelRenderProxy) node).getPreviewModule().setMappedParam(1, beautyValues[1] / 100.0f);
                ((ARKernelRenderProxy) node).getPreviewModule().setMappedParam(3, beautyValues[3] / 100.0f);
                ((ARKernelRenderProxy) node).getPreviewModule().setMappedParam(2, beautyValues[2] / 100.0f);
                ((ARKernelRenderProxy) node).getPreviewModule().setMappedParam(0, beautyValues[0] / 100.0f);
                ((ARKernelRenderProxy) node).getPreviewModule().setMappedParam(10, beautyValues[10] / 100.0f);
                ((ARKernelRenderProxy) node).getPreviewModule().setMappedParam(11, beautyValues[11] / 100.0f);

                // Slider 13 drives the makeup module's intensity when the AR proxy has one.
                FaceEffect makeupModule = ((ARKernelRenderProxy) node).getMakeupModule();
                if (makeupModule != null) {
                    makeupModule.setIntensity(beautyValues[13] / 100.0f);

                }
            }

        }
        ANRTrace.a(31755);
    }

    /**
     * 根据 effectDegree 效果值设置参数
     */
    public void applyToLookNodes(List<RenderProxyBase> renderNodes) {
        // Null input returns at once. Unlike the beauty path, blur and param readers are switched
        // off for every node, whatever the flags say.
        ANRTrace.e(31756);
        if (renderNodes == null) {
            ANRTrace.a(31756);
            return;
        }
        for (RenderProxyBase node : renderNodes) {
            if (node instanceof HairRenderProxy) {
                if (effectDegree != null) {
                    HairRenderProxy proxy = (HairRenderProxy) node;
                    proxy.setStrengthRatio(effectDegree.softHairBlurAlpha);
                }

            }
            if (node instanceof BlurRenderProxy) {
                node.setStarted(false);
            }
            if (node instanceof ParamRenderProxy) {
                node.setStarted(false);
            }
            if (node instanceof BeautyRenderProxy) {
                BeautyRenderProxy beautyProxy = (BeautyRenderProxy) node;

                beautyProxy.setBeautyType(beautyLevel, true);
                // beautyBean is the same object as effectDegree.beautyDefaults. The acne switch
                // written here is therefore the one applyParameterAsync receives, and it stays
                // lowered in effectDegree for later calls.
                MTRtEffectRender.AnattaParameter beautyBean = effectDegree.beautyDefaults;
                beautyBean.fleckFlawSwitch = beautyBean.fleckFlawSwitch && CameraConfig2.isRemoveBeverageAcne(BaseApplication.getApplication());
                beautyProxy.applyParameterAsync(effectDegree.beautyDefaults, false);
                beautyProxy.setComponentEnabled(true, FrameProcessor.class);

            }
            if (node instanceof FilterRenderProxy) {
                // Uses the user's alpha, or 100 with no filter. A filter in new mode 1 gets its
                // alpha set asynchronously; other filters get it set directly.
                int alpha = 100;
                if (filter != null) {
                    alpha = filter.getUserAlpha();
                }
                ((FilterRenderProxy) node).setFilterWithAlpha(filter, alpha);
                //新模式滤镜延时设置 alpha
                if (filter != null && filter.getNeedNewMode() == 1) {
                    ((FilterRenderProxy) node).setFilterAlphaAsync(alpha);
                } else {
                    ((FilterRenderProxy) node).setFilterAlpha(alpha);
                }
            }
            if (node instanceof ARKernelRenderProxy && makeupParams != null) {
                ARKernelRenderProxy arNode = (ARKernelRenderProxy) node;
                // The whole makeup map is applied under lookId, which may be null.
                arNode.newApplyRequest().setParams(makeupParams).setName(lookId).finish();
                if (effectDegree != null) {
                    // Chin, nose, mouth and nose-length go in as they are. Eye and slim pass
                    // through compressBlend first.
                    arNode.getPreviewModule().setMappedParam(1, effectDegree.faceliftChinValue);
                    arNode.getPreviewModule().setMappedParam(3, effectDegree.faceliftNoseValue);
                    arNode.getPreviewModule().setMappedParam(2, compressBlend(effectDegree.faceliftEyeValue));
                    arNode.getPreviewModule().setMappedParam(0, compressBlend(effectDegree.faceliftSlimValue));
                    arNode.getPreviewModule().setMappedParam(10, effectDegree.faceliftMouthValue);
                    arNode.getPreviewModule().setMappedParam(11, effectDegree.faceliftNoseLongerValue);

                    // A negative overall value counts as 1.0. For example, mouth 0.6 with overall
                    // 0.5 gives a part alpha of 0.3.
                    float makeupWhole = effectDegree.makeupWholeValue >= 0 ? effectDegree.makeupWholeValue : 1.0f;//高级美妆 总
                    // Key 2 of the part plist map holds the advanced makeup data that every part
                    // alpha below writes into.
                    ARKernelPlistDataInterfaceJNI partInterfaceJNI = arNode.getPartPlistsMap().get(2);//获取高级美妆数据
                    // A negative part value leaves that part's alpha unchanged.
                    if (effectDegree.makeupMouthValue >= 0) {
                        //嘴巴
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 3, effectDegree.makeupMouthValue * makeupWhole);
                    }
                    if (effectDegree.makeupEyeBrowValue >= 0) {
                        //眉毛
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 4, effectDegree.makeupEyeBrowValue * makeupWhole);

                    }
                    if (effectDegree.makeupEyePupilValue >= 0) {
                        //瞳孔
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 5, effectDegree.makeupEyePupilValue * makeupWhole);

                    }
                    if (effectDegree.makeupEyeLineValue >= 0) {
                        //眼线
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 6, effectDegree.makeupEyeLineValue * makeupWhole);

                    }
                    if (effectDegree.makeupEyeShadowValue >= 0) {
                        //眼影
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 7, effectDegree.makeupEyeShadowValue * makeupWhole);
                    }
                    if (effectDegree.makeupEyeLashValue >= 0) {
                        //睫毛
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 9, effectDegree.makeupEyeLashValue * makeupWhole);

                    }
                    if (effectDegree.makeupCheekValue >= 0) {
                        //腮红
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 10, effectDegree.makeupCheekValue * makeupWhole);
                    }
                    if (effectDegree.makeupEyeBrowValue >= 0) {
                        //眉毛
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 4, effectDegree.makeupEyeBrowValue * makeupWhole);
                    }
                    if (effectDegree.makeupHighLightValue >= 0) {
                        //高光
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 11, effectDegree.makeupHighLightValue * makeupWhole);
                    }
                    if (effectDegree.makeupWoCanValue >= 0) {
                        //卧蚕
                        ARKernelUtils.applyPartAlpha(partInterfaceJNI, 23, makeupWhole * effectDegree.makeupWoCanValue);
                    }


                    //AR大饼
                    FaceEffect makeupModule = arNode.getMakeupModule();
                    if (makeupModule != null) {
                        // A negative head-scale value gives intensity 0. The maximum head scale is
                        // set only when it is non-negative, and is otherwise left as it was.
                        float intensity = 0f;//默认为0
                        if (effectDegree.faceliftHeadScaleValue >= 0) {
                            intensity = effectDegree.faceliftHeadScaleValue;
                        }
                        makeupModule.setIntensity(intensity);
                        if (effectDegree.faceliftHeadScaleMaxValue >= 0) {
                            makeupModule.setHeadScale(effectDegree.faceliftHeadScaleMaxValue);
                        }
                    }

                }

            }

        }
        ANRTrace.a(31756);
    }


    public Filter getFilter() {
        ANRTrace.e(31757);
        ANRTrace.a(31757);
        return filter;
    }

    public void setFilter(Filter filter) {
        ANRTrace.e(31758);
        this.filter = filter;
        ANRTrace.a(31758);
    }

    /**
     * Returns the stored array itself, so writes through it change these params.
     */
    public int[] getBeautyValues() {
        ANRTrace.e(31759);
        ANRTrace.a(31759);
        return beautyValues;
    }

    public void setBeautyValues(int[] beautyValues) {
        ANRTrace.e(31760);
        this.beautyValues = beautyValues;
        ANRTrace.a(31760);
    }

    public boolean isBlur() {
        ANRTrace.e(31761);
        ANRTrace.a(31761);
        return blur;
    }

    public void setBlur(boolean blur) {
        ANRTrace.e(31762);
        this.blur = blur;
        ANRTrace.a(31762);
    }

    public boolean isDark() {
        ANRTrace.e(31763);
        ANRTrace.a(31763);
        return dark;
    }

    public void setDark(boolean dark) {
        ANRTrace.e(31764);
        this.dark = dark;
        ANRTrace.a(31764);
    }

    public float getRemoveBlackEye() {
        ANRTrace.e(31765);
        ANRTrace.a(31765);
        return removeBlackEye;
    }

    public float getWhitenTeeth() {
        ANRTrace.e(31769);
        ANRTrace.a(31769);
        return whitenTeeth;
    }

    public float getLightenEye() {
        ANRTrace.e(31767);
        ANRTrace.a(31767);
        return lightenEye;
    }

    public void setLightenEye(float lightenEye) {
        ANRTrace.e(31768);
        this.lightenEye = lightenEye;
        ANRTrace.a(31768);
    }

    public int getRenderMode() {
        ANRTrace.e(31771);
        ANRTrace.a(31771);
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        ANRTrace.e(31772);
        this.renderMode = renderMode;
        ANRTrace.a(31772);
    }

    /**
     * Returns the live map, so a caller's changes reach the next apply call.
     */
    public HashMap<Integer, MakeupParam> getMakeupParams() {
        ANRTrace.e(31773);
        ANRTrace.a(31773);
        return makeupParams;
    }

    public void setMakeupParams(HashMap<Integer, MakeupParam> makeupParams) {
        ANRTrace.e(31774);
        this.makeupParams = makeupParams;
        ANRTrace.a(31774);
    }

    @RtEffectConfig.RtEffectMode
    public int getBeautyLevel() {
        ANRTrace.e(31775);
        ANRTrace.a(31775);
        return beautyLevel;
    }

    public void setBeautyLevel(@RtEffectConfig.RtEffectMode int beautyLevel) {
        ANRTrace.e(31776);
        this.beautyLevel = beautyLevel;
        ANRTrace.a(31776);
    }


    public int getScreenOrientation() {
        ANRTrace.e(31779);
        ANRTrace.a(31779);
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        ANRTrace.e(31780);
        this.screenOrientation = screenOrientation;
        ANRTrace.a(31780);
    }

    public int getMakeupAlpha() {
        ANRTrace.e(31777);
        ANRTrace.a(31777);
        return makeupAlpha;
    }

    public void setMakeupAlpha(int makeupAlpha) {
        ANRTrace.e(31778);
        this.makeupAlpha = makeupAlpha;
        ANRTrace.a(31778);
    }

    /**
     * Values up to 0.7 pass through. Above that the slope drops to 0.667, so 1.0 gives 0.9, and
     * 0.7 lands at about 0.7, keeping the curve continuous.
     */
    private float compressCurve(float src) {
        ANRTrace.e(31781);
        if (src <= 0.7f) {
            ANRTrace.a(31781);
            return src;
        } else {
            ANRTrace.a(31781);
            return src * 0.667f + 0.233f;
        }
    }

    /**
     * Values up to 0.8 pass through. Above that the slope halves, so 0.9 gives 0.85, 1.0 gives
     * 0.9, and 0.8 gives 0.8 on both branches.
     */
    private float compressBlend(float src) {
        ANRTrace.e(31782);
        if (src <= 0.8f) {
            ANRTrace.a(31782);
            return src;
        } else {
            ANRTrace.a(31782);
            return src * 0.5f + 0.4f;
        }
    }

}
