/*
 * Runs a photo cutout screen in which a mask layer takes brush strokes in the modes offered by the
 * tool list (AI add, add, eraser), and an optional face label layer lets the user pick a face
 * whose AI mask is then applied. Masks come from a local segment run or from an online request
 * through the human mask view model. The bitmap and error LiveData for that request are observed
 * from onViewCreated; each result is matched to the stored face oval on a background task and
 * applied on the main thread. Layers and view models are lazy values built in the constructor;
 * onCreateView forces the mask and contrast layers before onGlReady loads the frame. Confirming
 * logs analytics and, in the studio activity with no mask, exits at once; otherwise it runs the
 * confirm task, first checking pro status for non-subscribers.
 */
package com.elrovio.studio.function;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.databinding.FragmentImageSegmentBinding;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintSelectComponent;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effect.DefaultEffect;
import com.elrovio.studio.function.defocus.DeFocusPaintViewHolder;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.ContrastLayer;
import com.elrovio.studio.layer.DeFocusLayer;
import com.elrovio.studio.layer.FaceLabelLayer;
import com.elrovio.studio.layer.FaceOval;
import com.elrovio.studio.sticker.MaskStickerMaker;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.TableLayoutManager;
import com.elrovio.widget.dialog.AiLoadingDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.res.provider.ResSTRING;

import app.settings.SubscribeManager;
import app.toast.ToastUtils;
import app.core.context.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SegmentFragment
        extends BaseSubFragment {
    /**
     * Shared by every instance through the Companion accessors; onClickConfirm sends it as the
     * "source" analytics parameter.
     */
    @NonNull
    private static String source;
    public static final SegmentFragment.Companion Companion;
    /**
     * Each Lazy below is created in the constructor and builds its value on the first getValue
     * call, so every getter after the first returns the same object.
     */
    private final Lazy maskLayer;
    private final Lazy contrastLayer;
    private final Lazy paintModeAdapter;
    private final Lazy aiSegmentViewModel;
    private final Lazy customStickerViewModel;
    
    
    private HumanMaskViewModel getAiSegmentViewModel() {
        return (HumanMaskViewModel) aiSegmentViewModel.getValue();
    }
    
    
    private ContrastLayer getContrastLayer() {
        return (ContrastLayer) contrastLayer.getValue();
    }
    
    
    /**
     * Forcing this value also binds the maker to this fragment, as set up in the constructor.
     */
    private MaskStickerMaker getCustomStickerViewModel() {
        return (MaskStickerMaker) customStickerViewModel.getValue();
    }
    
    
    private DeFocusLayer getMaskLayer() {
        return (DeFocusLayer) maskLayer.getValue();
    }
    
    
    private MultiTypeAdapter getPaintModeAdapter() {
        return (MultiTypeAdapter) paintModeAdapter.getValue();
    }
    
    
    /**
     * Returned by getEffectResult and replaced through restoreEffect; its purchase status is
     * logged on confirm.
     */
    private DefaultEffect mSegmentState = new DefaultEffect();
    /**
     * Backs getTopOffset and setTopOffset, starting from the studio's default top offset.
     */
    private float mViewScale = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();
    /**
     * Each mode has its own PenMode instance, so applyPaintMode gives the paint select view a
     * separate config per mode. All three start from the same values scaled to the shorter screen
     * side: with a 1080-pixel side that is 21.6 and 86.4.
     */
    private final PaintSelectComponent.PenMode mAddConfig = new PaintSelectComponent.PenMode(
            DeviceUtils.getMinScreenSide() * 0.02F,
            DeviceUtils.getMinScreenSide() * 0.08F,
            50
    );
    private final PaintSelectComponent.PenMode mAiAddConfig = new PaintSelectComponent.PenMode(
            DeviceUtils.getMinScreenSide() * 0.02F,
            DeviceUtils.getMinScreenSide() * 0.08F,
            50
    );
    private final PaintSelectComponent.PenMode mEraserConfig = new PaintSelectComponent.PenMode(
            DeviceUtils.getMinScreenSide() * 0.02F,
            DeviceUtils.getMinScreenSide() * 0.08F,
            50
    );
    /**
     * Null until createFaceLabel runs in onPostEnter, and only when face labels are enabled, so
     * every use checks for null.
     */
    private FaceLabelLayer faceLabelLayer;
    private FragmentImageSegmentBinding viewBinding;
    /**
     * Translation applied first when the cancel-exit matrix is built; the confirm task and other
     * helpers reach it through an accessor.
     */
    private final Rect mOffsetRect = new Rect();
    /**
     * Set to the bitmap size in onGlReady and fitted into the canvas when the screen is left
     * without confirming.
     */
    private final Rect mImageRect = new Rect();
    /**
     * faceOval
     * 用于在 AI 分割结果中查找对应蒙版的人脸
     */
    private FaceOval faceOval;
    /**
     * Non-null only while an online segment request shows its dialog; cleared when results or an
     * error arrive.
     */
    @Nullable
    private AiLoadingDialog loadingDialog;
    
    
    /**
     * Re-enables gestures and resets the brush size to 1.0 before switching. Only the eraser shows
     * the thumb indicator, and any mode other than Eraser and AiAdd gets the Add config.
     */
    private void applyPaintMode(final DeFocusLayer.PaintMode mode) {
        getMaskLayer().setGestureEnabled(true);
        getMaskLayer().setBrushSize(1.0F);
        if (mode == DeFocusLayer.PaintMode.Eraser) {
            viewBinding.paintSelectView.setPenMode(mEraserConfig);
            viewBinding.paintSelectView.setThumbIndicatorEnabled(true);
        } else if (mode == DeFocusLayer.PaintMode.AiAdd) {
            viewBinding.paintSelectView.setPenMode(mAiAddConfig);
            viewBinding.paintSelectView.setThumbIndicatorEnabled(false);
        } else {
            viewBinding.paintSelectView.setPenMode(mAddConfig);
            viewBinding.paintSelectView.setThumbIndicatorEnabled(false);
        }
        // The layer and the tool list are updated last so both show the same mode, whether the
        // call came from a tap in the list or from code.
        getMaskLayer().setPaintMode(mode);
        getPaintModeAdapter().selectByData(mode);
    }
    
    
    /**
     * Observes the mask layer's comparing state: while comparing, face labels are disabled and the
     * undo/redo and contrast controls slide down 51 dp; when comparing ends, both are restored.
     */
    private void applyToolbarMargins(boolean comparing) {
        // 第三个参数使用默认值
        if (comparing) {
            if (faceLabelLayer != null) {
                faceLabelLayer.setLayerEnabled(false);
            }
            ViewUtils.animateTranslationY(viewBinding.undoRedo, DeviceUtils.dpToPx(51.0F));
            ViewUtils.animateTranslationY(viewBinding.contrast, DeviceUtils.dpToPx(51.0F));
        } else {
            if (faceLabelLayer != null) {
                faceLabelLayer.setLayerEnabled(true);
            }
            ViewUtils.animateTranslationY(viewBinding.undoRedo, 0.0F);
            ViewUtils.animateTranslationY(viewBinding.contrast, 0.0F);
        }
    }
    
    
    @Override
    public void onClickConfirm() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("是否购买", BaseEffect.statusText.describe(getSegmentState(), true));
        map.put("source", source);
        AnalyticsAgent2.logEventInternal("cutout_yes", map);
        SpmCache.INSTANCE.put("source_click_position", "打勾确认");
        // Only the studio activity takes the early exit when there is no mask; any other owner
        // runs the confirm task even without one.
        if (getOwnerActivity() instanceof ImageStudioActivity
                && !getMaskLayer().hasMask()) {
            // 参数使用默认值
            exit(false);
            return;
        }
        // One task object serves both paths. For non-subscribers in the studio activity it goes to
        // SegmentConfirmCallback, which receives the pro check result instead of running the task
        // directly.
        Runnable task = new SegmentConfirmTask(this);
        if (getOwnerActivity() instanceof ImageStudioActivity && !SubscribeManager.isSubscribed()) {
            getSubProViewModel().checkProWithResult(getOwnerActivity(), getSubModuleEnum(), getSegmentState(), new SegmentConfirmCallback(task));
        } else {
            task.run();
        }
    }
    
    
    @Override
    public void onGlReady() {
        super.onGlReady();
        // The image rect must be set here because prepareExitStartMatrix reads it when the user
        // leaves without confirming.
        mImageRect.set(0, 0, getStudioViewModel().getImageHolder().getBitmapWidth(), getStudioViewModel().getImageHolder().getBitmapHeight());
        getMaskLayer().loadFrame(getStudioViewModel().getImageHolder(), getStudioViewModel().getDetectData().getFaceDataBox(), false);
    }
    
    
    @Override
    public void onPostEnter() {
        // Creates and attaches the face label when enabled, shows the matching tip, starts in
        // AiAdd mode, and wires the contrast-press and comparing observers.
        super.onPostEnter();
        if (isFaceLabelEnabled()) {
            createFaceLabel();
            getMaskLayer().attachFaceLayer(this.faceLabelLayer);
            // 第二个参数使用默认值
            addSubLayer(faceLabelLayer, -1);
        }
        
        if (!isFaceLabelEnabled()) {
            ToastUtils.showShortRes(ResSTRING.t_add_mask_tips);
        } else if (isFaceLabelEnabled()) {
            // The pulse animation starts together with the tip, and fadeOutViews cancels it.
            MainThread2.runOnMainSafely(getContext(), () -> {
                ToastUtils.showShortRes(ResSTRING.t_click_label_cutout_tips);
                FaceLabelLayer label = faceLabelLayer;
                if (label != null) {
                    FloatAnimator animator = label.getPulseAnimator();
                    if (animator != null) {
                        animator.start();
                    }
                }
            });
        }
        // The screen always opens in AiAdd mode, whatever mode local segmentation picks later.
        applyPaintMode(DeFocusLayer.PaintMode.AiAdd);
        // Scoped to this fragment, so the contrast view model lives as long as this screen.
        ContrastComponent.ContrastViewModel contrastViewModel = new ViewModelProvider(this).get(ContrastComponent.ContrastViewModel.class);
        // While pressed, the label view is shown and the contrast layer gets the source bitmap and
        // current mask; on release the label is hidden and the contrast layer is redrawn.
        contrastViewModel.getPressedState().observe(this, presented -> {
            if (presented) {
                BaseLayer label = faceLabelLayer;
                if (label != null) {
                    View view = label.getLayerView();
                    if (view != null) {
                        ViewUtils.visible(view);
                    }
                }
                getContrastLayer().setImages(getStudioViewModel().getImageHolder().getBitmap(), getMaskLayer().getMaskBitmap());
            } else {
                BaseLayer label = faceLabelLayer;
                if (label != null) {
                    View view = label.getLayerView();
                    if (view != null) {
                        ViewUtils.gone(view);
                    }
                }
                getContrastLayer().invalidateView();
            }
        });
        getMaskLayer().getComparingLiveData().observe(this, this::applyToolbarMargins);
        viewBinding.magnifyView.setMagnifyBitmap(getStudioViewModel().getImageHolder().getBitmap());
    }
    
    
    /**
     * The dialog is dismissed first because both the bitmap observer and the cached path of
     * startOnlineSegment end here. With a null oval nothing is applied, but the dialog is still
     * closed.
     */
    public final void applyAiSegments(@NonNull final List<Bitmap> aiSegments, @Nullable final FaceOval oval, boolean resetLocation) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (oval == null) {
            return;
        }
        // Searching the masks for the one under the oval's centre runs off the main thread. A null
        // match leaves the current mask unchanged.
        TaskExecutor.execute("find cutout mask", () -> {
            final Bitmap pick = getAiSegmentViewModel().findMaskAt(aiSegments, oval.getCenterPoint());
            if (pick == null) return;
            // Applying the mask touches the layer, so it is posted back to the main thread.
            MainThread2.runOnMainThread(() -> {
                final DeFocusLayer layer = getMaskLayer();
                layer.applyMask(pick, oval, resetLocation);
            });
        });
    }
    
    
    /**
     * Disables the mask layer and stops the label pulse that onPostEnter started.
     */
    @Override
    public void fadeOutViews() {
        super.fadeOutViews();
        getMaskLayer().setLayerEnabled(false);
        if (faceLabelLayer != null) {
            FloatAnimator animator = faceLabelLayer.getPulseAnimator();
            if (animator != null) {
                animator.cancel();
            }
        }
    }
    
    
    public final void createFaceLabel() {
        // Replaces any earlier label; the new one is not attached until onPostEnter adds it.
        this.faceLabelLayer = new SegmentFaceLabelLayer(this, mActivity);
    }
    
    
    @NonNull
    public DefaultEffect getSegmentState() {
        return mSegmentState;
    }
    
    
    /**
     * On confirm the given box passes through unchanged. Otherwise the start matrix is rebuilt:
     * translate by the offset rect, fit the image rect into the canvas container, then apply the
     * container's total matrix. For an offset of (10, 20), image point (0, 0) becomes (10, 20)
     * before fitting.
     */
    @Override
    public void prepareExitStartMatrix(boolean confirm, @Nullable MatrixBox startBox) {
        if (confirm) {
            super.prepareExitStartMatrix(confirm, startBox);
        } else {
            final Matrix initialMatrix = new Matrix();
            initialMatrix.postTranslate(mOffsetRect.left, mOffsetRect.top);
            initialMatrix.postConcat(GeometryUtils.createFitMatrix(getStudioBinding().canvasContainer.getWidth(), getStudioBinding().canvasContainer.getHeight(), mImageRect.width(), mImageRect.height()));
            initialMatrix.postConcat(getStudioBinding().canvasContainer.getTotalMatrix().getMatrix());
            super.prepareExitStartMatrix(confirm, new MatrixBox(initialMatrix));
        }
    }
    
    
    @Nullable
    public final AiLoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }
    
    
    public final boolean isFaceLabelEnabled() {
        // True only when a face was detected and privacy is not restricted; onPostEnter chooses
        // both the label and the tip from this.
        return getStudioViewModel().hasFace() && !PrivacyUtil.isRestricted(AppContext.getApplication());
    }
    
    
    public void setSegmentState(@NonNull DefaultEffect value) {
        mSegmentState = value;
    }
    
    
    public final void setLoadingDialog(@Nullable AiLoadingDialog dialog) {
        loadingDialog = dialog;
    }
    
    
    @Override
    public BaseEffect getEffectResult() {
        return getSegmentState();
    }
    
    
    /**
     * Starts the mask layer's segment inside the block given to runWhenModelReady, then switches
     * to the main thread for UI work. The mode becomes Eraser when any face was detected and Add
     * otherwise.
     */
    public final void startLocalSegment() {
        runWhenModelReady(() -> {
            getMaskLayer().startSegment(getStudioViewModel().getImageHolder(), getStudioViewModel().getDetectData().getFaceDataBox(), false, null);
            final boolean hasEdits = getStudioViewModel().getDetectData().getFaceDataBox().getFaceCount() > 0;
            MainThread2.runOnMainThread(() -> {
                applyPaintMode(hasEdits ? DeFocusLayer.PaintMode.Eraser : DeFocusLayer.PaintMode.Add);
                getMaskLayer().setBusy(true);
                // The layer stays busy for 800 ms before gestures are re-enabled; subscribers then
                // get formula tip state 0 and others get 3.
                MainThread2.postToMainDelayed(() -> {
                    getMaskLayer().setBusy(false);
                    getMaskLayer().setGestureEnabled(true);
                    if (SubscribeManager.isSubscribed()) {
                        getStudioViewModel().getFormulaTipState().setValue(0);
                    } else {
                        getStudioViewModel().getFormulaTipState().setValue(3);
                    }
                }, 800L);
            });
            return Unit.INSTANCE;
        });
    }
    
    
    /**
     * With no cached result it needs a network connection: offline, it shows an error dialog;
     * online, it shows a cancellable loading dialog and requests segmentation. The error dialog's
     * retry button calls this method again.
     */
    public final void startOnlineSegment() {
        if (getAiSegmentViewModel().isResultEmpty()) {
            if (!NetworkUtils.isNetworkConnected(AppContext.getApplication())) {
                CommonDialog.showNetworkErrorDialog(getOwnerActivity());
            } else {
                AiLoadingDialog dialog = new AiLoadingDialog();
                dialog.setOnClickAction(() -> {
                    getAiSegmentViewModel().cancelSegment();
                    AiLoadingDialog d = getLoadingDialog();
                    if (d != null) {
                        d.dismiss();
                    }
                    return Unit.INSTANCE;
                });
                loadingDialog = dialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The casts truncate the mask size, so a width of 1023.7 is requested as 1023.
                getAiSegmentViewModel().segment(getStudioViewModel().getImageHolder().getBitmap(), (int) getMaskLayer().getMaskWidth(), (int) getMaskLayer().getMaskHeight());
            }
        } else {
            // Cached bitmaps are reapplied with resetLocation false, while fresh results from the
            // observer pass true.
            List<Bitmap> bitmaps = getAiSegmentViewModel().getBitmapsLiveData().getValue();
            if (bitmaps != null) {
                applyAiSegments(bitmaps, faceOval, false);
            }
        }
    }
    
    
    @Override
    public void restoreEffect(BaseEffect segmentState) {
        // Any effect other than a DefaultEffect fails here with a ClassCastException.
        setSegmentState((DefaultEffect) segmentState);
    }
    
    
    @Override
    public float getTopOffset() {
        return this.mViewScale;
    }
    
    
    @Override
    public void setTopOffset(float offset) {
        this.mViewScale = offset;
    }
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating also forces creation of the mask and contrast layers, which are added in that
        // order so the contrast layer is added after the mask layer.
        viewBinding = FragmentImageSegmentBinding.inflate(inflater);
        viewBinding.setFragment(this);
        // 第二个参数使用默认值
        addSubLayer(getMaskLayer(), -1);
        addSubLayer(getContrastLayer(), -1);
        return viewBinding.getRoot();
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing keeps the cache from returning views of a destroyed hierarchy.
        clearViewCache();
    }
    
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addAnimatedView(viewBinding.contrast);
        addAnimatedView(viewBinding.undoRedo);
        viewBinding.contrast.initViews();
        viewBinding.toolList.setLayoutManager(new TableLayoutManager());
        // Taps on a paint mode go through applyPaintMode, and returning true marks them as
        // handled.
        getPaintModeAdapter().registerInterceptor(DeFocusLayer.PaintMode.class, (position, entity) -> {
            applyPaintMode(entity);
            return true;
        });
        getPaintModeAdapter().addItemsWithType(CollectionsKt.mutableListOf(new DeFocusLayer.PaintMode[]{DeFocusLayer.PaintMode.AiAdd, DeFocusLayer.PaintMode.Add, DeFocusLayer.PaintMode.Eraser}), DeFocusPaintViewHolder.class, true);
        viewBinding.toolList.setAdapter(getPaintModeAdapter());
        // Observers use the view lifecycle, so they stop when the view is destroyed. Error code 1
        // shows the processing-failed text, while any other code, including null, shows the
        // network-needed text.
        getAiSegmentViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), errorCode -> {
            AiLoadingDialog dialog = getLoadingDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            setLoadingDialog(null);
            CommonDialog.showTwoButtonDialog(getString(errorCode != null && (errorCode == 1) ? ResSTRING.ai_editor_process_fail : ResSTRING.ai_editor_need_network),
                    getString(ResSTRING.ai_editor_retry),
                    (confirmDialog) -> {
                        ((CommonDialog) confirmDialog).dismiss();
                        startOnlineSegment();
                    },
                    getString(ResSTRING.ai_editor_cancel),
                    (cancelDialog) -> ((CommonDialog) cancelDialog).dismiss(),
                    null);
        });
        getAiSegmentViewModel().getBitmapsLiveData().observe(getViewLifecycleOwner(), segments -> {
            if (segments != null) {
                // Fresh results reset the mask location, unlike cached ones reapplied by
                // startOnlineSegment.
                applyAiSegments(segments, faceOval, true);
            }
        });
    }
    
    
    /**
     * viewCache
     * 用于缓存findViewById获取的View
     */
    private HashMap viewCache;
    
    
    @Override
    public void clearViewCache() {
        // Nothing is cleared if findViewCached has never run.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    
    
    /**
     * Keyed by the boxed id. With no root view it returns null without caching; a null lookup
     * result is stored but looks like a miss, so the next call searches again.
     */
    @Override
    public View findViewCached(int id) {
        
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        Object cached = this.viewCache.get(id);
        View result;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            
            result = root.findViewById(id);
            this.viewCache.put(id, result);
        } else {
            result = (View) cached;
        }
        
        return result;
    }
    
    
    /**
     * Static access point for the shared source value; the static block creates its single
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
        
        
        /**
         * The marker is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        
        @NonNull
        public final String getSource() {
            return SegmentFragment.source;
        }
        
        
        public final void setSource(@NonNull String value) {
            source = value;
        }
    }
    
    
    static {
        Companion = new SegmentFragment.Companion((DefaultConstructorMarker) null);
        source = "";
    }
    
    
    public SegmentFragment() {
        // Lambdas read mActivity when they first run, not when the fragment is constructed.
        this.paintModeAdapter = LazyKt.lazy(() -> {
            return new MultiTypeAdapter(this.mActivity);
        });
        this.aiSegmentViewModel = LazyKt.lazy(() -> {
            return this.getViewModel(HumanMaskViewModel.class);
        });
        this.customStickerViewModel = LazyKt.lazy(() -> {
            MaskStickerMaker maker = this.getViewModel(MaskStickerMaker.class);
            maker.bindFragment(this);
            return maker;
        });
        // The mask layer comes from SegmentMaskLayerFactory, which is given this fragment.
        this.maskLayer = LazyKt.lazy(new SegmentMaskLayerFactory(this));
        this.contrastLayer = LazyKt.lazy(() -> {
            return new ContrastLayer(this.mActivity);
        });
    }

    // Read and set by the confirm task, the mask layer's factory and the face label layer.

    static MaskStickerMaker access$getCustomStickerViewModel$p(SegmentFragment fragment) {
        return fragment.getCustomStickerViewModel();
    }

    static DeFocusLayer access$getMaskLayer$p(SegmentFragment fragment) {
        return fragment.getMaskLayer();
    }

    static Rect access$getOffsetRect$p(SegmentFragment fragment) {
        // Returns the field itself, not a copy, so writes by the caller change what
        // prepareExitStartMatrix reads.
        return fragment.mOffsetRect;
    }

    static FaceLabelLayer access$getFaceLabelLayer$p(SegmentFragment fragment) {
        return fragment.faceLabelLayer;
    }

    static Activity access$getMActivity$p(SegmentFragment fragment) {
        return fragment.mActivity;
    }

    /** The face the user tapped: the AI masks are matched against it. */
    static void setFaceOvalOf(SegmentFragment fragment, FaceOval faceOval) {
        // The bitmap observer and startOnlineSegment read this field, so a result is applied only
        // if an oval was set before it arrives.
        fragment.faceOval = faceOval;
    }
}
