/*
 * Holds the state of the relight screen for its fragments: a fixed list of automatic light
 * materials loaded when the model is built, LiveData channels that the fragments observe and write
 * into, and flags for which of the three manual light kinds (face, background, ambient side
 * lights) have been switched on. The manual lights themselves live in one LightSourceManager,
 * reachable through two getters. The mark…Changed methods, the select…Tab methods and
 * reportRelight all share the per-kind enabled flags, so the order they run in decides which
 * events fire and which keys get reported. reportRelight reads all of this state at the end to
 * build one analytics event and tell the caller whether any light was used.
 */
package com.elrovio.studio.function.relight;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.res.provider.ResSTRING;

import kotlin.collections.CollectionsKt;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 打光功能的 VM，维护素材数据以及面部光、背景光、氛围光的改动状态
 */
public final class LightViewModel extends AndroidViewModel {

    /**
     * Plain int with a getter and setter; isModeZero and isModeTwo check lightModeLive, not this
     * field.
     */
    private int mode;
    // 大于0时表示打过光
    private int lightIndex = 0;

    /**
     * Has no value until the constructor's task posts the eight built-in materials, so observers
     * get nothing at first.
     */
    @NonNull
    private final MutableLiveData<List<AutoRelightMaterial>> materials = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> selectedIndexLive = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<AutoRelightMaterial> selectedMaterialLive = new MutableLiveData<>();

    /**
     * The mark…Changed methods set this to true the first time each light kind changes; nothing in
     * this class sets it back to false.
     */
    @NonNull
    private final MutableLiveData<Boolean> dirtyLive = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> valueLive = new MutableLiveData<>();

    /**
     * Single holder of the manual lights: getLightManager and getManualEffect both return this
     * same instance, and reportRelight reads its selected face light, background light and side
     * lights.
     */
    @NonNull
    private final LightSourceManager lightManager = new LightSourceManager();


    @NonNull
    private final MutableLiveData<Integer> lightModeLive = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> faceLive = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> bgLive = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> ambientLive = new MutableLiveData<>();

    /**
     * Read through isConfirmed, where an unset value counts as not confirmed.
     */
    @NonNull
    private final MutableLiveData<Boolean> confirmedLive = new MutableLiveData<>();

    /**
     * Both tip flags start true and change only through their setters.
     */
    private boolean tipVisible = true;
    private boolean tipShown = true;
    @NonNull
    private final MutableLiveData<Boolean> resetLive = new MutableLiveData<>();
    //面部光是否改动
    private boolean faceEnabled;

    //背景光是否改动
    private boolean bgEnabled;

    //氛围光是否改动
    private boolean ambientEnabled;

    public LightViewModel(@NonNull Application application) {
        super(application);
        // The list is handed over with postValue, which LiveData allows from any thread and
        // delivers on the main thread, since this lambda runs through TaskExecutor. The four neon
        // entries share one title string and differ only in their third argument, "01" to "04".
        TaskExecutor.execute("loadRelightMaterial", () ->
                materials.postValue(CollectionsKt.mutableListOf(new AutoRelightMaterial[]{
                        new AutoRelightMaterial("light1001", ResSTRING.t_highlight_ring_light, ""),
                        new AutoRelightMaterial("light1002", ResSTRING.t_highlight_rembrandt, ""),
                        new AutoRelightMaterial("light1003", ResSTRING.t_highlight_butterfly, ""),
                        new AutoRelightMaterial("light1004", ResSTRING.t_highlight_backlight, ""),
                        new AutoRelightMaterial("light1005", ResSTRING.t_highlight_neon, "01"),
                        new AutoRelightMaterial("light1006", ResSTRING.t_highlight_neon, "02"),
                        new AutoRelightMaterial("light1007", ResSTRING.t_highlight_neon, "03"),
                        new AutoRelightMaterial("light1008", ResSTRING.t_highlight_neon, "04")
                        }
                )));
    }

    /**
     * Each mark method flips its flag only once, so dirtyLive fires just on the first change of
     * that kind, and setValue means it must run on the main thread. selectFaceTab sets the same
     * flag, so if the face tab was opened first this method does nothing.
     */
    public void markFaceLightChanged() {
        if (!faceEnabled) {
            faceEnabled = true;
            dirtyLive.setValue(true);
        }
    }

    /**
     * Same once-only rule as markFaceLightChanged, sharing bgEnabled with selectBackgroundTab.
     */
    public void markBgChanged() {
        if (!bgEnabled) {
            bgEnabled = true;
            dirtyLive.setValue(true);
        }
    }

    /**
     * Same once-only rule, sharing ambientEnabled with selectAmbientTab.
     */
    public void markAmbientChanged() {
        if (!ambientEnabled) {
            ambientEnabled = true;
            dirtyLive.setValue(true);
        }
    }

    @NonNull
    public MutableLiveData<Boolean> getAmbientLive() {
        return ambientLive;
    }

    @NonNull
    public MutableLiveData<Boolean> getBgLive() {
        return bgLive;
    }

    @NonNull
    public MutableLiveData<Boolean> getFaceLive() {
        return faceLive;
    }

    @NonNull
    public MutableLiveData<AutoRelightMaterial> getSelectedMaterialLive() {
        return selectedMaterialLive;
    }

    @NonNull
    public MutableLiveData<Boolean> getDirtyLive() {
        return dirtyLive;
    }

    @NonNull
    public MutableLiveData<Boolean> getConfirmedLive() {
        return confirmedLive;
    }

    @NonNull
    public MutableLiveData<List<AutoRelightMaterial>> getMaterials() {
        return materials;
    }

    @NonNull
    public MutableLiveData<Integer> getValueLive() {
        return valueLive;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public int getMode() {
        return mode;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @NonNull
    public LightSourceManager getLightManager() {
        return lightManager;
    }

    @NonNull
    public MutableLiveData<Integer> getLightModeLive() {
        return lightModeLive;
    }

    @NonNull
    public MutableLiveData<Boolean> getResetLive() {
        return resetLive;
    }

    @NonNull
    public MutableLiveData<Integer> getSelectedIndexLive() {
        return this.selectedIndexLive;
    }

    public boolean isTipVisible() {
        return tipVisible;
    }

    public boolean isTipShown() {
        return tipShown;
    }

    public void setTipVisible(boolean tipVisible) {
        this.tipVisible = tipVisible;
    }

    public void setTipShown(boolean tipShown) {
        this.tipShown = tipShown;
    }

    /**
     * Values up to 10 map to 0 and anything above scales linearly by (x − 10) / 90, so 55 gives
     * 0.5 and 100 gives 1.0; nothing clamps the top, so 190 gives 2.0.
     */
    public float toRatio(int matrixIntensity) {
        if (matrixIntensity <= 10) {
            return 0;
        }
        return (matrixIntensity - 10) / 90f;
    }
    public boolean isAmbientEnabled() {
        return ambientEnabled;
    }

    public boolean isBgEnabled() {
        return bgEnabled;
    }
    public boolean isFaceEnabled() {
        return faceEnabled;
    }

    public void setAmbientEnabled(boolean ambientEnabled) {
        this.ambientEnabled = ambientEnabled;
    }

    public void setBgEnabled(boolean bgEnabled) {
        this.bgEnabled = bgEnabled;
    }

    public void setFaceEnabled(boolean faceEnabled) {
        this.faceEnabled = faceEnabled;
    }

    /**
     * Objects.equals against TRUE treats a null value as false without unboxing it.
     */
    public boolean isConfirmed() {
        return Objects.equals(confirmedLive.getValue(), Boolean.TRUE);
    }

    /**
     * If lightModeLive is unset, both isModeTwo and isModeZero return false; the null check keeps
     * the unboxing comparison from throwing.
     */
    public boolean isModeTwo() {
        final Integer val = lightModeLive.getValue();
        return val != null && val == 2;
    }

    public boolean isModeZero() {
        final Integer val = lightModeLive.getValue();
        return val != null && val == 0;
    }

    /**
     * 上报打光统计，返回是否使用了打光
     */
    public boolean reportRelight(boolean isNormal, int brush, @NonNull BaseEffect effectResult) {
        // Face-light keys are written only when this is true and faceEnabled is set; otherwise the
        // map holds no face keys at all.
        final boolean hasLightIndex = this.lightIndex > 0;
        final Map<String, String> map = new HashMap<>(16);
        map.put("是否购买", BaseEffect.statusText.describe(effectResult, false));
        //是否使用了打光
        boolean isUse = false;
        // Automatic path: brush is the slider value, any nonzero value counts as use, and the
        // manual flags are ignored. A brush of 30 reports slider 1 and mode "自动"; a brush of 0
        // reports 0 and "未使用".
        if (isNormal) {
            final int value = brush;
            map.put("打光滑竿值", String.valueOf(intensityFlag(value)));
            map.put("模式", value == 0 ? "未使用" : "自动");
            final AutoRelightMaterial selectedMaterial = selectedMaterialLive.getValue();
            // Reports component1 of the selected material; with nothing selected, String.valueOf
            // yields the text null.
            map.put("打光效果", String.valueOf(selectedMaterial == null ? null : selectedMaterial.component1()));
            isUse = value != 0;
        } else {
            //面部光
            if (faceEnabled && hasLightIndex) {
                // The selected face light and its LightOrb may each be null. Every read falls
                // through to null, so a missing light reports brightness 0, because
                // intensityFlag(null) is 0.
                final FaceLight source = lightManager.getSelectedLight();
                final LightOrb sourceLight = source == null ? null : source.getLight();
                final int faceLightOpen = intensityFlag(sourceLight == null ? null : sourceLight.getBrightness());
                map.put("面部光亮度", String.valueOf(faceLightOpen));
                if (faceLightOpen != 0) {
                    isUse = true;
                    // Only a colour temperature of exactly 50 reports "0"; any other value,
                    // including the fallback 0, reports "1".
                    map.put("面部光色温", ViewUtils.orDefault(sourceLight == null ? null : sourceLight.getColorTemp(), 0) == 50 ? "0" : "1");
                    map.put("面部光柔和", String.valueOf(intensityFlag(sourceLight == null ? null : sourceLight.getSoftness())));
                } else {
                    map.put("面部光色温", "0");
                    map.put("面部光柔和", "0");
                }
            }
            //背景光
            if (bgEnabled) {
                // Unlike the face keys, the background keys are always written: zeros when
                // bgEnabled is false or when its brightness is not positive.
                final LightOrb bgSourceLight = lightManager.getBackgroundLight().getLight();
                final int bgLight = intensityFlag(bgSourceLight.getBrightness());
                map.put("背景光亮度", String.valueOf(bgLight));
                if (bgLight == 0) {
                    map.put("背景光色调", "0");
                    map.put("背景光柔和", "0");
                } else {
                    isUse = true;
                    map.put("背景光色调", String.valueOf(colorTempFlag(bgSourceLight.getColorTemp())));
                    map.put("背景光柔和", String.valueOf(intensityFlag(bgSourceLight.getSoftness())));
                }
            } else {
                map.put("背景光亮度", "0");
                map.put("背景光色调", "0");
                map.put("背景光柔和", "0");
            }
            //氛围光
            if (ambientEnabled) {
                // Brightness comes from rangeFlag over both sides, so it is 1 if either side is
                // above 0. Colour and softness come from the left light when it is on, and
                // otherwise from the right one. If ambientEnabled is set but neither side has
                // positive brightness, no ambient keys are written.
                final LightOrb ambientLeft = lightManager.getSecondaryLight().getLeftLight();
                final LightOrb ambientRight = lightManager.getSecondaryLight().getRightLight();
                final int rangeBrightness = rangeFlag(ViewUtils.orDefault(ambientLeft == null ? null : ambientLeft.getBrightness(), 0), ViewUtils.orDefault(ambientRight == null ? null : ambientRight.getBrightness(), 0));
                final int leftLightOpen = intensityFlag(ambientLeft == null ? null : ambientLeft.getBrightness());
                final int rightOpen = intensityFlag(ambientRight == null ? null : ambientRight.getBrightness());
                if (leftLightOpen != 0) {
                    map.put("氛围光亮度", String.valueOf(rangeBrightness));
                    if (rangeBrightness == 0) {
                        map.put("氛围光色调", "0");
                        map.put("氛围光柔和", "0");
                    } else {
                        //取左边的值即可
                        isUse = true;
                        map.put("氛围光色调", String.valueOf(colorTempFlag(ViewUtils.orDefault(ambientLeft == null ? null : ambientLeft.getColorTemp(), 0))));
                        map.put("氛围光柔和", String.valueOf(intensityFlag(ViewUtils.orDefault( ambientLeft == null ? null :ambientLeft.getSoftness(), 0))));
                    }
                } else if (rightOpen != 0) {
                    map.put("氛围光亮度", String.valueOf(rangeBrightness));
                    if (rangeBrightness == 0) {
                        map.put("氛围光色调", "0");
                        map.put("氛围光柔和", "0");
                    } else {
                        isUse = true;
                        //取右边的值即可
                        map.put("氛围光色调", String.valueOf(colorTempFlag(ViewUtils.orDefault(ambientRight == null ? null :ambientRight.getColorTemp(), 0))));
                        map.put("氛围光柔和", String.valueOf(intensityFlag(ViewUtils.orDefault(ambientRight == null ? null :ambientRight.getSoftness(), 0))));
                    }
                }
            } else {
                map.put("氛围光亮度", "0");
                map.put("氛围光色调", "0");
                map.put("氛围光柔和", "0");
            }
            // Manual mode is labelled by whether some kind set isUse, not by the enabled flags
            // alone, so a kind switched on at zero brightness still reports "未使用".
            if (isUse) {
                map.put("模式", "手动");
            } else {
                map.put("模式", "未使用");
            }
        }
        // One custom event carries the whole map, and the two timestamped events are logged on
        // every call, whether or not a light was used.
        AnalyticsAgent2.logEventInternal("beaurelightyes", map);
        AppsFlyerController.logEventWithTimestamp(AppContext.getApplication(), "whole_beauty");
        AppsFlyerController.logEventWithTimestamp(AppContext.getApplication(), "Sub_related_event");
        return isUse;
    }

    /**
     * Null or non-positive values give 0 and positive ones give 1, so the analytics record only
     * whether a setting is on, not its level.
     */
    private int intensityFlag(Integer intensity) {
        if (intensity == null) {
            return 0;
        }
        return intensity > 0 ? 1 : 0;
    }

    /**
     * Returns 1 when at least one side is positive: (0, 40) gives 1, while (0, 0) and (−5, 0) give
     * 0.
     */
    private int rangeFlag(int a, int b) {
        final int value = Math.max(a, b);
        return value > 0 ? 1 : 0;
    }

    /**
     * Null or values of 10 or less give 0, and anything above 10 gives 1, so 10 reports 0 and 11
     * reports 1.
     */
    private int colorTempFlag(Integer colorTemp) {
        return colorTemp == null || colorTemp <= 10 ? 0 : colorTemp > 0 ? 1 : 0;
    }

    @NonNull
    private final RelightConfig relightConfig = new RelightConfig();
    // 氛围光当前是否选中暖光，初始为暖光
    @NonNull
    private final MutableLiveData<Boolean> warmSelectedEvent = new MutableLiveData<>(true);
    @NonNull
    private final MutableLiveData<Boolean> paramsChangedEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> applyEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> adjustEndEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> backgroundChangeEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> faceLightChangeEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Integer> selectedFaceIndex = new MutableLiveData<>();

    /** The manual mode's lights (face lights and background light) that the manual panels edit. */
    @NonNull
    public LightSourceManager getManualEffect() {
        // Returns the same LightSourceManager as getLightManager, so edits through either are seen
        // by both.
        return lightManager;
    }

    @NonNull
    public RelightConfig getRelightConfig() {
        return relightConfig;
    }

    @NonNull
    public MutableLiveData<Boolean> getWarmSelectedEvent() {
        return warmSelectedEvent;
    }

    /** An unset value counts as warm, the initial mode. */
    public boolean isWarmSelected() {
        return !Boolean.FALSE.equals(warmSelectedEvent.getValue());
    }

    @NonNull
    public MutableLiveData<Boolean> getParamsChangedEvent() {
        return paramsChangedEvent;
    }

    @NonNull
    public MutableLiveData<Boolean> getApplyEvent() {
        return applyEvent;
    }

    @NonNull
    public MutableLiveData<Boolean> getAdjustEndEvent() {
        return adjustEndEvent;
    }

    @NonNull
    public MutableLiveData<Boolean> getBackgroundChangeEvent() {
        return backgroundChangeEvent;
    }

    @NonNull
    public MutableLiveData<Boolean> getFaceLightChangeEvent() {
        return faceLightChangeEvent;
    }

    @NonNull
    public MutableLiveData<Integer> getSelectedFaceIndex() {
        return selectedFaceIndex;
    }

    /** Same as {@link #getSelectedMaterialLive()}. */
    public MutableLiveData<AutoRelightMaterial> getSelectedMaterial() {
        return getSelectedMaterialLive();
    }

    // Members the relight fragments call (studiocore).

    /** The manual panel's tab: 0 face lights, 1 background, 2 ambient (side) lights. */
    @NonNull
    private final MutableLiveData<Integer> manualTabEvent = new MutableLiveData<>(0);

    @NonNull
    public MutableLiveData<Integer> getManualTabEvent() {
        return manualTabEvent;
    }

    /**
     * Uses setValue, so it must run on the main thread; getSelectTabIndex reads the tab back and
     * falls back to 0 if the value is null.
     */
    public void setManualTab(int tab) {
        manualTabEvent.setValue(tab);
    }

    public int getSelectTabIndex() {
        final Integer tab = manualTabEvent.getValue();
        return tab != null ? tab : 0;
    }

    public boolean isLeftAmbientSelected() {
        // ambientSideEvent starts with no value, so until a side is chosen the left light counts
        // as selected, the same unset-means-true rule as isWarmSelected.
        return !Boolean.FALSE.equals(ambientSideEvent.getValue());
    }

    // Members the relight fragment calls (studiomk).

    /** Faces large enough to be lit, counted by the fragment when its view is made. */
    private int validFaceCount;

    /** Posted when a light kind is switched on, so the manual materials are loaded again. */
    @NonNull
    private final MutableLiveData<Boolean> manualSwitchEvent = new MutableLiveData<>();

    /** Which side light the ambient tab edits: true the left one, false the right one. */
    @NonNull
    private final MutableLiveData<Boolean> ambientSideEvent = new MutableLiveData<>();

    // Each side light pulses once, the first time it is picked.
    private boolean needLeftPulse = true;
    private boolean needRightPulse = true;

    public int getValidFaceCount() {
        return validFaceCount;
    }

    public void setValidFaceCount(int count) {
        this.validFaceCount = count;
    }

    /**
     * Both hasFace and isMultiFace derive from validFaceCount: 0 gives neither, 1 gives hasFace
     * only, and 2 or more give both.
     */
    public boolean hasFace() {
        return validFaceCount > 0;
    }

    public boolean isMultiFace() {
        return validFaceCount > 1;
    }

    @NonNull
    public MutableLiveData<Boolean> getManualSwitchEvent() {
        return manualSwitchEvent;
    }

    @NonNull
    public MutableLiveData<Boolean> getAmbientSideEvent() {
        return ambientSideEvent;
    }

    /**
     * Both pulse flags start true and only their setters change them; nothing else in this class
     * resets them.
     */
    public boolean needLeftPulse() {
        return needLeftPulse;
    }

    public void setNeedLeftPulse(boolean need) {
        this.needLeftPulse = need;
    }

    public boolean needRightPulse() {
        return needRightPulse;
    }

    public void setNeedRightPulse(boolean need) {
        this.needRightPulse = need;
    }

    /** Opening the face tab switches the face lights on. */
    public void selectFaceTab() {
        // Shares faceEnabled with markFaceLightChanged: whichever runs first sets the flag, so
        // only that one fires its event, manualSwitchEvent here or dirtyLive there. Setting the
        // flag also makes reportRelight consider face lights.
        if (!faceEnabled) {
            faceEnabled = true;
            manualSwitchEvent.setValue(true);
        }
    }

    /** Opening the background tab switches the background light on. */
    public void selectBackgroundTab() {
        // Same first-one-wins rule on bgEnabled as selectFaceTab. Once set, reportRelight reports
        // the real background values instead of zeros.
        if (!bgEnabled) {
            bgEnabled = true;
            manualSwitchEvent.setValue(true);
        }
    }

    /** Opening the ambient tab switches the side lights on. */
    public void selectAmbientTab() {
        // Same first-one-wins rule on ambientEnabled. Once set, reportRelight reads the side
        // lights instead of writing ambient zeros.
        if (!ambientEnabled) {
            ambientEnabled = true;
            manualSwitchEvent.setValue(true);
        }
    }
}
