/*
 * Drives an automatic face-beauty effect with two render proxies: a BeautyRenderProxy loaded from
 * CONFIG_PATH and an ARKernelRenderProxy carrying a makeup module. onGlResourceInit builds both,
 * stores each in its field and in renderProxies, and initialises them in list order.
 * onRenderFinished runs that list as one chain from the source FBO into disFBO, and
 * onGlResourceRelease releases and empties it. setIntensity turns one strength value into
 * per-feature switches and alphas, scaling each feature by its own factor, then passes the raw
 * value to the AR scene module; the feature ids it compares against are shared static state in
 * BeautyParamIds.
 */
package com.elrovio.studio.processor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.effectrender.BeautyRenderProxy;
import com.elrovio.util.ArParamLoader;
import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

import app.settings.CameraConfig2;
import app.core.context.AppContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * 自动美容效果处理类
 */
public class AutoBeautyProcessor extends BaseEffectProcessor {
    public AutoBeautyProcessor(){
        super();
    }


    /**
     * Single holder instance with no members, built once in the static block below.
     */
    public static final AutoBeautyCompanion COMPANION;

    /**
     * 效果配置路径
     */
    @NonNull
    public static final String CONFIG_PATH = "rt_effect_config/configuration_auto_beauty_v11.plist";

    static {
        ANRTrace.enter(9019);
        COMPANION = new AutoBeautyCompanion(null);
        ANRTrace.exit(9019);
    }


    /**
     * Kept at runtime; the annotation also carries the KEYS constant, and every id lookup in
     * applyBeautyParams and scaleAlphaFor goes through it.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BeautyParams {
        BeautyParamIds KEYS = BeautyParamIds.INSTANCE;

        /**
         * Table of feature ids held in mutable static fields. The getters read the current value,
         * so a setter changes both the id applyBeautyParams passes and the branch scaleAlphaFor
         * matches. If two ids become equal, the earlier check in scaleAlphaFor wins: after
         * setSharpen(1), sharpen matches the blur branch and gets 0.8 with the curve.
         */
        final class BeautyParamIds {
            public final int getBlur() {
                ANRTrace.enter(34808);
                int value = BLUR;
                ANRTrace.exit(34808);
                return value;
            }

            public final void setBlur(int id) {
                ANRTrace.enter(34809);
                BLUR = id;
                ANRTrace.exit(34809);
            }

            public final int getFaceColor() {
                ANRTrace.enter(34810);
                int value = FACE_COLOR;
                ANRTrace.exit(34810);
                return value;
            }

            public final void setFaceColor(int id) {
                ANRTrace.enter(34811);
                FACE_COLOR = id;
                ANRTrace.exit(34811);
            }

            public final int getSharpen() {
                ANRTrace.enter(34812);
                int value = SHARPEN;
                ANRTrace.exit(34812);
                return value;
            }

            public final void setSharpen(int id) {
                ANRTrace.enter(34813);
                SHARPEN = id;
                ANRTrace.exit(34813);
            }

            public final int getLaughLine() {
                ANRTrace.enter(34814);
                int value = LAUGH_LINE;
                ANRTrace.exit(34814);
                return value;
            }

            public final void setLaughLine(int id) {
                ANRTrace.enter(34815);
                LAUGH_LINE = id;
                ANRTrace.exit(34815);
            }

            public final int getShadowLight() {
                ANRTrace.enter(34816);
                int value = SHADOW_LIGHT;
                ANRTrace.exit(34816);
                return value;
            }

            public final void setShadowLight(int id) {
                ANRTrace.enter(34817);
                SHADOW_LIGHT = id;
                ANRTrace.exit(34817);
            }

            public final int getBrightEye() {
                ANRTrace.enter(34818);
                int value = BRIGHT_EYE;
                ANRTrace.exit(34818);
                return value;
            }

            public final void setBrightEye(int id) {
                ANRTrace.enter(34819);
                BRIGHT_EYE = id;
                ANRTrace.exit(34819);
            }

            public final int getRemovePouch() {
                ANRTrace.enter(34820);
                int value = REMOVE_POUCH;
                ANRTrace.exit(34820);
                return value;
            }

            public final void setRemovePouch(int id) {
                ANRTrace.enter(34821);
                REMOVE_POUCH = id;
                ANRTrace.exit(34821);
            }

            public final int getWhiteTeeth() {
                ANRTrace.enter(34822);
                int value = WHITE_TEETH;
                ANRTrace.exit(34822);
                return value;
            }

            public final void setWhiteTeeth(int id) {
                ANRTrace.enter(34823);
                WHITE_TEETH = id;
                ANRTrace.exit(34823);
            }

            public final int getAutoContrast() {
                ANRTrace.enter(34824);
                int value = AUTO_CONTRAST;
                ANRTrace.exit(34824);
                return value;
            }

            public final void setAutoContrast(int id) {
                ANRTrace.enter(34825);
                AUTO_CONTRAST = id;
                ANRTrace.exit(34825);
            }

            public final int getTearTrough() {
                ANRTrace.enter(34826);
                int value = TEAR_TROUGH;
                ANRTrace.exit(34826);
                return value;
            }

            public final void setTearTrough(int id) {
                ANRTrace.enter(34827);
                TEAR_TROUGH = id;
                ANRTrace.exit(34827);
            }

            public final int getFleckFlaw() {
                ANRTrace.enter(34828);
                int value = FLECK_FLAW;
                ANRTrace.exit(34828);
                return value;
            }

            public final void setFleckFlaw(int id) {
                ANRTrace.enter(34829);
                FLECK_FLAW = id;
                ANRTrace.exit(34829);
            }

            /**
             * Distinct values 1 to 11 after class initialisation; nothing here keeps them distinct
             * after a setter call.
             */
            private static int BLUR;
            private static int FACE_COLOR;
            private static int SHARPEN;
            private static int LAUGH_LINE;
            private static int SHADOW_LIGHT;
            private static int BRIGHT_EYE;
            private static int REMOVE_POUCH;
            private static int WHITE_TEETH;
            private static int AUTO_CONTRAST;
            private static int TEAR_TROUGH;
            private static int FLECK_FLAW;

            private BeautyParamIds() {
            }

            static {
                ANRTrace.enter(34830);
                INSTANCE = new BeautyParamIds();
                BLUR = 1;
                FACE_COLOR = 2;
                SHARPEN = 3;
                LAUGH_LINE = 4;
                SHADOW_LIGHT = 5;
                BRIGHT_EYE = 6;
                REMOVE_POUCH = 7;
                WHITE_TEETH = 8;
                AUTO_CONTRAST = 9;
                TEAR_TROUGH = 10;
                FLECK_FLAW = 11;
                ANRTrace.exit(34830);
            }

            static final BeautyParamIds INSTANCE;
        }
    }

    /**
     * 强度
     */
    private float intensity;

    /**
     * Proxies in initialisation and render order. It is filled by onGlResourceInit and emptied by
     * onGlResourceRelease, so each init/release cycle starts from an empty list.
     */
    private final LinkedList<RenderProxyBase> renderProxies = new LinkedList();
    /**
     * Assigned by createArRenderProxy during onGlResourceInit and null before that;
     * getArRenderProxy throws in that state.
     */
    @NonNull
    public ARKernelRenderProxy arRenderProxy;

    /**
     * Assigned by createRtEffectRender during onGlResourceInit and null before that;
     * getRtEfRenderProxy throws in that state.
     */
    @NonNull
    public BeautyRenderProxy rtEfRenderProxy;


    /**
     * Builds the beauty proxy from CONFIG_PATH, leaves it disabled, and records it in
     * rtEfRenderProxy so applyBeautyParams can reach its parameter block.
     */
    private final BeautyRenderProxy createRtEffectRender(){
        ANRTrace.enter(9015);
        BeautyRenderProxy renderProxy = new BeautyRenderProxy(CONFIG_PATH);
        renderProxy.setEnabled(false);
        this.rtEfRenderProxy = renderProxy;
        ANRTrace.exit(9015);
        return renderProxy;
    }

    /**
     * Builds the AR proxy with one makeup module and submits a single apply request whose map
     * holds one entry from ArParamLoader. It turns on face data and records the proxy in
     * arRenderProxy for the scene-module call in applyBeautyParams.
     */
    private final ARKernelRenderProxy createArRenderProxy(){
        ANRTrace.enter(9014);
        ARKernelRenderProxy renderProxy = (new ARKernelRenderProxy()).addModule(new MakeupRenderProxy());
        Map params = (Map)(new HashMap(4));
        params.put(148, ArParamLoader.createAbTestArParam());
        renderProxy.newApplyRequest().setParams((HashMap) params).finish();
        renderProxy.setFaceDataFlag(true);
        Intrinsics.checkNotNullExpressionValue(renderProxy, "ArRenderProxy().addFunct…MultiFace(true)\n        }");
        this.arRenderProxy = renderProxy;
        ANRTrace.exit(9014);
        return renderProxy;
    }

    @Override
    public void onGlResourceInit() {
        ANRTrace.enter(9009);
        super.onGlResourceInit();
        // The beauty proxy is added before the AR proxy, and this list order is the order used for
        // initRender and for the chain in onRenderFinished.
        renderProxies.add(createRtEffectRender());
        renderProxies.add(createArRenderProxy());
        Iterator iterator = this.renderProxies.iterator();

        while(iterator.hasNext()) {
            RenderProxyBase renderProxy = (RenderProxyBase)iterator.next();
            renderProxy.initRender();
        }
        ANRTrace.exit(9009);
    }

    @Override
    public void onGlResourceRelease() {
        ANRTrace.enter(9010);
        super.onGlResourceRelease();
        Iterator iterator = this.renderProxies.iterator();

        while(iterator.hasNext()) {
            RenderProxyBase renderProxy = (RenderProxyBase)iterator.next();
            renderProxy.releaseRender();
        }
        // Clearing the list keeps the next onGlResourceInit from adding a second copy of each
        // proxy.
        this.renderProxies.clear();
        ANRTrace.exit(9010);
    }


    /**
     * 根据强度设置各项美颜参数
     */
    private final void applyBeautyParams(float intensity) {
        // Reads both proxy fields, so it needs onGlResourceInit to have run. Any intensity above 0
        // switches the features on; 0 or a negative value switches them off but still writes the
        // scaled alphas.
        ANRTrace.enter(9016);
        MTRtEffectRender.AnattaParameter aap = rtEfRenderProxy.getRender().getAnattaParameter();
        boolean enabled;
        if (intensity > (float)0) {
            enabled = true;
        } else {
            enabled = false;
        }
        aap.blurSwitch = enabled;
        BeautyParams.BeautyParamIds keys = BeautyParams.KEYS;
        aap.blurAlpha = scaleAlphaFor(keys.getBlur(), intensity);
        aap.faceColorSwitch = enabled;
        aap.faceColorAlpha = scaleAlphaFor(BeautyParams.KEYS.getFaceColor(), intensity);
        aap.sharpenSwitch = enabled;
        aap.sharpenAlpha = scaleAlphaFor(BeautyParams.KEYS.getSharpen(), intensity);
        aap.laughLineSwitch = enabled;
        aap.laughLineAlpha = scaleAlphaFor(BeautyParams.KEYS.getLaughLine(), intensity);
        aap.shadowLightSwitch = enabled;
        aap.shadowLightAlpha = scaleAlphaFor(BeautyParams.KEYS.getShadowLight(), intensity);
        aap.brightEyeSwitch = enabled;
        aap.brightEyeAlpha = scaleAlphaFor(BeautyParams.KEYS.getBrightEye(), intensity);
        aap.removePouchSwitch = enabled;
        aap.removePouchAlpha = scaleAlphaFor(BeautyParams.KEYS.getRemovePouch(), intensity);
        aap.whiteTeethSwitch = enabled;
        aap.whiteTeethAlpha = scaleAlphaFor(BeautyParams.KEYS.getWhiteTeeth(), intensity);
        // Auto contrast stays switched on at every intensity and only its alpha follows the value,
        // so at 0 it is on with alpha 0.
        aap.autoContrastSwitch = true;
        aap.autoContrastAlpha = scaleAlphaFor(BeautyParams.KEYS.getAutoContrast(), intensity);
        aap.tearTroughSwitch = enabled;
        aap.tearTroughAlpha = scaleAlphaFor(BeautyParams.KEYS.getTearTrough(), intensity);
        Context context = AppContext.getContext();
        enabled = false;
        // Fleck-flaw needs both the camera setting and a positive intensity. It only gets its
        // switch here; no alpha is written for it.
        if (CameraConfig2.isRemoveBeverageAcne(context) && intensity > (float)0) {
            enabled = true;
        }
        aap.fleckFlawSwitch = enabled;
        // Runs once, after every switch and alpha above has been written on the AnattaParameter
        // object.
        rtEfRenderProxy.getRender().flushAnattaParameter();
        // The AR scene module receives the unscaled intensity, not any of the per-feature alphas.
        arRenderProxy.getSceneModule().setFaceValue(intensity);
        ANRTrace.exit(9016);
    }

    private final float scaleAlphaFor(int paramId, float intensity) {
        ANRTrace.enter(9017);
        float scale;
        if (paramId == BeautyParams.KEYS.getBlur()) {
            scale = 0.8F;
            intensity = adjustCurve(intensity);
        } else if (paramId == BeautyParams.KEYS.getFaceColor()) {
            scale = 0.28F;
        } else if (paramId == BeautyParams.KEYS.getSharpen()) {
            scale = 0.35F;
        } else if (paramId == BeautyParams.KEYS.getLaughLine()) {
            scale = 0.6F;
        } else if (paramId == BeautyParams.KEYS.getShadowLight()) {
            scale = 0.5F;
        } else if (paramId == BeautyParams.KEYS.getBrightEye()) {
            scale = 0.65F;
        } else {
            // Remove pouch returns early, skipping the shared multiply below; the result equals a
            // factor of 1.0.
            if (paramId == BeautyParams.KEYS.getRemovePouch()) {
                float result = intensity * 1.0F;
                ANRTrace.exit(9017);
                return result;
            }

            if (paramId == BeautyParams.KEYS.getWhiteTeeth()) {
                scale = 0.7F;
            } else {
                BeautyParams.KEYS.getAutoContrast();
                scale = 1.0F;
            }
        }

        float result = intensity * scale;
        ANRTrace.exit(9017);
        return result;
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        ANRTrace.enter(9011);
        // 248: the arguments after the proxy list take their default values
        BaseEffectProcessor.renderChain$default(this, this.getSrcFBOEntity(), disFBO, renderProxies, false, null, null, null, null, 248, null);
        ANRTrace.exit(9011);
    }


    @NonNull
    public final ARKernelRenderProxy getArRenderProxy() {
        ANRTrace.enter(9005);
        ARKernelRenderProxy renderProxy = this.arRenderProxy;
        // Throws instead of returning null when onGlResourceInit has not yet built the proxy.
        if (renderProxy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arRenderProxy");
        }

        ANRTrace.exit(9005);
        return renderProxy;
    }

    /**
     * Rejects null. The new proxy is not put into renderProxies, so rendering and release keep
     * using the listed proxy while applyBeautyParams uses this one.
     */
    public final void setArRenderProxy(@NonNull ARKernelRenderProxy renderProxy) {
        ANRTrace.enter(9006);
        Intrinsics.checkNotNullParameter(renderProxy, "<set-?>");
        this.arRenderProxy = renderProxy;
        ANRTrace.exit(9006);
    }

    public final float getIntensity() {
        ANRTrace.enter(9012);
        float value = this.intensity;
        ANRTrace.exit(9012);
        return value;
    }

    /**
     * Stores the value and immediately rewrites every beauty parameter, so it must follow
     * onGlResourceInit. getIntensity returns the stored value without reading back from the
     * render.
     */
    public final void setIntensity(float intensity) {
        ANRTrace.enter(9013);
        this.intensity = intensity;
        this.applyBeautyParams(intensity);
        ANRTrace.exit(9013);
    }

    @NonNull
    public final BeautyRenderProxy getRtEfRenderProxy() {
        ANRTrace.enter(9007);
        BeautyRenderProxy renderProxy = this.rtEfRenderProxy;
        if (renderProxy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtEfRenderProxy");
        }

        ANRTrace.exit(9007);
        return renderProxy;
    }

    public final void setRtEfRenderProxy(@NonNull BeautyRenderProxy renderProxy) {
        ANRTrace.enter(9008);
        Intrinsics.checkNotNullParameter(renderProxy, "<set-?>");
        this.rtEfRenderProxy = renderProxy;
        ANRTrace.exit(9008);
    }


    /**
     * Piecewise curve applied to blur: values up to 0.5 are multiplied by 1.4, values in (0.5, 1]
     * map to 0.6·v + 0.4, and values above 1 pass through unchanged. Both pieces give 0.7 at 0.5
     * and the curve reaches 1.0 at 1; 0.25 gives 0.35 and 0.75 gives 0.85. Negative inputs take
     * the first branch, so -0.5 gives -0.7.
     */
    public float adjustCurve(float value) {
        ANRTrace.enter(9018);
        float result;
        if (value <= 0.5F) {
            result = 1.4F * value;
        } else {
            result = value;
            if (value <= 1.0F) {
                result = 0.6F * value + 0.4F;
            }
        }

        ANRTrace.exit(9018);
        return result;
    }

    /**
     * Holder with no members. The public constructor ignores its marker argument and calls the
     * private one; the static block uses it to build COMPANION.
     */
    public static final class AutoBeautyCompanion {

        private AutoBeautyCompanion() {
        }

        public AutoBeautyCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }



}
