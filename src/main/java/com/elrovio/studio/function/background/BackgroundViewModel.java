/*
 * Backs the studio's background panel: it keeps one background layer in the shared layer manager
 * in step with the user's choice of solid color, texture and aspect ratio, and publishes that
 * state through LiveData for the UI. Each select method compares the choice with the background
 * layer's current value and returns early on a match. Otherwise it creates the layer through
 * createBackgroundLayer when none exists, or edits the existing layer in place, then refreshes the
 * display and pushes a history step, either directly or through a render-thread action.
 * applyCropToLayer resizes the background and moves every focus layer by one shared matrix delta.
 * After initOwners, layer-manager changes flow back into the type, texture, ratio and picker
 * events, and updateForRatio rebuilds the crop list from the image's width-to-height ratio.
 */
package com.elrovio.studio.function.background;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.studio.ImageStudioViewModel;
import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.StudioViewModel;
import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.studio.bean.LayerManager;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.core.processor.MteBaseEffectUtil;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Studio 背景功能 ViewModel。
 * 负责：监听图层变化、持有颜色/渐变/纹理数据源、处理背景相关操作（创建背景层、切换类型、选择纹理、裁剪联动等）、
 * 选色状态管理。
 *
 * 裁剪比例数据源（cropEnums/cropPair）也在此维护，根据图片宽高比动态调整。
 */
public final class BackgroundViewModel extends StudioViewModel {

    /**
     * Hex strings in the order they are posted to getColorsDataEvent. The constructor parses each
     * one with Color.parseColor, so every entry must be a #RRGGBB form that method accepts.
     */
    @NonNull
    private static final ArrayList<String> PRESET_COLORS;
    public static final Companion Companion;

    static {
        ANRTrace.begin(19930);
        Companion = new Companion(null);
        PRESET_COLORS = CollectionsKt.arrayListOf(new String[]{"#000000", "#CCCCCC", "#FFFFFF", "#F37D67", "#FFC96B",
                "#FCEE77", "#7CD196", "#BFE2E8", "#8BA6D6", "#B7B2D1", "#FFD2D2", "#FAE1F0", "#EC65A2", "#F19E9B",
                "#ED706B", "#B73238", "#F5CE47", "#F19E38", "#EC6F49", "#C5C4FA", "#807FD4", "#624EC6", "#99C0F4",
                "#5D9BEC", "#3D83CE", "#88DFEE", "#5EC5DA", "#4BA1B3", "#ACD3C6", "#53B09D", "#3F8E7E", "#C5CE5E",
                "#8D9E3B", "#59783C", "#B1A6A2", "#84776E", "#675A50", "#EBD3CE", "#C77D74", "#9C545A", "#E9C39B",
                "#D39A7A", "#B27F5B", "#C9B8C7", "#A593A7", "#77546A", "#6C1817", "#424C3D", "#1B384E", "#360462",
                "#FEF5B7", "#FAEFF9", "#E6E2FD", "#BEDBF3", "#C8F6FE", "#D9F0E9", "#E9EACB", "#02F39D", "#FDEC00",
                "#7768FF", "#FF693C", "#FF5C99", "#D52F43"});
        ANRTrace.end(19930);
    }

    /**
     * Resolved on first use through obtainViewModel. Almost every method goes through
     * getStudioViewModel, so whichever of them runs first performs the lookup.
     */
    private final Lazy studioViewModel = LazyKt.lazy(new StudioViewModelProvider(this));
    private HashMap<String, Integer> colorIndexMap = new HashMap<>();
    /**
     * Each event LiveData is created by its factory only when its getter first runs.
     */
    private final Lazy aspectRatioEvent = LazyKt.lazy(ApplyAspectRatioEventFactory.INSTANCE);
    private final Lazy typeEvent = LazyKt.lazy(ApplyTypeEventFactory.INSTANCE);
    private final Lazy textureEvent = LazyKt.lazy(ApplyTextureEventFactory.INSTANCE);
    private final Lazy colorsDataEvent = LazyKt.lazy(ColorsDataEventFactory.INSTANCE);
    private final Lazy gradientDataEvent = LazyKt.lazy(GradientDataEventFactory.INSTANCE);
    private final Lazy texturesDataEvent = LazyKt.lazy(TexturesDataEventFactory.INSTANCE);
    private final Lazy pickColorChangeEvent = LazyKt.lazy(PickColorChangeEventFactory.INSTANCE);
    private final Lazy pickConfirmColorEvent = LazyKt.lazy(PickConfirmColorEventFactory.INSTANCE);
    private final Lazy defaultPickColorEvent = LazyKt.lazy(DefaultPickColorEventFactory.INSTANCE);
    private final Lazy pickColorStateEvent = LazyKt.lazy(PickColorStateEventFactory.INSTANCE);
    /**
     * Receives cropEnums from updateForRatio and holds no value until that runs.
     */
    private final MutableLiveData<List<CropEnum>> cropEnumsData = new MutableLiveData<>();
    /**
     * Fallback background type. It is used when a layer is created without an explicit type, and
     * by applyLayerInfo when the layer has none. setDefaultColorFromBitmap sets it only while it
     * is null; setCurrentType sets it freely.
     */
    private BackgroundType currentType;
    /**
     * Holds EQUAL_PADDING alone until updateCropList swaps in a nine-entry list.
     */
    private ArrayList<CropEnum> cropEnums = CollectionsKt.arrayListOf(new CropEnum[]{CropEnum.EQUAL_PADDING});
    /**
     * Two positions in cropEnums chosen by updateCropList; the constructor sets it to (0, 0) until
     * then.
     */
    private Pair<Integer, Integer> cropPair;

    public BackgroundViewModel(@NonNull Application application) {
        super(application);
        // 后台把预设颜色解析为纯色背景类型
        TaskExecutor.execute("parseBackgroundJsonData", () -> {
            ANRTrace.begin(41332);
            ArrayList<BackgroundType> colors = new ArrayList<>();
            // Iterates in preset order, so the posted list lines up index for index with
            // getColorList.
            for (String color : Companion.getColorList()) {
                colors.add(BackgroundShaderHelper.Companion.createSolid$default(BackgroundShaderHelper.Companion,
                        Color.parseColor(color), false, 2, null));
            }
            // postValue is used because this runs on the executor thread. Observers receive the
            // whole list at once and may see no value until it lands.
            this.getColorsDataEvent().postValue(colors);
            ANRTrace.end(41332);
        });
        this.cropPair = new Pair<>(0, 0);
    }

    /**
     * LayerManager 变化回调。
     * 将背景层的纹理、裁剪比例和背景类型同步到 LiveData，并重置选色状态。
     */
    private final class BackgroundViewModelLayerChangeObserver implements Observer<LayerManager> {
        public BackgroundViewModelLayerChangeObserver() {
        }

        @Override
        public void onChanged(LayerManager layerManager) {
            ANRTrace.begin(7514);
            handleLayerChange(layerManager);
            ANRTrace.end(7514);
        }

        /**
         * Looks up the background layer separately for each event. With no background layer, type,
         * texture and ratio all become null and the confirmed picker color is cleared.
         */
        private final void handleLayerChange(LayerManager layerManager) {
            ANRTrace.begin(7515);
            MutableLiveData<BackgroundTexture> textureEvent = BackgroundViewModel.this.getTextureEvent();
            BgLayerInfo textureLayer = layerManager.findBackgroundLayer();
            // setValue delivers synchronously and needs the main thread, which holds here because
            // LiveData calls observers on it.
            textureEvent.setValue(textureLayer != null ? textureLayer.getBackgroundTexture() : null);

            MutableLiveData<CropEnum> cropEnumMutableLiveData = BackgroundViewModel.this.getAspectRatioEvent();
            BgLayerInfo cropLayer = layerManager.findBackgroundLayer();
            cropEnumMutableLiveData.setValue(cropLayer != null ? cropLayer.getCropEnum() : null);

            BgLayerInfo bgLayerInfo = layerManager.findBackgroundLayer();
            BackgroundType type = bgLayerInfo != null ? bgLayerInfo.getBackgroundType() : null;
            BackgroundViewModel.this.getTypeEvent().setValue(type);

            // Only a type made by the picker counts as a confirmed picked color. Any other type,
            // or none, resets the confirmed color to null.
            if (type != null && type.isFromPicker()) {
                BackgroundViewModel.this.getPickConfirmColorEvent().setValue(type);
            } else {
                BackgroundViewModel.this.getPickConfirmColorEvent().setValue(null);
            }

            // Every layer change switches picking mode off, even when the background itself did
            // not change.
            BackgroundViewModel.this.getPickColorStateEvent().setValue(Boolean.FALSE);

            ANRTrace.end(7515);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final ArrayList<String> getColorList() {
            ANRTrace.begin(9542);
            // Returns the shared static list itself, so a caller that changes it changes the
            // presets for the whole process.
            ArrayList<String> colors = BackgroundViewModel.PRESET_COLORS;
            ANRTrace.end(9542);
            return colors;
        }
    }

    /**
     * 选择裁剪比例。
     * 将比例写入 BgLayerInfo，同时调整背景层尺寸和所有图层矩阵。
     */
    private final void applyCropToLayer(CropEnum aspectRatio) {
        // Does nothing without a background layer. When one exists, aspectRatio must be non-null
        // because getAspectRatio is called on it.
        ANRTrace.begin(19925);
        BgLayerInfo bgLayerInfo = this.getStudioViewModel().getLayerManager().findBackgroundLayer();
        if (bgLayerInfo != null) {
            // 创建背景层时也调用，此处直接写入 BgLayerInfo
            bgLayerInfo.setCropEnum(aspectRatio);
            Float ratio = aspectRatio.getAspectRatio();
            FocusLayerInfo firstPictureLayer = this.getStudioViewModel().getLayerManager().findFirstPictureLayer();
            // The default-position test uses the background's size before setBackgroundSize below
            // changes it, so this check must stay ahead of the resize.
            if (firstPictureLayer != null && firstPictureLayer.isInDefaultPosition(bgLayerInfo.getWidth(), bgLayerInfo.getHeight())) {
                // 如果编辑未动
                Intrinsics.checkNotNullExpressionValue(ratio, "aspectRatio");
                bgLayerInfo.setBackgroundSize(ratio, this.getStudioViewModel().getLayerManager().getMaxWidth(), this.getStudioViewModel().getLayerManager().getMaxHeight());
                // The target box is the middle 80% of the resized background. For 1000 x 800 it
                // runs from (100, 80) to (900, 720), and the first picture is fitted inside it.
                Matrix targetMatrix = GeometryUtils.createFitMatrixInRect(new RectF(bgLayerInfo.getWidth() * 0.1F, bgLayerInfo.getHeight() * 0.1F, bgLayerInfo.getWidth() * 0.9F, bgLayerInfo.getHeight() * 0.9F), firstPictureLayer.getWidth(), firstPictureLayer.getHeight());
                Intrinsics.checkNotNullExpressionValue(targetMatrix, "targetMatrix");
                // The delta combines the target fit with the inverse of the first picture's
                // current draw matrix.
                MatrixBox deltaBox = new MatrixBox(targetMatrix);
                deltaBox.preConcat(firstPictureLayer.getDrawMatrixBox().calculateInvertMatrixBox());
                Iterable layerInfos = this.getStudioViewModel().getLayerManager().getLayerInfos();
                ArrayList focusLayers = new ArrayList();
                for (Object layerInfo : layerInfos) {
                    if (layerInfo instanceof FocusLayerInfo) {
                        focusLayers.add(layerInfo);
                    }
                }
                // The same delta is appended to every focus layer, so the other layers move
                // together with the first picture. Each layer is then told the new background
                // size.
                for (FocusLayerInfo focusLayer : (ArrayList<FocusLayerInfo>) focusLayers) {
                    focusLayer.getDrawMatrixBox().postConcat(deltaBox);
                    focusLayer.onUpdateMatrix(bgLayerInfo.getWidth(), bgLayerInfo.getHeight());
                }
            } else {
                // 直接调整背景矩形和canvas矩阵
                Intrinsics.checkNotNullExpressionValue(ratio, "aspectRatio");
                bgLayerInfo.setBackgroundSize(ratio, this.getStudioViewModel().getLayerManager().getMaxWidth(), this.getStudioViewModel().getLayerManager().getMaxHeight());
                // canvasBox is the canvas's current transform: its init matrix followed by the
                // panel adjust matrix.
                MatrixBox canvasBox = new MatrixBox();
                canvasBox.postConcat(this.getStudioViewModel().getCanvasContainer().getCanvasInitMatrix());
                canvasBox.postConcat(this.getStudioViewModel().getCanvasContainer().getPanelAdjustMatrix());
                // The container's view width and height feed the new fit, so it must already be
                // laid out. It is cast to FrameLayout, so it must be one.
                Matrix newCanvasInitMatrix = GeometryUtils.getFitInsideMatrix(((FrameLayout) this.getStudioViewModel().getCanvasContainer()).getWidth(), ((FrameLayout) this.getStudioViewModel().getCanvasContainer()).getHeight(), bgLayerInfo.getWidth(), bgLayerInfo.getHeight());
                MatrixBox fitBox = this.getStudioViewModel().getCanvasContainer().computeFitMatrix(0.0F, 0.0F, bgLayerInfo.getWidth(), bgLayerInfo.getHeight());
                // Delta order: the current canvas transform, then the inverse of the fit for the
                // new background size, then the inverse of the new canvas init matrix.
                MatrixBox deltaBox = new MatrixBox(canvasBox);
                deltaBox.postConcat(fitBox.calculateInvertMatrixBox());
                Intrinsics.checkNotNullExpressionValue(newCanvasInitMatrix, "newCanvasInitMatrix");
                deltaBox.postConcat((new MatrixBox(newCanvasInitMatrix)).calculateInvertMatrixBox());
                Iterable layerInfos = this.getStudioViewModel().getLayerManager().getLayerInfos();
                ArrayList focusLayers = new ArrayList();
                for (Object layerInfo : layerInfos) {
                    if (layerInfo instanceof FocusLayerInfo) {
                        focusLayers.add(layerInfo);
                    }
                }
                // As in the other branch, one delta goes to all focus layers, and each is then
                // told the new background size.
                for (FocusLayerInfo focusLayer : (ArrayList<FocusLayerInfo>) focusLayers) {
                    focusLayer.getDrawMatrixBox().postConcat(deltaBox);
                    focusLayer.onUpdateMatrix(bgLayerInfo.getWidth(), bgLayerInfo.getHeight());
                }
            }
        }

        ANRTrace.end(19925);
    }

    /**
     * 找到与图片宽高比最接近的固定比例并沿用其图标，
     * 再按图片宽高比重新计算 EQUAL_PADDING 的尺寸。
     */
    private final void syncCanvasToRatio(float aspectRatio) {
        ANRTrace.begin(19926);
        // bestDiff starts at Integer.MAX_VALUE, so the first entry with a certain ratio always
        // replaces the default. If no entry has a certain ratio, Free stays the choice and its
        // icon is copied.
        float bestDiff = Integer.MAX_VALUE;
        CropEnum bestRatio = CropEnum.Free;
        CropEnum[] cropValues = CropEnum.values();

        for (CropEnum cropValue : cropValues) {
            float diff = Math.abs(cropValue.getAspectRatio().floatValue() - aspectRatio);
            // The strict less-than keeps the earlier enum entry when two ratios are equally close.
            if (cropValue.isCertainAspectRatio() && diff < bestDiff) {
                bestRatio = cropValue;
                bestDiff = diff;
            }
        }

        // Padding is a quarter of the larger of ratio and 1. For 0.75 (3:4): padding 0.25, width
        // 1.0, height 1.25. For 2.0: padding 0.5, width 2.5, height 1.5.
        float padding = RangesKt.coerceAtLeast(aspectRatio, 1.0F) * 0.25F;
        // EQUAL_PADDING is an enum constant, so these setters change it for every holder in the
        // process, not only for this view model.
        CropEnum equalPadding = CropEnum.EQUAL_PADDING;
        equalPadding.setIconFontRes(bestRatio.getIconFontRes());
        equalPadding.setWidth(aspectRatio + padding);
        equalPadding.setHeight(padding + 1.0F);

        ANRTrace.end(19926);
    }

    /** 根据宽高比方向更新 cropEnums 列表和 cropPair */
    private final void updateCropList(boolean portrait) {
        ANRTrace.begin(19929);
        Integer cropPairPosition = 1;
        // In the portrait list, positions 1 to 5 are CROP_11 through CROP_916. In the landscape
        // list, positions 1 to 4 are CROP_11 through CROP_169. Each pair therefore spans 1:1 and
        // the ratios of that orientation.
        if (portrait) {
            this.cropEnums = CollectionsKt.arrayListOf(new CropEnum[]{CropEnum.EQUAL_PADDING, CropEnum.CROP_11, CropEnum.CROP_23, CropEnum.CROP_34, CropEnum.CROP_45, CropEnum.CROP_916, CropEnum.CROP_32, CropEnum.CROP_43, CropEnum.CROP_169});
            this.cropPair = new Pair<>(cropPairPosition, 5);
        } else {
            this.cropEnums = CollectionsKt.arrayListOf(new CropEnum[]{CropEnum.EQUAL_PADDING, CropEnum.CROP_11, CropEnum.CROP_32, CropEnum.CROP_43, CropEnum.CROP_169, CropEnum.CROP_23, CropEnum.CROP_34, CropEnum.CROP_45, CropEnum.CROP_916});
            this.cropPair = new Pair<>(cropPairPosition, 4);
        }

        ANRTrace.end(19929);
    }

    /**
     * Fills in each argument whose mask bit is set: bit 1 takes currentType, bit 2 a null texture,
     * bit 4 EQUAL_PADDING. selectAspectRatio passes 3 (type and texture), selectBackgroundType
     * passes 6 (texture and ratio), and selectTexture passes 5 (type and ratio).
     */
    public static void createBackgroundLayerDefaults$default(BackgroundViewModel viewModel, BackgroundType backgroundType, BackgroundTexture texture, CropEnum aspectRatio, int mask, Object marker) {
        ANRTrace.begin(19923);
        if ((mask & 1) != 0) {
            backgroundType = viewModel.currentType;
        }
        if ((mask & 2) != 0) {
            texture = null;
        }
        if ((mask & 4) != 0) {
            aspectRatio = CropEnum.EQUAL_PADDING;
        }
        viewModel.createBackgroundLayer(backgroundType, texture, aspectRatio);
        ANRTrace.end(19923);
    }

    @NonNull
    public final MutableLiveData<CropEnum> getAspectRatioEvent() {
        ANRTrace.begin(19903);
        MutableLiveData mutableLiveData = (MutableLiveData) this.aspectRatioEvent.getValue();
        ANRTrace.end(19903);
        return mutableLiveData;
    }

    /** 选择背景纹理 */
    @NonNull
    public final MutableLiveData<BackgroundTexture> getTextureEvent() {
        ANRTrace.begin(19905);
        MutableLiveData mutableLiveData = (MutableLiveData) this.textureEvent.getValue();
        ANRTrace.end(19905);
        return mutableLiveData;
    }

    /** 选择背景类型 */
    @NonNull
    public final MutableLiveData<BackgroundType> getTypeEvent() {
        ANRTrace.begin(19904);
        MutableLiveData mutableLiveData = (MutableLiveData) this.typeEvent.getValue();
        ANRTrace.end(19904);
        return mutableLiveData;
    }

    /** 显示纯色数据 */
    @NonNull
    public final MutableLiveData<List<BackgroundType>> getColorsDataEvent() {
        ANRTrace.begin(19906);
        MutableLiveData mutableLiveData = (MutableLiveData) this.colorsDataEvent.getValue();
        ANRTrace.end(19906);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<List<CropEnum>> getCropEnumsData() {
        ANRTrace.begin(19913);
        MutableLiveData mutableLiveData = this.cropEnumsData;
        ANRTrace.end(19913);
        return mutableLiveData;
    }

    @Nullable
    public final BackgroundType getCurrentType() {
        ANRTrace.begin(19914);
        BackgroundType type = this.currentType;
        ANRTrace.end(19914);
        return type;
    }

    @NonNull
    public final MutableLiveData<BackgroundType> getDefaultPickColorEvent() {
        ANRTrace.begin(19911);
        MutableLiveData mutableLiveData = (MutableLiveData) this.defaultPickColorEvent.getValue();
        ANRTrace.end(19911);
        return mutableLiveData;
    }

    /** 显示渐变数据 */
    @NonNull
    public final MutableLiveData<List<BackgroundType>> getGradientDataEvent() {
        ANRTrace.begin(19907);
        MutableLiveData mutableLiveData = (MutableLiveData) this.gradientDataEvent.getValue();
        ANRTrace.end(19907);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<Integer> getPickColorChangeEvent() {
        ANRTrace.begin(19909);
        MutableLiveData mutableLiveData = (MutableLiveData) this.pickColorChangeEvent.getValue();
        ANRTrace.end(19909);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getPickColorStateEvent() {
        ANRTrace.begin(19912);
        MutableLiveData mutableLiveData = (MutableLiveData) this.pickColorStateEvent.getValue();
        ANRTrace.end(19912);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<BackgroundType> getPickConfirmColorEvent() {
        ANRTrace.begin(19910);
        MutableLiveData mutableLiveData = (MutableLiveData) this.pickConfirmColorEvent.getValue();
        ANRTrace.end(19910);
        return mutableLiveData;
    }

    @NonNull
    public final Pair<Integer, Integer> getCropPair() {
        ANRTrace.begin(19927);
        Pair pair = this.cropPair;
        ANRTrace.end(19927);
        return pair;
    }

    @NonNull
    public final ImageStudioViewModel getStudioViewModel() {
        ANRTrace.begin(19900);
        ImageStudioViewModel imageStudioViewModel = (ImageStudioViewModel) this.studioViewModel.getValue();
        ANRTrace.end(19900);
        return imageStudioViewModel;
    }

    @NonNull
    public final MutableLiveData<List<BackgroundTexture>> getTexturesDataEvent() {
        ANRTrace.begin(19908);
        MutableLiveData mutableLiveData = (MutableLiveData) this.texturesDataEvent.getValue();
        ANRTrace.end(19908);
        return mutableLiveData;
    }

    @NonNull
    public final HashMap<String, Integer> getColorIndexMap() {
        ANRTrace.begin(19901);
        HashMap map = this.colorIndexMap;
        ANRTrace.end(19901);
        return map;
    }

    /**
     * Only a call made while no current type is set takes effect; later calls leave the earlier
     * color in place.
     */
    public final void setDefaultColorFromBitmap(@NonNull Bitmap bitmap) {
        ANRTrace.begin(19917);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (this.currentType == null) {
            // The first three entries of the result are read as red, green and blue, and alpha is
            // forced to 255.
            int[] rgb = MteBaseEffectUtil.colorExtract(bitmap, 1, 1, 2, null);
            int argb = Color.argb(255, rgb[0], rgb[1], rgb[2]);
            this.currentType = BackgroundShaderHelper.Companion.createSolid(argb, true);
            // postValue lets this run off the main thread; observers receive the value later on
            // the main thread.
            this.getDefaultPickColorEvent().postValue(this.currentType);
        }

        ANRTrace.end(19917);
    }

    /**
     * Does nothing when a background layer already exists. The new layer starts at the first
     * layer's size and stores backgroundType as given, even when null; the currentType fallback
     * reaches only the events.
     */
    @UiThread
    public final void createBackgroundLayer(@Nullable BackgroundType backgroundType, @Nullable BackgroundTexture texture, @Nullable CropEnum aspectRatio) {
        ANRTrace.begin(19922);
        if (this.getStudioViewModel().getLayerManager().findBackgroundLayer() == null) {
            BgLayerInfo bgLayerInfo = new BgLayerInfo();
            bgLayerInfo.setWidth(this.getStudioViewModel().getLayerManager().getFirstLayerWidth());
            bgLayerInfo.setHeight(this.getStudioViewModel().getLayerManager().getFirstLayerHeight());
            bgLayerInfo.setBackgroundTexture(texture);
            bgLayerInfo.setBackgroundType(backgroundType);
            // The layer is added before applyCropToLayer runs, because that method finds the layer
            // through the layer manager and would otherwise do nothing.
            this.getStudioViewModel().getLayerManager().addLayer(bgLayerInfo, -1, true);
            BackgroundType type = backgroundType != null ? backgroundType : this.currentType;
            if (type != null && type.isFromPicker()) {
                this.getPickConfirmColorEvent().postValue(type);
            }

            this.getTypeEvent().postValue(type);
            this.getTextureEvent().postValue(texture);
            // A null ratio becomes EQUAL_PADDING. applyCropToLayer writes it to the new layer, and
            // it is then posted.
            CropEnum cropEnum = aspectRatio != null ? aspectRatio : CropEnum.EQUAL_PADDING;
            this.applyCropToLayer(cropEnum);
            this.getAspectRatioEvent().postValue(cropEnum);
        }

        ANRTrace.end(19922);
    }

    /**
     * Queued after a layer is created for a color. It sets the canvas to the first layer's size,
     * reapplies the container's current right and bottom padding, applies the group layer,
     * refreshes the display and records one history step.
     */
    private final class ColorRenderAction extends Lambda implements Function0 {
        final BackgroundViewModel viewModel;

        public ColorRenderAction(BackgroundViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(26530);
            this.applyColorChange();
            Unit unit = Unit.INSTANCE;
            ANRTrace.end(26530);
            return unit;
        }

        public final void applyColorChange() {
            ANRTrace.begin(26531);
            this.viewModel.getStudioViewModel().getCanvasContainer().setCanvasSize(this.viewModel.getStudioViewModel().getLayerManager().getFirstLayerWidth(), this.viewModel.getStudioViewModel().getLayerManager().getFirstLayerHeight());
            this.viewModel.getStudioViewModel().getCanvasContainer().applyContainerPaddingDefaults(this.viewModel.getStudioViewModel().getCanvasContainer().getCurrentPaddingRight(), this.viewModel.getStudioViewModel().getCanvasContainer().getCurrentPaddingBottom(), false, null);
            this.viewModel.getStudioViewModel().getLayerManager().applyGroup(this.viewModel.getStudioViewModel().getLayerManager().getGroupLayerInfo());
            ImageStudioViewModel.refreshDisplayDefaults$default(this.viewModel.getStudioViewModel(), null, false, null, 7, null);
            ImageStudioViewModel.pushHistoryStepDefault$default(this.viewModel.getStudioViewModel(), null, 1, null);
            ANRTrace.end(26531);
        }
    }

    /**
     * Performs the same steps as ColorRenderAction; selectAspectRatio queues it after every ratio
     * change.
     */
    private final class AspectRatioRenderAction extends Lambda implements Function0 {
        final BackgroundViewModel viewModel;

        public AspectRatioRenderAction(
                BackgroundViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(13908);
            this.applyAspectRatioChange();
            Unit unit = Unit.INSTANCE;
            ANRTrace.end(13908);
            return unit;
        }

        public final void applyAspectRatioChange() {
            ANRTrace.begin(13909);
            this.viewModel.getStudioViewModel().getCanvasContainer().setCanvasSize(this.viewModel.getStudioViewModel().getLayerManager().getFirstLayerWidth(), this.viewModel.getStudioViewModel().getLayerManager().getFirstLayerHeight());
            this.viewModel.getStudioViewModel().getCanvasContainer().applyContainerPaddingDefaults(this.viewModel.getStudioViewModel().getCanvasContainer().getCurrentPaddingRight(), this.viewModel.getStudioViewModel().getCanvasContainer().getCurrentPaddingBottom(), false, null);
            this.viewModel.getStudioViewModel().getLayerManager().applyGroup(this.viewModel.getStudioViewModel().getLayerManager().getGroupLayerInfo());
            ImageStudioViewModel.refreshDisplayDefaults$default(this.viewModel.getStudioViewModel(), null, false, null, 7, null);
            ImageStudioViewModel.pushHistoryStepDefault$default(this.viewModel.getStudioViewModel(), null, 1, null);
            ANRTrace.end(13909);
        }
    }

    /**
     * Body of the lazy studioViewModel: asks obtainViewModel for the ImageStudioViewModel once, on
     * first access.
     */
    private final class StudioViewModelProvider extends Lambda implements Function0 {
        final BackgroundViewModel viewModel;

        StudioViewModelProvider(BackgroundViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @NonNull
        public final ImageStudioViewModel resolveStudioViewModel() {
            ANRTrace.begin(40148);
            ImageStudioViewModel imageViewModel = this.viewModel.obtainViewModel(ImageStudioViewModel.class);
            ANRTrace.end(40148);
            return imageViewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(40147);
            ImageStudioViewModel vm = this.resolveStudioViewModel();
            ANRTrace.end(40147);
            return vm;
        }
    }

    public final void selectAspectRatio(@NonNull CropEnum aspectRatio) {
        ANRTrace.begin(19920);
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        BgLayerInfo bgLayerInfo = this.getStudioViewModel().getLayerManager().findBackgroundLayer();
        // This is an identity check on the enum. With no background layer the right side is null,
        // so any ratio passes.
        if (aspectRatio == (bgLayerInfo != null ? bgLayerInfo.getCropEnum() : null)) {
            ANRTrace.end(19920);
        } else {
            if (this.getStudioViewModel().getLayerManager().findBackgroundLayer() == null) {
                // Mask 3 takes the type from currentType and uses no texture. The ratio is applied
                // and posted inside createBackgroundLayer.
                createBackgroundLayerDefaults$default(this, null, null, aspectRatio, 3, null);
            } else {
                // The event is set before the layer and the focus-layer matrices are changed.
                this.getAspectRatioEvent().setValue(aspectRatio);
                this.applyCropToLayer(aspectRatio);
            }

            // Both branches queue the render action, so every ratio change ends with a refresh and
            // a history step on the render thread.
            this.getStudioViewModel().runOnRenderThread(new AspectRatioRenderAction(this));
            ANRTrace.end(19920);
        }
    }

    public final void selectBackgroundType(@NonNull BackgroundType backgroundType) {
        ANRTrace.begin(19921);
        Intrinsics.checkNotNullParameter(backgroundType, "backgroundType");
        BgLayerInfo bgLayerInfo = this.getStudioViewModel().getLayerManager().findBackgroundLayer();
        BackgroundType type = bgLayerInfo != null ? bgLayerInfo.getBackgroundType() : null;
        // This is an equals-based check. With no background layer, the argument is compared with
        // null, so any type passes.
        if (Intrinsics.areEqual(backgroundType, type)) {
            ANRTrace.end(19921);
        } else {
            if (this.getStudioViewModel().getLayerManager().findBackgroundLayer() == null) {
                // Mask 6 uses no texture and EQUAL_PADDING. The render action then fits the canvas
                // to the new layer.
                createBackgroundLayerDefaults$default(this, backgroundType, null, null, 6, null);
                this.getStudioViewModel().runOnRenderThread(new ColorRenderAction(this));
            } else {
                BgLayerInfo currentLayer = this.getStudioViewModel().getLayerManager().findBackgroundLayer();
                if (currentLayer != null) {
                    currentLayer.setBackgroundType(backgroundType);
                }

                this.getTypeEvent().setValue(backgroundType);
                // On this path the refresh and the history step run on the calling thread, without
                // a render-thread action.
                ImageStudioViewModel.refreshDisplayDefaults$default(this.getStudioViewModel(), null, false, null, 7, null);
                ImageStudioViewModel.pushHistoryStepDefault$default(this.getStudioViewModel(), null, 1, null);
            }

            ANRTrace.end(19921);
        }
    }

    /**
     * 选择背景纹理。
     * 没有背景层时先创建背景层，否则直接更新当前背景层的纹理。
     */
    public final void selectTexture(@Nullable BackgroundTexture texture) {
        ANRTrace.begin(19919);
        BgLayerInfo bgLayerInfo = this.getStudioViewModel().getLayerManager().findBackgroundLayer();
        BackgroundTexture backgroundTexture = bgLayerInfo != null ? bgLayerInfo.getBackgroundTexture() : null;
        // With no background layer, a null texture matches here and returns early, so clearing a
        // texture never creates a layer.
        if (Intrinsics.areEqual(texture, backgroundTexture)) {
            ANRTrace.end(19919);
        } else {
            if (this.getStudioViewModel().getLayerManager().findBackgroundLayer() == null) {
                // Mask 5 takes the type from currentType and uses EQUAL_PADDING.
                createBackgroundLayerDefaults$default(this, null, texture, null, 5, null);
                this.getStudioViewModel().runOnRenderThread(new TextureRenderAction(this));
            } else {
                BgLayerInfo currentLayer = this.getStudioViewModel().getLayerManager().findBackgroundLayer();
                if (currentLayer != null) {
                    currentLayer.setBackgroundTexture(texture);
                }

                this.getTextureEvent().setValue(texture);
                ImageStudioViewModel.refreshDisplayDefaults$default(this.getStudioViewModel(), null, false, null, 7, null);
                ImageStudioViewModel.pushHistoryStepDefault$default(this.getStudioViewModel(), null, 1, null);
            }

            ANRTrace.end(19919);
        }
    }

    /**
     * Performs the same steps as ColorRenderAction; selectTexture queues it only when it had to
     * create the layer.
     */
    private final class TextureRenderAction extends Lambda implements Function0 {
        final BackgroundViewModel viewModel;

        public TextureRenderAction(BackgroundViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(19400);
            this.applyTextureChange();
            Unit unit = Unit.INSTANCE;
            ANRTrace.end(19400);
            return unit;
        }

        public final void applyTextureChange() {
            ANRTrace.begin(19401);
            this.viewModel.getStudioViewModel().getCanvasContainer().setCanvasSize(this.viewModel.getStudioViewModel().getLayerManager().getFirstLayerWidth(), this.viewModel.getStudioViewModel().getLayerManager().getFirstLayerHeight());
            this.viewModel.getStudioViewModel().getCanvasContainer().applyContainerPaddingDefaults(this.viewModel.getStudioViewModel().getCanvasContainer().getCurrentPaddingRight(), this.viewModel.getStudioViewModel().getCanvasContainer().getCurrentPaddingBottom(), false, null);
            this.viewModel.getStudioViewModel().getLayerManager().applyGroup(this.viewModel.getStudioViewModel().getLayerManager().getGroupLayerInfo());
            ImageStudioViewModel.refreshDisplayDefaults$default(this.viewModel.getStudioViewModel(), null, false, null, 7, null);
            ImageStudioViewModel.pushHistoryStepDefault$default(this.viewModel.getStudioViewModel(), null, 1, null);
            ANRTrace.end(19401);
        }
    }

    public final void applyLayerInfo(@NonNull BgLayerInfo bgLayerInfo) {
        ANRTrace.begin(19924);
        Intrinsics.checkNotNullParameter(bgLayerInfo, "bgLayerInfo");
        BackgroundType backgroundType = bgLayerInfo.getBackgroundType();
        if (backgroundType == null) {
            // The currentType fallback applies only to the events; the argument itself is not
            // changed.
            backgroundType = this.currentType;
        }

        if (backgroundType != null && backgroundType.isFromPicker()) {
            this.getPickConfirmColorEvent().postValue(backgroundType);
        }

        this.getTypeEvent().postValue(backgroundType);
        this.getTextureEvent().postValue(bgLayerInfo.getBackgroundTexture());
        CropEnum cropEnum = bgLayerInfo.getCropEnum();
        // applyCropToLayer acts on the background layer that the layer manager holds, not on this
        // argument. The crop must be non-null whenever that layer exists.
        this.applyCropToLayer(cropEnum);
        this.getAspectRatioEvent().postValue(cropEnum);
        ANRTrace.end(19924);
    }

    public final void setCurrentType(@Nullable BackgroundType type) {
        ANRTrace.begin(19915);
        this.currentType = type;
        ANRTrace.end(19915);
    }

    public final void setCropPair(@NonNull Pair<Integer, Integer> pair) {
        ANRTrace.begin(19928);
        Intrinsics.checkNotNullParameter(pair, "<set-?>");
        this.cropPair = pair;
        ANRTrace.end(19928);
    }

    public final void setColorIndexMap(@NonNull HashMap<String, Integer> map) {
        ANRTrace.begin(19902);
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.colorIndexMap = map;
        ANRTrace.end(19902);
    }

    public final void updateForRatio(float ratio) {
        ANRTrace.begin(19918);
        // A ratio of exactly 1 takes the portrait list.
        boolean portrait = ratio <= (float) 1;
        this.updateCropList(portrait);
        this.syncCanvasToRatio(ratio);
        // Posted after both steps, so observers receive the list with EQUAL_PADDING already
        // resized.
        this.cropEnumsData.postValue(this.cropEnums);
        ANRTrace.end(19918);
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.begin(19916);
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        super.initOwners(storeOwner, lifecycleOwner);
        // The observer is bound to lifecycleOwner, so LiveData drops it when that owner is
        // destroyed. Each call to initOwners registers one more observer.
        this.getStudioViewModel().getLayerManagerEvent().observe(lifecycleOwner, new BackgroundViewModelLayerChangeObserver());
        ANRTrace.end(19916);
    }

    // Exposure statistics: the texture and gradient ids already reported while this model lives
    // (1: reported), shared by every tracker of the background pages.
    private final HashMap<String, Integer> impressionMap = new HashMap<>();
    private final HashMap<String, Integer> exposureMap = new HashMap<>();

    @NonNull
    public final HashMap<String, Integer> getImpressionMap() {
        return impressionMap;
    }

    @NonNull
    public final HashMap<String, Integer> getExposureMap() {
        return exposureMap;
    }

    /** The crop goes back to the background's default (equal padding), as for a new canvas. */
    public final void resetCrop() {
        // Only the event value changes; the background layer's stored crop and size stay as they
        // are.
        getAspectRatioEvent().setValue(CropEnum.EQUAL_PADDING);
    }

    // The textures picked while the background panel is open; cleared when it closes.
    private final ArrayList<BackgroundTexture> selectedTextures = new ArrayList<>();

    /**
     * Returns the list itself, not a copy.
     */
    @NonNull
    public final ArrayList<BackgroundTexture> getSelectedTextures() {
        return selectedTextures;
    }
}
