/*
 * Holds the state of one formula conversion: the JS formula, main picture layer, layer manager and
 * enabled flag are fixed at construction, while the parsed formula, output path, layers, canvas
 * size, flags, download task and progress are filled in through setters as the conversion goes on.
 * A second set of accessors (getStatus, isCanceled, getImageInfo, getEntrance,
 * getNeedRestoreImage) reads the same fields under other names, so a setter changes what both
 * views return. getHasError, getContentRect and getVersionCode are worked out on each call from
 * the formula and the width and height.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.LayerManager;
import com.elrovio.studio.bean.PictureLayerInfo;
import com.elrovio.studio.formula.JsFormula;
import com.elrovio.util.ViewUtils;
import com.res.provider.ResSTRING;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * FormulaConvertWrapper
 * 配方转换上下文包装类
 */
public final class FormulaConvertWrapper {

    private int index;
    @Nullable
    private String outputPath;
    @Nullable
    private Formula formula;
    @Nullable
    private CopyOnWriteArrayList<BaseLayerInfo> layers;
    private int width;
    private int height;
    private boolean ready;
    private boolean running;
    private boolean paused;

    private final boolean enabled;

    @Nullable
    private BatchDownloader downloadTask;

    @NonNull
    private final LayerManager layerInfoManager;
    @NonNull
    private final PictureLayerInfo mainPictureLayerInfo;
    @NonNull
    private FormulaConvertFactory.FlowState progress;
    @NonNull
    private final JsFormula jsFormula;

    public FormulaConvertWrapper(@NonNull JsFormula jsFormula, @NonNull PictureLayerInfo pictureLayerInfo, @NonNull LayerManager layerManager, boolean enabled) {
        this.jsFormula = jsFormula;
        this.mainPictureLayerInfo = pictureLayerInfo;
        this.layerInfoManager = layerManager;
        this.enabled = enabled;
        // Progress starts with the downloading message so the @NonNull getProgress and getStatus
        // have a value before the first setProgress.
        this.progress = new FormulaConvertFactory.FlowState(1, 0, ViewUtils.getString(ResSTRING.material_downloading));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public CopyOnWriteArrayList<BaseLayerInfo> getLayers() {
        return layers;
    }

    @NonNull
    public FormulaConvertFactory.FlowState getProgress() {
        return progress;
    }

    @Nullable
    public Formula getFormula() {
        return formula;
    }

    @Nullable
    public String getOutputPath() {
        return outputPath;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRunning() {
        return running;
    }

    @NonNull
    public JsFormula getJsFormula() {
        return jsFormula;
    }

    @NonNull
    public LayerManager getLayerInfoManager() {
        return layerInfoManager;
    }

    @NonNull
    public PictureLayerInfo getMainPictureLayerInfo() {
        return mainPictureLayerInfo;
    }

    @Nullable
    public BatchDownloader getDownloadTask() {
        return downloadTask;
    }

    public int getIndex() {
        return index;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLayers(@Nullable CopyOnWriteArrayList<BaseLayerInfo> layers) {
        this.layers = layers;
    }

    public void setProgress(@NonNull FormulaConvertFactory.FlowState progress) {
        this.progress = progress;
    }

    public void setFormula(@Nullable Formula formula) {
        this.formula = formula;
    }

    public void setOutputPath(@Nullable String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Also drives isCanceled, which has no field of its own.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setDownloadTask(@Nullable BatchDownloader downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // The members the studio page reads off a convert result.

    /** The state of the convert (code, the reason text, the progress). */
    @NonNull
    public FormulaConvertFactory.FlowState getStatus() {
        // Returns the same object as getProgress, so a setProgress call replaces what both return.
        return progress;
    }

    public boolean isCanceled() {
        return paused;
    }

    /** The picture layer the formula is applied to. */
    @NonNull
    public PictureLayerInfo getImageInfo() {
        return mainPictureLayerInfo;
    }

    /** The layers the formula is applied into. */
    @NonNull
    public LayerManager getEntrance() {
        return layerInfoManager;
    }

    /** Downloaded, but no formula could be read from the files. */
    public boolean getHasError() {
        // Also true before setFormula is ever called, so a wrapper not yet parsed reads as an
        // error.
        return formula == null;
    }

    /** The canvas the formula's framing asks for. */
    @NonNull
    public android.graphics.Rect getContentRect() {
        // A new Rect at the origin on each call; width 1080 and height 1920 give Rect(0, 0, 1080,
        // 1920), and with no size set both stay 0 and the rect is empty.
        return new android.graphics.Rect(0, 0, width, height);
    }

    @NonNull
    public android.graphics.Rect getDisplayRect() {
        // Same bounds as the content rect, as a separate instance.
        return getContentRect();
    }

    public int getVersionCode() {
        // 0 when no formula has been set.
        return formula != null ? formula.getVersionCode() : 0;
    }

    /** A formula applied again starts from the original picture. */
    public boolean getNeedRestoreImage() {
        // Mirrors the enabled flag given to the constructor.
        return enabled;
    }
}
