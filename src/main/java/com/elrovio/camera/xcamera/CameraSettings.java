/*
 * Holds the camera screen's current choices as plain mutable fields: filter, AR material, look,
 * makeup filter states and beauty entries, and also rotation, mirror, zoom, sensor angle and face
 * count. Most members only store and return a value. getCurrentFilter and getFilterId pick their
 * source by whether an AR material is set: with one, the filter field is used; without one,
 * filterBean is used. The group getters read through the current AR material.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.camera.plugin.node.base.CameraEvent;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.ANRTrace;

import app.settings.CameraConfig2;
import kotlin.Pair;
import app.core.context.AppContext;

import java.util.List;

public final class CameraSettings {

    @Nullable
    private Filter filter;

    /**
     * Stored beside filter but not read by getCurrentFilter or getFilterId.
     */
    @Nullable
    private Pair<Filter, Boolean> filterPair;

    /**
     * Whether this is null decides the source used by getCurrentFilter, getFilterId, the group
     * getters and getNumber.
     */
    @Nullable
    private ArMaterial arMaterial;

    private boolean lookEnabled;

    private boolean flipEnabled;

    private int faceCount;

    @Nullable
    private List<BeautyFaceBodyEntity> beautyFaceBodies;

    @Nullable
    private LookMaterial lookMaterial;

    /**
     * Stored only; unlike filterBean, no derived getter here reads it.
     */
    @Nullable
    private MakeupFilterState secondFilterBean;

    /**
     * The filter source used by getCurrentFilter and getFilterId while no AR material is set.
     */
    @Nullable
    private MakeupFilterState filterBean;

    /**
     * Read from the app config once, when the object is built; later config changes reach this
     * field only through setSmartPreview.
     */
    private boolean smartPreview = CameraConfig2.isArBgmOn(AppContext.getContext());

    /**
     * Defaults to 90 until setSensorAngle is called; rotation, zoomLevel and faceCount start at 0
     * and mirror at false.
     */
    private int sensorAngle = 90;

    private int zoomLevel;


    private int rotation;

    private boolean mirror;


    @Nullable
    public final Filter getFilter() {
        ANRTrace.begin(28691);
        Filter current = this.filter;
        ANRTrace.end(28691);
        return current;
    }

    @Nullable
    public final Pair<Filter, Boolean> getFilterPair() {
        ANRTrace.begin(28693);
        Pair<Filter, Boolean> pair = this.filterPair;
        ANRTrace.end(28693);
        return pair;
    }

    public final int getGroupNumber() {
        ANRTrace.begin(28723);
        // With no material the group number is null, and ViewUtils.orDefault is handed 0 as the
        // fallback.
        Integer groupNumber = this.arMaterial != null ? this.arMaterial.getGroupNumber() : null;
        int result = ViewUtils.orDefault(groupNumber, 0);
        ANRTrace.end(28723);
        return result;
    }

    public final int getNumber() {
        ANRTrace.begin(28722);
        // -1 stands for no material here, while getGroupNumber falls back to 0 in the same case.
        int number = this.arMaterial != null ? this.arMaterial.getNumber() : -1;
        ANRTrace.end(28722);
        return number;
    }

    @Nullable
    public final ArMaterial getArMaterial() {
        ANRTrace.begin(28689);
        ArMaterial material = this.arMaterial;
        ANRTrace.end(28689);
        return material;
    }

    @Nullable
    public final List<BeautyFaceBodyEntity> getBeautyFaceBodies() {
        ANRTrace.begin(28701);
        List<BeautyFaceBodyEntity> bodies = this.beautyFaceBodies;
        ANRTrace.end(28701);
        return bodies;
    }

    public final int getFaceCount() {
        ANRTrace.begin(28699);
        int count = this.faceCount;
        ANRTrace.end(28699);
        return count;
    }

    // Without an AR material the filter comes from the filter bean.
    @Nullable
    public final Filter getCurrentFilter() {
        ANRTrace.begin(28721);
        Filter current;
        // With a material set, the filter field is returned even when it is null, and filterBean
        // is ignored, so a material with no filter yields null even if filterBean holds one.
        if (this.arMaterial == null) {
            current = this.filterBean != null ? filterBean.getFilter() : null;
        } else {
            current = this.filter;
        }

        ANRTrace.end(28721);
        return current;
    }


    public final int getFilterId() {
        ANRTrace.begin(28720);
        // Same choice as getCurrentFilter, applied to the id: a null source on the chosen side
        // gives 0. For example, a material with a null filter returns 0 whatever filterBean holds.
        int filterId = CameraSettings.this.arMaterial == null ? (CameraSettings.this.filterBean != null ? CameraSettings.this.filterBean.getFilterId() : 0) : (CameraSettings.this.filter != null ? CameraSettings.this.filter.getFilterId() : 0);
        ANRTrace.end(28720);
        return filterId;
    }

    public final int getRotation() {
        ANRTrace.begin(28711);
        int value = this.rotation;
        ANRTrace.end(28711);
        return value;
    }

    public final void setRotation(int rotation) {
        ANRTrace.begin(28712);
        this.rotation = rotation;
        ANRTrace.end(28712);
    }

    public final boolean isMirror() {
        ANRTrace.begin(28709);
        boolean value = this.mirror;
        ANRTrace.end(28709);
        return value;
    }

    public final void setMirror(boolean mirror) {
        ANRTrace.begin(28710);
        this.mirror = mirror;
        ANRTrace.end(28710);
    }

    @Nullable
    public final LookMaterial getLookMaterial() {
        ANRTrace.begin(28703);
        LookMaterial material = this.lookMaterial;
        ANRTrace.end(28703);
        return material;
    }

    public final void setLookMaterial(@Nullable LookMaterial lookMaterial) {
        ANRTrace.begin(28704);
        this.lookMaterial = lookMaterial;
        ANRTrace.end(28704);
    }

    @Nullable
    public final MakeupFilterState getSecondFilterBean() {
        ANRTrace.begin(28707);
        MakeupFilterState bean = this.secondFilterBean;
        ANRTrace.end(28707);
        return bean;
    }

    public final void setSecondFilterBean(@Nullable MakeupFilterState secondFilterBean) {
        ANRTrace.begin(28708);
        this.secondFilterBean = secondFilterBean;
        ANRTrace.end(28708);
    }

    @Nullable
    public final MakeupFilterState getFilterBean() {
        ANRTrace.begin(28705);
        MakeupFilterState bean = this.filterBean;
        ANRTrace.end(28705);
        return bean;
    }

    public final void setFilterBean(@Nullable MakeupFilterState filterBean) {
        ANRTrace.begin(28706);
        this.filterBean = filterBean;
        ANRTrace.end(28706);
    }

    public final int getZoomLevel() {
        ANRTrace.begin(28718);
        int value = this.zoomLevel;
        ANRTrace.end(28718);
        return value;
    }

    public final void setZoomLevel(int zoomLevel) {
        ANRTrace.begin(28719);
        this.zoomLevel = zoomLevel;
        ANRTrace.end(28719);
    }

    public final boolean isSmartPreview() {
        ANRTrace.begin(28713);
        boolean value = this.smartPreview;
        ANRTrace.end(28713);
        return value;
    }

    public final void setSmartPreview(boolean smartPreview) {
        ANRTrace.begin(28714);
        this.smartPreview = smartPreview;
        ANRTrace.end(28714);
    }

    public final int getSensorAngle() {
        ANRTrace.begin(28716);
        int value = this.sensorAngle;
        ANRTrace.end(28716);
        return value;
    }

    public final void setSensorAngle(int sensorAngle) {
        ANRTrace.begin(28717);
        this.sensorAngle = sensorAngle;
        ANRTrace.end(28717);
    }

    public final void setFilter(@Nullable Filter filter) {
        ANRTrace.begin(28692);
        this.filter = filter;
        ANRTrace.end(28692);
    }

    public final void setFilterPair(@Nullable Pair<Filter, Boolean> filterPair) {
        ANRTrace.begin(28694);
        this.filterPair = filterPair;
        ANRTrace.end(28694);
    }

    public final void setArMaterial(@Nullable ArMaterial arMaterial) {
        ANRTrace.begin(28690);
        this.arMaterial = arMaterial;
        ANRTrace.end(28690);
    }

    public final void setBeautyFaceBodies(@Nullable List<BeautyFaceBodyEntity> beautyFaceBodies) {
        ANRTrace.begin(28702);
        this.beautyFaceBodies = beautyFaceBodies;
        ANRTrace.end(28702);
    }

    public final void setFaceCount(int faceCount) {
        ANRTrace.begin(28700);
        this.faceCount = faceCount;
        ANRTrace.end(28700);
    }

    public final boolean isFlipEnabled() {
        ANRTrace.begin(28697);
        boolean value = this.flipEnabled;
        ANRTrace.end(28697);
        return value;
    }

    public final void setFlipEnabled(boolean flipEnabled) {
        ANRTrace.begin(28698);
        this.flipEnabled = flipEnabled;
        ANRTrace.end(28698);
    }

    public final boolean isLookEnabled() {
        ANRTrace.begin(28695);
        boolean value = this.lookEnabled;
        ANRTrace.end(28695);
        return value;
    }

    public final void setLookEnabled(boolean lookEnabled) {
        ANRTrace.begin(28696);
        this.lookEnabled = lookEnabled;
        ANRTrace.end(28696);
    }

    /**
     * Static, and changes no field; its body only brackets the trace calls.
     */
    @CameraEvent
    public static void onReset() {
        ANRTrace.begin(28715);
        ANRTrace.end(28715);
    }

    /** The AR effect on the preview is a Giphy sticker rather than an AR material. */
    private boolean arGiphy;

    public final boolean isArGiphy() {
        return arGiphy;
    }

    /**
     * The AR group of the current AR material among the loaded groups; null without an AR material
     * or when its group is not one of them.
     */
    @Nullable
    public final ArMaterialGroup getArGroup() {
        // Looked up on every call in the downloader's singleton, so the result follows whatever
        // groups it holds at that moment and is not cached here.
        return arMaterial != null ? ArGroupDownloader.getInstance().findGroupByNumber(arMaterial.getGroupNumber()) : null;
    }
}
