/*
 * Runs a photo relighting screen with two modes. In auto mode a chosen preset material is applied
 * through one render processor. In manual mode face, background and left/right ambient light orbs
 * are placed and sent through a second processor. onCreateView builds the light layer and the
 * binding. onViewCreated picks the starting face, counts usable faces and uses face sizes plus any
 * deep link to open the auto or manual child panel. onGlReady adds both processors, shares one
 * body segmentation texture between them and lays out the orbs, and onGlInitFinished turns
 * view-model events into render requests. Face lights are kept in face order, so list index and
 * face index must match.
 */
package com.elrovio.studio.function.relight;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentNewStudioRelightBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.studio.FaceDetectCache;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.FunctionConfig;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.XFunctionFragmentHelper;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResSTRING;

import app.ai.image.SegmentUtils;
import app.settings.BeautySettings;
import app.toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 重亮光
 */
public final class NewRelightFragment extends BaseSubFragment {
    /**
     * Distance, converted from 72 dp, by which the contrast, preview and auto/manual panels sit
     * lower in auto mode than in manual mode. onViewCreated sets the panels to this value for an
     * auto start and to 0 for a manual start, and the slide animator targets one of these two
     * values.
     */
    private static final float panelOffset;
    public static final NewRelightFragment.Companion Companion;
    @NonNull
    private AutoManualEffect effectHolder = new AutoManualEffect(SubModuleEnum.Relight);
    /**
     * Assigned in onCreateView. Every read checks for null and throws an uninitialized-property
     * exception, so no view work can happen before the view is inflated.
     */
    private FragmentNewStudioRelightBinding viewBinding;
    /**
     * Exposed through the overridden getTopOffset and setTopOffset pair. It starts from the
     * studio's shared default.
     */
    private float topOffset = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();
    /**
     * Created in onCreateView and always shows the single orb most recently bound to it.
     * setupFaceLayers, the tab observer, the face-selection observer and the ambient-side observer
     * each rebind it.
     */
    private NewRelightLayer relightLayer;
    /**
     * Stays null unless more than one face passes the width test in onViewCreated, so every user
     * checks it for null before touching it.
     */
    private MultiFaceSelectLayer multiFaceLayer;
    /**
     * Lazily fetched LightViewModel. It owns the light manager, the tab and enable flags, and
     * every relight event observed below.
     */
    private final Lazy relightViewModel;
    /**
     * Built on first use because it needs the child fragment manager, and
     * Fragment.getChildFragmentManager throws until the fragment is attached.
     */
    private final Lazy functionHelper;
    /**
     * A single animator reused for every mode change. Its listener picks the target offset when it
     * starts and then moves the three panels on each update.
     */
    private final FloatAnimator slideAnimator;
    /**
     * True while the auto panel is active. It decides which processor's strength onClickConfirm
     * stores, which processor renders when an adjustment ends, and which way the slide animator
     * moves the panels.
     */
    private boolean autoMode;
    /**
     * Holds the start and end translations for the panel slide. onViewCreated sets the start from
     * the chosen initial mode, and the animator's start callback sets the end.
     */
    private final FloatValuer panelSlider;
    /**
     * Processor for preset materials. It is created lazily, added to the render chain first in
     * onGlReady, and released in releaseGlResources.
     */
    private final Lazy autoProcessor;
    /**
     * Processor for hand-placed lights. onGlReady gives it the auto processor's segment data, so
     * the auto processor has to be set up before it.
     */
    private final Lazy manualProcessor;
    /**
     * Lazily created map from view id to the view found for it. onDestroyView empties it so views
     * from a destroyed hierarchy are not returned.
     */
    private HashMap viewCache;

    static {
        // Trace begin and end calls wrap nearly every method body in this class. Early returns end
        // their trace first so each begin is matched by an end.
        ANRTrace.begin(29276);
        Companion = new NewRelightFragment.Companion(null);
        // Computed once when the class is initialized and shared by every instance.
        panelOffset = ViewUtils.dpToPx(72);
        ANRTrace.end(29276);
    }

    public NewRelightFragment() {
        // Function object behind the lazy view-model delegate. The first getValue call runs
        // invoke, which asks the base fragment for a LightViewModel.
        final class RelightViewModelInitializer extends Lambda implements Function0 {
            final NewRelightFragment fragment;

            RelightViewModelInitializer(NewRelightFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final LightViewModel createViewModel() {
                ANRTrace.begin(401);
                LightViewModel viewModel = ((BaseSubFragment) fragment).getViewModel(LightViewModel.class);
                ANRTrace.end(401);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(400);
                LightViewModel viewModel = createViewModel();
                ANRTrace.end(400);
                return viewModel;
            }
        }
        // LazyKt.lazy with a single function uses synchronized initialization, so the view model
        // is fetched only once even if two threads read it first at the same time.
        relightViewModel = LazyKt.lazy(new RelightViewModelInitializer(this));
        // Same lazy pattern, used for the helper that shows the auto or manual child panel.
        final class FunctionHelperInitializer extends Lambda implements Function0 {
            final NewRelightFragment fragment;

            FunctionHelperInitializer(NewRelightFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final XFunctionFragmentHelper createHelper() {
                ANRTrace.begin(31287);
                FragmentManager childFragmentManager = ((Fragment) fragment).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Child panels are placed into the container with id fl_bottom inside this
                // fragment's layout.
                XFunctionFragmentHelper helper = new XFunctionFragmentHelper(childFragmentManager, ResID.fl_bottom);
                ANRTrace.end(31287);
                return helper;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(31286);
                XFunctionFragmentHelper helper = createHelper();
                ANRTrace.end(31286);
                return helper;
            }
        }
        functionHelper = LazyKt.lazy(new FunctionHelperInitializer(this));
        // Runs from 0 to 1 over 200 ms. The real offsets come from panelSlider, so the animator
        // itself only supplies the fraction.
        slideAnimator = FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(200L).setListener(new FloatAnimator.Listener() {
            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.begin(13910);
                super.onAnimationStart(animator);
                // The panels slide down in auto mode and back up in manual mode.
                if (NewRelightFragment.isAutoModeOf(NewRelightFragment.this)) {
                    NewRelightFragment.getPanelSliderOf(NewRelightFragment.this).setEnd(NewRelightFragment.Companion.getPanelOffset());
                } else {
                    NewRelightFragment.getPanelSliderOf(NewRelightFragment.this).setEnd(0.0F);
                }
                ANRTrace.end(13910);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.begin(13911);
                super.onAnimationUpdate(fraction, value);
                // Converts the animation fraction into a translation using the slider's current
                // start and end values. It relies on the end that the start callback has just set.
                float translation = NewRelightFragment.getPanelSliderOf(NewRelightFragment.this).valueAt(fraction);
                // All three panels get the same translation so they move as one block. They are
                // the same three views registered as animated views in onViewCreated.
                FrameLayout contrast = NewRelightFragment.getViewBindingOf(NewRelightFragment.this).contrast;
                Intrinsics.checkNotNullExpressionValue(contrast, "mViewBinding.contrast");
                contrast.setTranslationY(translation);
                FrameLayout preview = NewRelightFragment.getViewBindingOf(NewRelightFragment.this).preview;
                Intrinsics.checkNotNullExpressionValue(preview, "mViewBinding.preview");
                preview.setTranslationY(translation);
                FrameLayout autoManual = NewRelightFragment.getViewBindingOf(NewRelightFragment.this).autoManual;
                Intrinsics.checkNotNullExpressionValue(autoManual, "mViewBinding.autoManual");
                autoManual.setTranslationY(translation);
                ANRTrace.end(13911);
            }
        });
        // Auto mode is the default. Only setAutoModeOf changes it afterwards.
        autoMode = true;
        // Starts at panelOffset and ends at 0. onViewCreated overwrites the start value for
        // whichever mode the screen opens in.
        panelSlider = new FloatValuer(panelOffset, 0.0F);
        // The auto processor's initializer is a shared singleton that takes no fragment, while the
        // manual one is constructed with this fragment.
        autoProcessor = LazyKt.lazy(NewRelightFragmentAutoProcessorInitializer.INSTANCE);
        manualProcessor = LazyKt.lazy(new NewRelightFragmentManualProcessorInitializer(this));
    }

    /**
     * Public static bridges from here on give the anonymous observers and the helper classes
     * access to private fields and methods. Most of them only add tracing around the access.
     */
    public static final void applyAutoMaterial(NewRelightFragment newRelightFragment, AutoRelightMaterial autoRelightMaterial) {
        ANRTrace.begin(29282);
        newRelightFragment.applyAutoEffect(autoRelightMaterial);
        ANRTrace.end(29282);
    }

    public static final void applyManualFlags(NewRelightFragment newRelightFragment, boolean z, boolean z2, boolean z3) {
        ANRTrace.begin(29283);
        newRelightFragment.applyManualEffect(z, z2, z3);
        ANRTrace.end(29283);
    }

    public static final float readPanelOffset() {
        ANRTrace.begin(29296);
        float f = panelOffset;
        ANRTrace.end(29296);
        return f;
    }

    public static final AutoRelightProcessor getAutoProcessorOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29286);
        AutoRelightProcessor autoProcessor = newRelightFragment.getAutoProcessor();
        ANRTrace.end(29286);
        return autoProcessor;
    }

    public static final FloatAnimator getSlideAnimatorOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29290);
        FloatAnimator floatAnimator = newRelightFragment.slideAnimator;
        ANRTrace.end(29290);
        return floatAnimator;
    }

    public static final MultiFaceSelectLayer getMultiFaceLayerOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29284);
        MultiFaceSelectLayer multiFaceSelectLayer = newRelightFragment.multiFaceLayer;
        ANRTrace.end(29284);
        return multiFaceSelectLayer;
    }

    public static final XFunctionFragmentHelper getFunctionHelperOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29289);
        XFunctionFragmentHelper functionHelper = newRelightFragment.getFunctionHelper();
        ANRTrace.end(29289);
        return functionHelper;
    }

    /**
     * Throws an uninitialized-property exception if called before onCreateView has stored the
     * binding.
     */
    public static final FragmentNewStudioRelightBinding getViewBindingOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29293);
        FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding = newRelightFragment.viewBinding;
        if (fragmentNewStudioRelightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ANRTrace.end(29293);
        return fragmentNewStudioRelightBinding;
    }

    public static final ManualRelightProcessor getManualProcessorOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29277);
        ManualRelightProcessor manualProcessor = newRelightFragment.getManualProcessor();
        ANRTrace.end(29277);
        return manualProcessor;
    }

    /**
     * Throws the same kind of exception if called before onCreateView has created the layer.
     */
    public static final NewRelightLayer getRelightLayerOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29279);
        NewRelightLayer newRelightLayer = newRelightFragment.relightLayer;
        if (newRelightLayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("relightLayer");
        }
        ANRTrace.end(29279);
        return newRelightLayer;
    }

    public static final LightViewModel getRelightViewModelOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29281);
        LightViewModel viewModel = newRelightFragment.getRelightViewModel();
        ANRTrace.end(29281);
        return viewModel;
    }

    public static final FloatValuer getPanelSliderOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29292);
        FloatValuer floatValuer = newRelightFragment.panelSlider;
        ANRTrace.end(29292);
        return floatValuer;
    }

    public static final boolean isAutoModeOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29287);
        boolean z = newRelightFragment.autoMode;
        ANRTrace.end(29287);
        return z;
    }

    /**
     * Used by the multi-face layer to decide which faces can be tapped. It applies the same width
     * rule as isFaceLargeEnough.
     */
    public static final boolean isFaceValidOf(NewRelightFragment newRelightFragment, FaceData faceData, int i) {
        ANRTrace.begin(29278);
        boolean isFaceLargeEnough = newRelightFragment.isFaceLargeEnough(faceData, i);
        ANRTrace.end(29278);
        return isFaceLargeEnough;
    }

    public static final void clearManualLightsOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29291);
        newRelightFragment.clearManualLights();
        ANRTrace.end(29291);
    }

    /**
     * Apart from the field initializer, this is the only place in the class that writes autoMode.
     */
    public static final void setAutoModeOf(NewRelightFragment newRelightFragment, boolean z) {
        ANRTrace.begin(29288);
        newRelightFragment.autoMode = z;
        ANRTrace.end(29288);
    }

    public static final void setMultiFaceLayerOf(NewRelightFragment newRelightFragment, MultiFaceSelectLayer multiFaceSelectLayer) {
        ANRTrace.begin(29285);
        newRelightFragment.multiFaceLayer = multiFaceSelectLayer;
        ANRTrace.end(29285);
    }

    public static final void setViewBindingOf(NewRelightFragment newRelightFragment, FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding) {
        ANRTrace.begin(29294);
        newRelightFragment.viewBinding = fragmentNewStudioRelightBinding;
        ANRTrace.end(29294);
    }

    public static final void setRelightLayerOf(NewRelightFragment newRelightFragment, NewRelightLayer newRelightLayer) {
        ANRTrace.begin(29280);
        newRelightFragment.relightLayer = newRelightLayer;
        ANRTrace.end(29280);
    }

    /**
     * Writes the left ambient orb into plist entry 152 of the manual render proxy, the same entry
     * applyRightLight writes. It does nothing when the proxy returns no data for that entry. The
     * face id passed is -1, whereas applyFaceLight passes a detector face id.
     */
    private final void applyLeftLight() {
        ANRTrace.begin(29269);
        ARKernelPlistDataInterfaceJNI R = getManualProcessor().getRenderProxy().getPlistData(152);
        if (R != null) {
            LightOrb leftLight = getRelightViewModel().getLightManager().getSecondaryLight().component1();
            // Slider values are on a 0 to 100 scale, so an intensity of 80 is sent as 0.8.
            float a2 = leftLight.getIntensity() / 100.0F;
            float m;
            // Only the currently selected ambient side sends its real softness, and the other side
            // sends -100. applyRightLight uses the inverse test, so exactly one of the two calls
            // carries a real softness value.
            if (getRelightViewModel().isLeftAmbientSelected()) {
                m = leftLight.getSoftness() / 100.0F;
            } else {
                m = -100.0F;
            }
            // Range goes through the view model's toRatio, whereas face lights divide their range
            // by 100 directly.
            float R2 = getRelightViewModel().toRatio(leftLight.getRange());
            float b = leftLight.getNormalizedX();
            float c = leftLight.getNormalizedY();
            ARKernelUtils.setLight3DParams(R, -1, a2, m, R2, ARKernelUtils.Light3DSourceTypeEnum.SourceType_Left,
                    new PointF(b, c));
        }
        ANRTrace.end(29269);
    }

    /**
     * Mirror of applyLeftLight for the right orb. It is tagged SourceType_Right and writes the
     * same plist entry, 152.
     */
    private final void applyRightLight() {
        ANRTrace.begin(29270);
        ARKernelPlistDataInterfaceJNI R = getManualProcessor().getRenderProxy().getPlistData(152);
        if (R != null) {
            LightOrb rightLight = getRelightViewModel().getLightManager().getSecondaryLight().component2();
            float a2 = rightLight.getIntensity() / 100.0F;
            float f2;
            // This is the inverse of the test in applyLeftLight: here -100 is sent when the left
            // side is the one selected.
            if (getRelightViewModel().isLeftAmbientSelected()) {
                f2 = -100.0F;
            } else {
                f2 = rightLight.getSoftness() / 100.0F;
            }
            float R2 = getRelightViewModel().toRatio(rightLight.getRange());
            float b = rightLight.getNormalizedX();
            float c = rightLight.getNormalizedY();
            ARKernelUtils.setLight3DParams(R, -1, a2, f2, R2, ARKernelUtils.Light3DSourceTypeEnum.SourceType_Right,
                    new PointF(b, c));
        }
        ANRTrace.end(29270);
    }

    /**
     * The background light uses plist entry 151, the same key the auto material is committed
     * under. It has no source side and uses the library's default light position instead of an orb
     * position.
     */
    private final void applyBackgroundLight() {
        ANRTrace.begin(29268);
        ARKernelPlistDataInterfaceJNI R = getManualProcessor().getRenderProxy().getPlistData(151);
        if (R != null) {
            LightOrb light = getRelightViewModel().getLightManager().getPrimaryLight().getLight();
            ARKernelUtils.setLight3DParams(R, -1, light.getIntensity() / 100.0F, light.getSoftness() / 100.0F,
                    getRelightViewModel().toRatio(light.getRange()),
                    ARKernelUtils.Light3DSourceTypeEnum.SourceType_Undef, ARKernelUtils.DEFAULT_LIGHT_POSITION);
        }
        ANRTrace.end(29268);
    }

    /**
     * Sends each face light whose flag is set to plist entry 153. Position i in the list is
     * treated as face index i, so the list has to be built in face order.
     */
    private final void applyFaceLights() {
        ANRTrace.begin(29273);
        ArrayList lights = getRelightViewModel().getLightManager().getLights();
        // The list stays empty until setupFaceLayers adds lights to it. The trace is ended before
        // this early return.
        if (lights.isEmpty()) {
            ANRTrace.end(29273);
            return;
        }
        ARKernelPlistDataInterfaceJNI R = getManualProcessor().getRenderProxy().getPlistData(153);
        if (R != null) {
            int size = lights.size();
            for (int i = 0; i < size; i++) {
                Object obj = lights.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "faceLights[i]");
                FaceLight faceLight = (FaceLight) obj;
                // This is the FaceLight's boolean component. setupFaceLayers sets it true only for
                // the face that was selected at that moment, so by default only that face's light
                // is sent.
                if (faceLight.component2()) {
                    // The renderer receives the detector's face id for index i, not the index
                    // itself.
                    applyFaceLight(R, faceLight, getStudioViewModel().getDetectData().getFaceDataBox().getFaceData().getFaceID(i));
                }
            }
        }
        ANRTrace.end(29273);
    }

    /**
     * Converts one face orb into 3D light parameters. Intensity, softness and range are each
     * divided by 100 (a range of 50 becomes 0.5), and the orb's normalized position is passed with
     * source type Undef.
     */
    private final void applyFaceLight(ARKernelPlistDataInterfaceJNI aRKernelPlistDataInterfaceJNI, FaceLight faceLight, int i) {
        ANRTrace.begin(29272);
        LightOrb component1 = faceLight.component1();
        float a2 = component1.getIntensity() / 100.0F;
        float m = component1.getSoftness() / 100.0F;
        float e = component1.getRange() / 100.0F;
        float b = component1.getNormalizedX();
        float c = component1.getNormalizedY();
        ARKernelUtils.setLight3DParams(aRKernelPlistDataInterfaceJNI, i, a2, m, e, ARKernelUtils.Light3DSourceTypeEnum.SourceType_Undef, new PointF(b, c));
        ANRTrace.end(29272);
    }

    /**
     * Pushes all manual lights in one pass, in this order: faces, then background, then the left
     * ambient orb, then the right one.
     */
    private final void applyAllLights() {
        ANRTrace.begin(29274);
        applyFaceLights();
        applyBackgroundLight();
        applyLeftLight();
        applyRightLight();
        ANRTrace.end(29274);
    }

    /**
     * Sets the preset's strength and commits its config file under key 151 in one task that runs
     * through the auto processor's runOnGlThread. A render of the auto processor is requested
     * right after the task is handed over.
     */
    private final void applyAutoEffect(AutoRelightMaterial autoRelightMaterial) {
        ANRTrace.begin(29266);
        final class AutoMaterialApplyAction extends Lambda implements Function0 {
            final AutoRelightMaterial material;
            final NewRelightFragment fragment;

            AutoMaterialApplyAction(NewRelightFragment fragment, AutoRelightMaterial material) {
                super(0);
                this.fragment = fragment;
                this.material = material;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(31242);
                applyMaterial();
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(31242);
                return unit;
            }

            public final void applyMaterial() {
                ANRTrace.begin(31243);
                NewRelightFragment.getAutoProcessorOf(fragment).setStrength(material.getStrength());
                ARKernelRenderProxy.MakeupApplyRequest loader = NewRelightFragment.getAutoProcessorOf(fragment).getRenderProxy().newApplyRequest();
                // The map is created with capacity 4 but receives only the single key 151.
                HashMap map = new HashMap<>(4);
                map.put(151, ArMaterialUtils.createRelightParam(material.getConfigPath()));
                loader.setParams(map).commit();
                ANRTrace.end(31243);
            }
        }
        getAutoProcessor().runOnGlThread(new AutoMaterialApplyAction(this, autoRelightMaterial));
        BaseEffectProcessor.requestRender$default(getAutoProcessor(), false, null, 3, null);
        ANRTrace.end(29266);
    }

    /**
     * The three flags arrive as face, background, ambient (see the manual-switch observer).
     * createRelightParams receives them as face, ambient, background.
     */
    private final void applyManualEffect(boolean z, boolean z2, boolean z3) {
        ANRTrace.begin(29267);
        HashMap createRelightParams = ArMaterialUtils.createRelightParams(z, z3, z2);
        ManualRelightProcessor manualProcessor = getManualProcessor();
        // The task gets the processor, this fragment and the parameter map, and it runs through
        // the manual processor's runOnGlThread before a render is requested.
        manualProcessor.runOnGlThread(new NewRelightFragmentManualParamsApplyTask(manualProcessor, this, createRelightParams));
        BaseEffectProcessor.requestRender$default(manualProcessor, false, null, 3, null);
        ANRTrace.end(29267);
    }

    /**
     * These lazy getters create their object on the first call. This means releaseGlResources can
     * create a processor that was never used, just to release it.
     */
    private final AutoRelightProcessor getAutoProcessor() {
        ANRTrace.begin(29255);
        AutoRelightProcessor value = (AutoRelightProcessor) autoProcessor.getValue();
        ANRTrace.end(29255);
        return value;
    }

    private final XFunctionFragmentHelper getFunctionHelper() {
        ANRTrace.begin(29254);
        XFunctionFragmentHelper value = (XFunctionFragmentHelper) functionHelper.getValue();
        ANRTrace.end(29254);
        return value;
    }

    private final ManualRelightProcessor getManualProcessor() {
        ANRTrace.begin(29264);
        ManualRelightProcessor value = (ManualRelightProcessor) manualProcessor.getValue();
        ANRTrace.end(29264);
        return value;
    }

    private final LightViewModel getRelightViewModel() {
        ANRTrace.begin(29253);
        LightViewModel value = (LightViewModel) relightViewModel.getValue();
        ANRTrace.end(29253);
        return value;
    }

    /**
     * Builds one light orb per detected face and places the two ambient orbs. Sizes and positions
     * use the canvas viewport's width and height. onGlReady calls it between adding the auto and
     * the manual processor.
     */
    private final void setupFaceLayers() {
        ANRTrace.begin(29265);
        LightSourceManager lightManager = getRelightViewModel().getLightManager();
        float viewPortWidth = getStudioViewModel().getCanvasContainer().getViewPortWidth();
        float viewPortHeight = getStudioViewModel().getCanvasContainer().getViewPortHeight();
        // With no face, the lights list stays untouched and only the ambient orbs are set up.
        if (getStudioViewModel().hasFace()) {
            int faceCount = getStudioViewModel().getDetectData().getFaceDataBox().getFaceCount();
            FaceDataHolder faceDataBox = getStudioViewModel().getDetectData().getFaceDataBox();
            for (int i = 0; i < faceCount; i++) {
                // True only for the face the studio currently has selected.
                boolean z = getStudioViewModel().getSelectedFaceIndex() == i;
                // Every face starts from the same default orb values before it is placed over its
                // face.
                FaceLight faceLight = new FaceLight(new LightOrb(0.0F, 0.0F, 1.0F, 50, 100, 50, 3, null), z);
                RectF normalizedFaceRect = faceDataBox.getFaceData().getNormalizedFaceRect(i);
                // A face without a rect keeps the default orb but is still added to the list, so
                // list positions keep matching face indices.
                if (normalizedFaceRect != null) {
                    // Orb size is 1.3 times the face width in viewport units. For example, a face
                    // 0.2 wide in a 1000-wide viewport gives 260, and half of that, 130, is the
                    // second size value.
                    float width = normalizedFaceRect.width() * viewPortWidth * 1.3F;
                    float f = width / 2.0F;
                    float centerX = normalizedFaceRect.centerX();
                    float centerY = normalizedFaceRect.centerY();
                    LightOrb component1 = faceLight.component1();
                    // The orb is centred on the face rect's centre scaled to the viewport. For
                    // example, a centre of (0.5, 0.4) in a 1000 by 1500 viewport becomes (500,
                    // 600).
                    component1.configure(centerX * viewPortWidth, centerY * viewPortHeight, width, f);
                    component1.moveTo(component1.getPosition().x, component1.getPosition().y);
                }
                // Appends without clearing the list, so face i ends up at index i only when the
                // list was empty when this method started.
                lightManager.getLights().add(faceLight);
                // Throws if relightLayer has not yet been created in onCreateView. The selected
                // index in the light manager is set to this face.
                if (z) {
                    NewRelightLayer newRelightLayer = this.relightLayer;
                    if (newRelightLayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("relightLayer");
                    }
                    newRelightLayer.bindLightSource(faceLight.component1());
                    lightManager.setSelectedIndex(i);
                }
            }
        }
        // Ambient orb size is 40% of the shorter viewport side. A 1000 by 1500 viewport gives 400,
        // with 200 as the second size value.
        float f2 = viewPortWidth < viewPortHeight ? 0.4F * viewPortWidth : 0.4F * viewPortHeight;
        LightOrb leftLight = lightManager.getSecondaryLight().component1();
        float f3 = f2 / 2.0F;
        float divisor = 2;
        float centerX = viewPortWidth / divisor;
        float centerY = viewPortHeight / divisor;
        // Both ambient orbs are first configured at the viewport centre, which is (500, 750) in
        // that example.
        leftLight.configure(centerX, centerY, f2, f3);
        // The left orb's maximum x is pinned at its configured offset, then the orb is moved half
        // its size to the left. It therefore starts inside its limit, on the left.
        leftLight.setMaxX(leftLight.getOffset().x);
        leftLight.moveTo(leftLight.getOffset().x - f3, leftLight.getOffset().y);
        LightOrb rightLight = lightManager.getSecondaryLight().component2();
        rightLight.configure(centerX, centerY, f2, f3);
        // The right orb mirrors this: its minimum x is its configured offset, and it starts half
        // its size to the right.
        rightLight.setMinX(rightLight.getOffset().x);
        rightLight.moveTo(rightLight.getOffset().x + f3, rightLight.getOffset().y);
        // postValue hands the index to the main thread asynchronously, so observers see it only
        // after this method has returned.
        getRelightViewModel().getSelectedFaceIndex().postValue(getStudioViewModel().getSelectedFaceIndex());
        ANRTrace.end(29265);
    }

    /**
     * A face counts only when its normalized width is greater than 0.1. A missing rect counts as
     * width 0, and a width of exactly 0.1 fails.
     */
    private final boolean isFaceLargeEnough(FaceData faceData, int i) {
        ANRTrace.begin(29258);
        RectF normalizedFaceRect = faceData.getNormalizedFaceRect(i);
        boolean z = (normalizedFaceRect != null ? normalizedFaceRect.width() : 0.0F) > 0.1F;
        ANRTrace.end(29258);
        return z;
    }

    /**
     * Sets intensity, softness and range to 0 on plist entry 153 for face id -1, using the default
     * position. It does nothing when the proxy returns no data.
     */
    private final void clearManualLights() {
        ANRTrace.begin(29271);
        ARKernelPlistDataInterfaceJNI R = getManualProcessor().getRenderProxy().getPlistData(153);
        if (R != null) {
            ARKernelUtils.setLight3DParams(R, -1, 0.0F, 0.0F, 0.0F, ARKernelUtils.Light3DSourceTypeEnum.SourceType_Undef,
                    ARKernelUtils.DEFAULT_LIGHT_POSITION);
        }
        ANRTrace.end(29271);
    }

    /**
     * Same as getRelightViewModelOf, but without tracing.
     */
    public static final LightViewModel getViewModelOf(NewRelightFragment newRelightFragment) {
        return newRelightFragment.getRelightViewModel();
    }

    public static final void applyAllLightsOf(NewRelightFragment newRelightFragment) {
        ANRTrace.begin(29295);
        newRelightFragment.applyAllLights();
        ANRTrace.end(29295);
    }

    @Override
    public boolean hasNoFace() {
        ANRTrace.begin(29263);
        // Counts only the faces that passed the width test in onViewCreated, not every detected
        // face.
        boolean z = getRelightViewModel().getValidFaceCount() <= 0;
        ANRTrace.end(29263);
        return z;
    }

    @Override
    public void showViews() {
        ANRTrace.begin(29275);
        super.showViews();
        // The multi-face layer is added with alpha 0 in onViewCreated and becomes visible only
        // here, and only if it exists.
        BaseLayer multiFaceSelectLayer = this.multiFaceLayer;
        if (multiFaceSelectLayer != null) {
            View layerView = multiFaceSelectLayer.getLayerView();
            if (layerView != null) {
                layerView.setAlpha(1.0F);
            }
        }
        ANRTrace.end(29275);
    }

    @Override
    public void onClickConfirm() {
        ANRTrace.begin(29262);
        // Stores the result for the active mode. Auto keeps the current strength as the effect
        // alpha and clears the manual flag. Manual sets the manual flag and removes any stored
        // auto alpha.
        if (this.autoMode) {
            getEffectHolder().putAutoEffectAlpha(getAutoProcessor().getStrength());
            getEffectHolder().setHasManualEffect(false);
        } else {
            getEffectHolder().setHasManualEffect(true);
            getEffectHolder().getAutoEffectAlpha().clear();
        }
        // If reportRelight returns false, the effect is cancelled instead of confirmed.
        if (getRelightViewModel().reportRelight(this.autoMode, getAutoProcessor().getStrength(), getEffectHolder())) {
            super.onClickConfirm();
        } else {
            cancelEffect();
        }
        ANRTrace.end(29262);
    }

    @Override
    public void onGlReady() {
        ANRTrace.begin(29259);
        super.onGlReady();
        // The order matters here. The auto processor is added and its source frame is segmented
        // first, then the orbs are laid out, and only then does the manual processor copy the auto
        // processor's segment data and compute depth from it.
        AutoRelightProcessor autoProcessor = getAutoProcessor();
        addEffectProcessor(autoProcessor);
        Bitmap bitmap = autoProcessor.getSrcFBOEntity().readBitmap();
        // If the source frame cannot be read, no segment is made, and the later copy takes
        // whatever segment data the auto processor already held.
        if (bitmap != null) {
            FaceDetectCache detectData = autoProcessor.getDetectData();
            GlTextureHolder glTextureHolder = new GlTextureHolder();
            SegmentUtils segmentUtils = SegmentUtils.INSTANCE;
            // The body segmentation of the source frame becomes a GL texture. Its size is taken
            // from the studio's source image, not from the bitmap that was read back.
            glTextureHolder.setTexture(segmentUtils.createTexture(segmentUtils.getBodySegment(NativeBitmap.createBitmap(bitmap))));
            glTextureHolder.setWidth(getStudioViewModel().getDetectData().getSourceImage().getWidth());
            glTextureHolder.setHeight(getStudioViewModel().getDetectData().getSourceImage().getHeight());
            // The same holder object is stored in both the studio's detect data and the auto
            // processor's detect data.
            getStudioViewModel().getDetectData().setSegmentData(glTextureHolder);
            detectData.setSegmentData(glTextureHolder);
        }
        autoProcessor.getRenderProxy().setRenderListener(null);
        setupFaceLayers();
        ManualRelightProcessor manualProcessor = getManualProcessor();
        addEffectProcessor(manualProcessor);
        // Runs after the segment has been set on the auto processor above, so computeDepthData
        // works on that shared segment.
        manualProcessor.getDetectData().setSegmentData(getAutoProcessor().getDetectData().getSegmentData());
        manualProcessor.getDetectData().computeDepthData();
        manualProcessor.getRenderProxy().setRenderListener(null);
        ANRTrace.end(29259);
    }

    /**
     * Releases both processors after the base class has released its own resources.
     */
    @Override
    public void releaseGlResources() {
        ANRTrace.begin(29260);
        super.releaseGlResources();
        getAutoProcessor().release();
        getManualProcessor().release();
        ANRTrace.end(29260);
    }

    /**
     * Registers the view-model observers once GL setup is finished. They are all bound to the view
     * lifecycle owner, so they stop when the view is destroyed.
     */
    @Override
    public void onGlInitFinished() {
        ANRTrace.begin(29261);
        super.onGlInitFinished();
        ((LiveData) getRelightViewModel().getSelectedMaterial()).observe(getViewLifecycleOwner(), new Observer<AutoRelightMaterial>() {
            public final void handleMaterial(AutoRelightMaterial autoRelightMaterial) {
                ANRTrace.begin(39122);
                // A null material is ignored.
                if (autoRelightMaterial != null) {
                    NewRelightFragment.applyAutoMaterial(NewRelightFragment.this, autoRelightMaterial);
                }
                ANRTrace.end(39122);
            }

            @Override
            public void onChanged(AutoRelightMaterial autoRelightMaterial) {
                ANRTrace.begin(39121);
                handleMaterial(autoRelightMaterial);
                ANRTrace.end(39121);
            }
        });
        ((LiveData) getRelightViewModel().getManualSwitchEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void handleSwitch(Boolean bool) {
                ANRTrace.begin(35926);
                // The event's value is only checked for null. The face, background and ambient
                // flags are read fresh from the view model each time.
                if (bool != null) {
                    bool.booleanValue();
                    NewRelightFragment fragment = NewRelightFragment.this;
                    NewRelightFragment.applyManualFlags(fragment, NewRelightFragment.getRelightViewModelOf(fragment).isFaceEnabled(),
                            NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).isBgEnabled(),
                            NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).isAmbientEnabled());
                }
                ANRTrace.end(35926);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(35925);
                handleSwitch(bool);
                ANRTrace.end(35925);
            }
        });
        ((LiveData) getRelightViewModel().getFaceLightChangeEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            // Face-light changes, background changes and parameter changes each just request a
            // manual render, passing false as the first argument.
            public final void handleChange(Boolean bool) {
                ANRTrace.begin(15071);
                BaseEffectProcessor.requestRender$default(NewRelightFragment.getManualProcessorOf(NewRelightFragment.this), false, null, 2, null);
                ANRTrace.end(15071);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(15070);
                handleChange(bool);
                ANRTrace.end(15070);
            }
        });
        ((LiveData) getRelightViewModel().getBackgroundChangeEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void handleChange(Boolean bool) {
                ANRTrace.begin(7262);
                BaseEffectProcessor.requestRender$default(NewRelightFragment.getManualProcessorOf(NewRelightFragment.this), false, null, 2, null);
                ANRTrace.end(7262);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(7261);
                handleChange(bool);
                ANRTrace.end(7261);
            }
        });
        ((LiveData) getRelightViewModel().getParamsChangedEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void handleChange(Boolean bool) {
                ANRTrace.begin(530);
                BaseEffectProcessor.requestRender$default(NewRelightFragment.getManualProcessorOf(NewRelightFragment.this), false, null, 2, null);
                ANRTrace.end(530);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(529);
                handleChange(bool);
                ANRTrace.end(529);
            }
        });
        ((LiveData) getRelightViewModel().getManualTabEvent()).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            // Tab 0 is faces, 1 is background and 2 is ambient. The face tab binds the selected
            // face orb and enables both layers. The background tab disables both. The ambient tab
            // binds the selected side's orb and enables only the relight layer. Any other value
            // changes nothing.
            public final void handleTab(Integer num) {
                ANRTrace.begin(7401);
                if (num != null) {
                    int intValue = num.intValue();
                    if (intValue != 0) {
                        if (intValue != 1) {
                            if (intValue == 2) {
                                if (NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).isLeftAmbientSelected()) {
                                    NewRelightFragment.getRelightLayerOf(NewRelightFragment.this)
                                            .bindLightSource(NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().getSecondaryLight().component1());
                                } else {
                                    NewRelightFragment.getRelightLayerOf(NewRelightFragment.this)
                                            .bindLightSource(NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().getSecondaryLight().component2());
                                }
                                NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).selectAmbientTab();
                                NewRelightFragment.getRelightLayerOf(NewRelightFragment.this).setLayerEnabled(true);
                                MultiFaceSelectLayer multiFaceLayer = NewRelightFragment.getMultiFaceLayerOf(NewRelightFragment.this);
                                if (multiFaceLayer != null) {
                                    multiFaceLayer.setLayerEnabled(false);
                                }
                            }
                        } else {
                            NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).selectBackgroundTab();
                            NewRelightFragment.getRelightLayerOf(NewRelightFragment.this).setLayerEnabled(false);
                            MultiFaceSelectLayer multiFaceLayer = NewRelightFragment.getMultiFaceLayerOf(NewRelightFragment.this);
                            if (multiFaceLayer != null) {
                                multiFaceLayer.setLayerEnabled(false);
                            }
                        }
                    } else {
                        NewRelightLayer relightLayer = NewRelightFragment.getRelightLayerOf(NewRelightFragment.this);
                        FaceLight selectedLight = NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().getSelectedLight();
                        // With no selected face light, the layer is bound to null.
                        relightLayer.bindLightSource(selectedLight != null ? selectedLight.component1() : null);
                        // Pulse is switched on when isFaceEnabled is false.
                        if (!NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).isFaceEnabled()) {
                            NewRelightFragment.getRelightLayerOf(NewRelightFragment.this).setPulseEnabled(true);
                        }
                        NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).selectFaceTab();
                        NewRelightFragment.getRelightLayerOf(NewRelightFragment.this).setLayerEnabled(true);
                        MultiFaceSelectLayer multiFaceLayer = NewRelightFragment.getMultiFaceLayerOf(NewRelightFragment.this);
                        if (multiFaceLayer != null) {
                            multiFaceLayer.setLayerEnabled(true);
                        }
                    }
                    // The move-position tip is shown only for the face and ambient tabs, and only
                    // while the setting still asks for it. The setting is cleared right after the
                    // tip is shown.
                    if ((intValue == 0 || intValue == 2) && BeautySettings.needShowLightMoveTip()) {
                        ToastUtils.showShortRes(ResSTRING.t_highlight_move_position);
                        BeautySettings.setNeedShowLightMoveTip(false);
                    }
                }
                ANRTrace.end(7401);
            }

            @Override
            public void onChanged(Integer num) {
                ANRTrace.begin(7400);
                handleTab(num);
                ANRTrace.end(7400);
            }
        });
        // Face selection from the studio updates both the relight view model and the light
        // manager, rebinds the layer to that face's orb and requests a manual render.
        NoStickLiveData faceSelectEvent = getStudioViewModel().getSelectedFaceEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        faceSelectEvent.observeWithVersion(viewLifecycleOwner, new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object value) {
                ANRTrace.begin(15134);
                onFaceSelected((Integer) value);
                ANRTrace.end(15134);
            }

            public void onFaceSelected(@Nullable Integer index) {
                ANRTrace.begin(15133);
                if (index != null) {
                    index.intValue();
                    NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getSelectedFaceIndex().setValue(index);
                    NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().setSelectedIndex(index);
                    // Indexes the lights list by face index. ArrayList.get throws if the list is
                    // shorter, for example before setupFaceLayers has filled it.
                    NewRelightFragment.getRelightLayerOf(NewRelightFragment.this)
                            .bindLightSource(((FaceLight) NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().getLights().get(index)).component1());
                    BaseEffectProcessor.requestRender$default(NewRelightFragment.getManualProcessorOf(NewRelightFragment.this), false, null, 3, null);
                }
                ANRTrace.end(15133);
            }
        });
        ((LiveData) getRelightViewModel().getValueLive()).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            public final void handleStrength(Integer num) {
                ANRTrace.begin(14923);
                AutoRelightProcessor autoRelightProcessor = NewRelightFragment.getAutoProcessorOf(NewRelightFragment.this);
                // A null strength throws here instead of reaching the processor.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                autoRelightProcessor.setStrength(num);
                BaseEffectProcessor.requestRender$default(NewRelightFragment.getAutoProcessorOf(NewRelightFragment.this), false, null, 2, null);
                ANRTrace.end(14923);
            }

            @Override
            public void onChanged(Integer num) {
                ANRTrace.begin(14922);
                handleStrength(num);
                ANRTrace.end(14922);
            }
        });
        ((LiveData) getRelightViewModel().getAdjustEndEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void handleRender(Boolean bool) {
                ANRTrace.begin(38196);
                // When an adjustment ends, renders whichever processor matches the current mode.
                if (NewRelightFragment.isAutoModeOf(NewRelightFragment.this)) {
                    BaseEffectProcessor.requestRender$default(NewRelightFragment.getAutoProcessorOf(NewRelightFragment.this), false, null, 3, null);
                } else {
                    BaseEffectProcessor.requestRender$default(NewRelightFragment.getManualProcessorOf(NewRelightFragment.this), false, null, 3, null);
                }
                ANRTrace.end(38196);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(38195);
                handleRender(bool);
                ANRTrace.end(38195);
            }
        });
        ((LiveData) ((AutoManualComponent.AutoManualViewModel) getViewModel(AutoManualComponent.AutoManualViewModel.class)).getManualLiveData())
                .observe(getViewLifecycleOwner(), new NewRelightFragmentRelightModeObserver(this));
        ANRTrace.end(29261);
    }

    @NonNull
    public AutoManualEffect getEffectHolder() {
        ANRTrace.begin(29247);
        AutoManualEffect autoManualEffect = this.effectHolder;
        ANRTrace.end(29247);
        return autoManualEffect;
    }

    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.begin(29248);
        AutoManualEffect effectHolder = getEffectHolder();
        ANRTrace.end(29248);
        return effectHolder;
    }

    @Override
    public void restoreEffect(@Nullable BaseEffect baseEffect) {
        ANRTrace.begin(29250);
        // Casts to AutoManualEffect, so any other effect type throws ClassCastException, and null
        // throws inside setEffectHolder.
        setEffectHolder((AutoManualEffect) baseEffect);
        ANRTrace.end(29250);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.begin(29251);
        float f = this.topOffset;
        ANRTrace.end(29251);
        return f;
    }

    public void setEffectHolder(@NonNull AutoManualEffect autoManualEffect) {
        ANRTrace.begin(29249);
        Intrinsics.checkNotNullParameter(autoManualEffect, "<set-?>");
        this.effectHolder = autoManualEffect;
        ANRTrace.end(29249);
    }

    @Override
    public void setTopOffset(float f) {
        ANRTrace.begin(29252);
        this.topOffset = f;
        ANRTrace.end(29252);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ANRTrace.begin(29256);
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Hides the fragment, creates the light layer and registers it before inflating, and marks
        // the relight poster as not shown.
        setVisible(false);
        Activity activity = this.mActivity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        NewRelightLayer newRelightLayer = new NewRelightLayer(activity);
        addSubLayer(newRelightLayer, -1);
        // Callback from the light layer: its boolean becomes the first argument of a manual render
        // request.
        final class ManualRenderRequestCallback extends Lambda implements Function1 {
            final NewRelightFragment fragment;

            ManualRenderRequestCallback(NewRelightFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public Object invoke(Object value) {
                ANRTrace.begin(21986);
                invoke(((Boolean) value).booleanValue());
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(21986);
                return unit;
            }

            public final void invoke(boolean z) {
                ANRTrace.begin(21987);
                BaseEffectProcessor.requestRender$default(NewRelightFragment.getManualProcessorOf(fragment), z, null, 2, null);
                ANRTrace.end(21987);
            }
        }
        newRelightLayer.setCallback(new ManualRenderRequestCallback(this));
        this.relightLayer = newRelightLayer;
        BeautySettings.setPosterShown(SubModuleEnum.Relight, false);
        FragmentNewStudioRelightBinding inflate = FragmentNewStudioRelightBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentNewStudioRelightBinding.inflate(inflater)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // Binds this fragment into the layout so data-binding expressions can call it.
        inflate.setFragment(this);
        ViewDataBinding fragmentNewStudioRelightBinding = this.viewBinding;
        if (fragmentNewStudioRelightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View root = fragmentNewStudioRelightBinding.getRoot();
        ANRTrace.end(29256);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.begin(29299);
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the map is emptied.
        clearViewCache();
        ANRTrace.end(29299);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ANRTrace.begin(29257);
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding = this.viewBinding;
        if (fragmentNewStudioRelightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ContrastComponent contrastComponent = fragmentNewStudioRelightBinding.contrast;
        Intrinsics.checkNotNullExpressionValue(contrastComponent, "mViewBinding.contrast");
        // Registers these three views as animated views with the base class. They are the same
        // three the slide animator moves.
        addAnimatedView(contrastComponent);
        FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding2 = this.viewBinding;
        if (fragmentNewStudioRelightBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        PreviewComponent previewComponent = fragmentNewStudioRelightBinding2.preview;
        Intrinsics.checkNotNullExpressionValue(previewComponent, "mViewBinding.preview");
        addAnimatedView(previewComponent);
        FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding3 = this.viewBinding;
        if (fragmentNewStudioRelightBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        AutoManualComponent autoManualComponent = fragmentNewStudioRelightBinding3.autoManual;
        Intrinsics.checkNotNullExpressionValue(autoManualComponent, "mViewBinding.autoManual");
        addAnimatedView(autoManualComponent);
        FaceData faceData = getStudioViewModel().getDetectData().getFaceDataBox().getFaceData();
        // Both a face-data object and a detected face are needed. Otherwise the valid-face count
        // keeps whatever value the view model already had.
        if (faceData != null && getStudioViewModel().hasFace()) {
            // Select the first face that is large enough when the current one is too small.
            if (!isFaceLargeEnough(faceData, getStudioViewModel().getSelectedFaceIndex())) {
                FaceData faceData2 = getStudioViewModel().getDetectData().getFaceDataBox().getFaceData();
                Intrinsics.checkNotNullExpressionValue(faceData2, "studioViewModel.detectData.faceDataBox.faceData");
                int faceCount = faceData2.getFaceCount();
                // If no face passes the width test, the selection is left unchanged.
                for (int i = 0; i < faceCount; i++) {
                    if (isFaceLargeEnough(faceData, i)) {
                        getStudioViewModel().setSelectedFaceIndex(i);
                        break;
                    }
                }
            }
            FaceData faceData3 = getStudioViewModel().getDetectData().getFaceDataBox().getFaceData();
            Intrinsics.checkNotNullExpressionValue(faceData3, "studioViewModel.detectData.faceDataBox.faceData");
            int faceCount2 = faceData3.getFaceCount();
            int i2 = 0;
            int i3 = 0;
            // Counts the faces wider than 0.1. For example, widths of 0.05, 0.2 and 0.3 give a
            // count of 2, and the selection above moves from index 0 to index 1.
            while (i2 < faceCount2) {
                int i4 = isFaceLargeEnough(faceData, i2) ? i3 + 1 : i3;
                i2++;
                i3 = i4;
            }
            getRelightViewModel().setValidFaceCount(i3);
        }
        boolean z = getRelightViewModel().getValidFaceCount() > 1;
        // A selector layer is built only when there are at least two usable faces. It starts
        // invisible and disabled, becomes visible in showViews and is enabled on the face tab.
        if (z) {
            Activity activity = this.mActivity;
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            MultiFaceSelectLayer multiFaceSelectLayer = new MultiFaceSelectLayer(activity) {
                @Override
                public boolean isIndexSelectable(int i) {
                    ANRTrace.begin(31896);
                    NewRelightFragment newRelightFragment = NewRelightFragment.this;
                    FaceData faceData = getStudioViewModel().getDetectData().getFaceDataBox().getFaceData();
                    Intrinsics.checkNotNullExpressionValue(faceData, "studioViewModel.detectData.faceDataBox.faceData");
                    boolean isFaceValid = NewRelightFragment.isFaceValidOf(newRelightFragment, faceData, i);
                    ANRTrace.end(31896);
                    return isFaceValid;
                }
            };
            addSubLayer(multiFaceSelectLayer, -1);
            multiFaceSelectLayer.getLayerView().setAlpha(0.0F);
            this.multiFaceLayer = multiFaceSelectLayer;
            multiFaceSelectLayer.setLayerEnabled(false);
        }
        RouterEntity deepLinkEntity = getDeepLinkEntity();
        boolean z2 = deepLinkEntity != null;
        boolean z3 = hasNoFace();
        FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding4 = this.viewBinding;
        if (fragmentNewStudioRelightBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // With no usable face, auto mode is forced off and the manual panel opens on the ambient
        // tab. z4, which decides the manual start, begins with the same hasNoFace value.
        fragmentNewStudioRelightBinding4.autoManual.setForceManualMode(hasNoFace());
        getRelightViewModel().setManualTab(hasNoFace() ? 2 : 0);
        boolean z4 = z3;
        // The deep link's last path segment can override the tab and the panel choice. An unknown
        // segment keeps the defaults.
        if (z2 && deepLinkEntity != null) {
            String lastPathSegment = deepLinkEntity.getLastPathSegment();
            if (lastPathSegment != null) {
                int noFaceTip = ResSTRING.t_highlight_noface_tip;
                // The switch dispatches on the segment's hashCode, and each case confirms the
                // match with equals.
                switch (lastPathSegment.hashCode()) {
                    case -1612904220:
                        // An auto link opens auto mode, unless there is no usable face. In that
                        // case it shows the no-face toast and stays manual.
                        if (lastPathSegment.equals("f_relight_auto")) {
                            z4 = hasNoFace();
                            if (z4) {
                                ToastUtils.showShortRes(noFaceTip);
                            }
                        }
                        break;
                    case -1612775022:
                        // A face link always opens manual mode: on the faces tab, or on the
                        // ambient tab with a toast when no face is usable.
                        if (lastPathSegment.equals("f_relight_face")) {
                            if (hasNoFace()) {
                                getRelightViewModel().setManualTab(2);
                                ToastUtils.showShortRes(noFaceTip);
                                z4 = true;
                                break;
                            }
                            getRelightViewModel().setManualTab(0);
                            z4 = true;
                        }
                        break;
                    case 816153763:
                        // Background and ambient links open manual mode on their own tab, whatever
                        // the faces are.
                        if (lastPathSegment.equals("f_relight_background")) {
                            getRelightViewModel().setManualTab(1);
                            z4 = true;
                        }
                        break;
                    case 1818754883:
                        if (lastPathSegment.equals("f_relight_ambient")) {
                            getRelightViewModel().setManualTab(2);
                            z4 = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Manual start: the panels sit at offset 0, the slider's start is 0, and the manual child
        // panel is shown.
        if (z4) {
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding5 = this.viewBinding;
            if (fragmentNewStudioRelightBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            fragmentNewStudioRelightBinding5.autoManual.setDefaultManualMode(true);
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding6 = this.viewBinding;
            if (fragmentNewStudioRelightBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            ContrastComponent contrastComponent2 = fragmentNewStudioRelightBinding6.contrast;
            Intrinsics.checkNotNullExpressionValue(contrastComponent2, "mViewBinding.contrast");
            contrastComponent2.setTranslationY(ViewUtils.dpToPx(0));
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding7 = this.viewBinding;
            if (fragmentNewStudioRelightBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            PreviewComponent previewComponent2 = fragmentNewStudioRelightBinding7.preview;
            Intrinsics.checkNotNullExpressionValue(previewComponent2, "mViewBinding.preview");
            previewComponent2.setTranslationY(ViewUtils.dpToPx(0));
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding8 = this.viewBinding;
            if (fragmentNewStudioRelightBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            AutoManualComponent autoManualComponent2 = fragmentNewStudioRelightBinding8.autoManual;
            Intrinsics.checkNotNullExpressionValue(autoManualComponent2, "mViewBinding.autoManual");
            autoManualComponent2.setTranslationY(ViewUtils.dpToPx(0));
            this.panelSlider.setStart(0.0F);
            XFunctionFragmentHelper.showFunction$default(getFunctionHelper(), new FunctionConfig("RelightManual", RelightManualFragment.class), null, 2, null);
        } else {
            // Auto start: the panels sit panelOffset lower, the slider starts from there, and the
            // auto child panel is shown.
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding9 = this.viewBinding;
            if (fragmentNewStudioRelightBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            ContrastComponent contrastComponent3 = fragmentNewStudioRelightBinding9.contrast;
            Intrinsics.checkNotNullExpressionValue(contrastComponent3, "mViewBinding.contrast");
            float f = panelOffset;
            contrastComponent3.setTranslationY(f);
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding10 = this.viewBinding;
            if (fragmentNewStudioRelightBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            PreviewComponent previewComponent3 = fragmentNewStudioRelightBinding10.preview;
            Intrinsics.checkNotNullExpressionValue(previewComponent3, "mViewBinding.preview");
            previewComponent3.setTranslationY(f);
            FragmentNewStudioRelightBinding fragmentNewStudioRelightBinding11 = this.viewBinding;
            if (fragmentNewStudioRelightBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            AutoManualComponent autoManualComponent3 = fragmentNewStudioRelightBinding11.autoManual;
            Intrinsics.checkNotNullExpressionValue(autoManualComponent3, "mViewBinding.autoManual");
            autoManualComponent3.setTranslationY(f);
            this.panelSlider.setStart(f);
            XFunctionFragmentHelper.showFunction$default(getFunctionHelper(), new FunctionConfig("RelightAuto", RelightAutoFragment.class), null, 2, null);
        }
        // The base class runs only after the panels and the child panel have been chosen.
        super.onViewCreated(view, bundle);
        ((LiveData) getRelightViewModel().getAmbientSideEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            // true binds the left orb and false binds the right one. Each side pulses once, while
            // its need-pulse flag is set, and the flag is then cleared.
            public final void handleSide(Boolean bool) {
                ANRTrace.begin(20230);
                if (bool != null) {
                    if (bool) {
                        NewRelightFragment.getRelightLayerOf(NewRelightFragment.this)
                                .bindLightSource(NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().getSecondaryLight().component1());
                        if (NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).needLeftPulse()) {
                            NewRelightFragment.getRelightLayerOf(NewRelightFragment.this).setPulseEnabled(true);
                            NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).setNeedLeftPulse(false);
                        }
                    } else {
                        NewRelightFragment.getRelightLayerOf(NewRelightFragment.this)
                                .bindLightSource(NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).getLightManager().getSecondaryLight().component2());
                        if (NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).needRightPulse()) {
                            NewRelightFragment.getRelightLayerOf(NewRelightFragment.this).setPulseEnabled(true);
                            NewRelightFragment.getRelightViewModelOf(NewRelightFragment.this).setNeedRightPulse(false);
                        }
                    }
                }
                ANRTrace.end(20230);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(20229);
                handleSide(bool);
                ANRTrace.end(20229);
            }
        });
        ANRTrace.end(29257);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.begin(29298);
        HashMap hashMap = this.viewCache;
        // Does nothing when the cache was never created.
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.end(29298);
    }

    @Override
    public View findViewCached(int i) {
        ANRTrace.begin(29297);
        // Looks up each view once and caches it. Without a fragment view it returns null and
        // caches nothing. An id with no view caches null, so that id is searched again on the next
        // call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.end(29297);
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        ANRTrace.end(29297);
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void checkFunctionEnabled() {
            ANRTrace.begin(36199);
            // Runs RelightModuleRunnable on the task executor under the name
            // checkEnableRelightFunction.
            TaskExecutor.execute("checkEnableRelightFunction", RelightModuleRunnable.INSTANCE);
            ANRTrace.end(36199);
        }

        public final float getPanelOffset() {
            ANRTrace.begin(36200);
            // Returns the same value as panelOffset, read through the traced static accessor.
            float offset = NewRelightFragment.readPanelOffset();
            ANRTrace.end(36200);
            return offset;
        }

        /** The manual panel stands higher than the auto one by the distance the panels slide. */
        public final float getManualExtraHeight() {
            return NewRelightFragment.readPanelOffset();
        }

        /** Run at app start: picks the relight screen the device's GPU can run. */
        public final void prepare() {
            checkFunctionEnabled();
        }
    }
}
