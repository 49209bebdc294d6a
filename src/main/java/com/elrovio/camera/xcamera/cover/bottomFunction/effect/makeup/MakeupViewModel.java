/*
 * Keeps the makeup panel's state: for each makeup type ID it holds the chosen base material
 * (beautyWrappers) and the chosen colour or sub material (overlayWrappers), plus side maps for
 * replaced, kept, visible and non-preset entries. Taps reach selectMakeupWrapper, which sends
 * preset items to the overlay map and downloaded items to the beauty map, or starts a download and
 * remembers the item as pendingWrapper. Bulk loaders (applyLookMaterial, restoreMakeupResult,
 * applyMakeupFromLook, applyDefaultLook) rebuild the maps and reset material alphas. After a
 * change, each path republishes the same SparseArray instance through its FlagLiveData.
 * checkDefaultLookChanged compares the maps with look data and posts whether they differ.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.lookwheel.StyleEffectDegree;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.xcamera.bean.SelectedMakeupColorData;
import com.elrovio.camera.xcamera.bean.SelectedMakeupMaterialData;
import com.elrovio.camera.xcamera.cover.FlagLiveData;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.effect.MakeupEffect;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import app.core.context.AppContext;
import app.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 美妆ViewModel
 */
public final class MakeupViewModel extends AndroidViewModel {

    /**
     * Created once and never reassigned. hasSelectedMakeup and getSelectedMakeupIds read it
     * instead of the live maps when beautyMode is false. The makeupResult argument of
     * restoreMakeupResult is a different object and hides this field inside that method.
     */
    @NonNull
    private final MakeupEffect makeupResult = new MakeupEffect();

    /**
     * Starts true. It decides which data the paid-item queries read. When it is false, the
     * analytics methods switch to the beauty_ event names.
     */
    private boolean beautyMode = true;

    /**
     * Written only by changeFilter and updateFilter. checkFilterSupportsMakeup reads it when it
     * checks a type-14 material.
     */
    private Filter filter;

    /**
     * A null value means no group is selected. setSelectedGroup compares by identity, while
     * selectMakeupGroup compares with equals and also sets the flag before the value.
     */
    @NonNull
    private final FlagLiveData<MakeupGroup> selectedGroupLive = new FlagLiveData<>();
    /**
     * This class only reads it. Three loaders walk every group's selected items and all items to
     * reset their original alpha, so a material missing from this list keeps its old alpha.
     */
    @NonNull
    private final MutableLiveData<List<MakeupGroup>> groupListLive = new MutableLiveData<>();

    /**
     * checkDefaultLookChanged posts true at the first mismatch it finds and false only when every
     * check passes. It uses postValue, so that method can run off the main thread.
     */
    @NonNull
    private final MutableLiveData<Boolean> makeupDiffersLive = new MutableLiveData<>();

    /**
     * Its value is the beautyWrappers map itself, not a snapshot. Observers therefore see later
     * in-place edits on their next read, even before a new emission.
     */
    @NonNull
    private final FlagLiveData<SparseArray<MakeupMaterial>> beautyWrappersLive = new FlagLiveData<>();
    /**
     * Mirrors overlayWrappers in the same way: the value is the very SparseArray that
     * putOverlayWrapper and the loaders keep editing.
     */
    @NonNull
    private final FlagLiveData<SparseArray<MakeupMaterial>> overlayWrappersLive = new FlagLiveData<>();
    /**
     * Set only through updateSelectedWrapper. selectMakeupWrapper compares the tapped material
     * against it by identity, so tapping the already-selected material again does nothing.
     */
    @NonNull
    private final MutableLiveData<MakeupMaterial> selectedWrapperLive = new MutableLiveData<>();

    /**
     * Holds null until first written. onMaterialClick sets it to true. resetLoadingFlag writes
     * false only when the value is null or true, so an existing false is not re-emitted.
     */
    @NonNull
    private final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();

    /**
     * K: 妆容类型ID  V: 当前的妆容
     */
    @NonNull
    private final SparseArray<MakeupMaterial> beautyWrappers = new SparseArray<>();

    /**
     * putBeautyWrapper and applyDefaultLook add beauty materials whose isEnabledState is false.
     * Removing a type from beautyWrappers leaves its entry here. Only the default-look branch of
     * applyMakeupFromLook clears this map.
     */
    @NonNull
    private final SparseArray<MakeupMaterial> visibleWrappers = new SparseArray<>();

    /**
     * The overlay counterpart of visibleWrappers. putOverlayWrapper fills it with materials whose
     * isEnabledState is false, and only the default-look branch of applyMakeupFromLook clears it.
     */
    @NonNull
    private final SparseArray<MakeupMaterial> nonPresetWrappers = new SparseArray<>();

    /**
     * 被替换掉的旧妆容
     */
    @NonNull
    private final SparseArray<MakeupMaterial> replacedWrappers = new SparseArray<>();

    /**
     * putOverlayWrapper stores the overlay it is replacing here, but only when that old overlay's
     * recommends list names the downloaded beauty material of the same type. Each type keeps just
     * the most recent such entry.
     */
    @NonNull
    private final SparseArray<MakeupMaterial> keptWrappers = new SparseArray<>();

    /**
     * 颜色妆容
     * K: 妆容类型ID  V: 当前的颜色
     */
    @NonNull
    private final SparseArray<MakeupMaterial> overlayWrappers = new SparseArray<>();

    /**
     * 妆容ID 对应的默认透明度
     */
    @NonNull
    private final HashMap<String, Integer> defaultAlphas = new HashMap<>();

    /**
     * 当前选中的妆容及标记
     */
    @NonNull
    private final MutableLiveData<MakeupChange> groupStateLive = new MutableLiveData<>();

    /**
     * A single instance that is reused. setSelectedWrapper mutates it and emits it again, so
     * observers always receive the same object, and a held reference changes under them.
     */
    private final MakeupChange groupState = new MakeupChange();

    /**
     * Only applyLookMaterial sets it. It is set before the wrapper maps are emitted, so observers
     * of the look are notified before observers of the maps.
     */
    @NonNull
    private final NoStickLiveData<LookMaterial> lookMaterialLive = new NoStickLiveData<>();

    /**
     * The analytics methods read it: 2 picks the video_ event names, 3 picks movie_, and any other
     * value, including the initial 0, picks selfie_.
     */
    private int makeupSource;

    /**
     * selectMakeupWrapper sets it only when a download starts and z3 is true. Nothing in this
     * class clears it.
     */
    private MakeupMaterial lastWrapper;

    /**
     * Records the material whose download was started. clearPendingWrapper empties it, and
     * selectMakeupWrapper, clearSelectedGroup and onCaptureClick all call clearPendingWrapper.
     */
    private MakeupMaterial pendingWrapper;

    /**
     * 带默认参数的调用，DEFAULT_ARGS_FLAG 中的位表示对应参数使用默认值
     */
    public static boolean selectWrapperWithDefaults(MakeupViewModel makeupViewModel, int value, MakeupMaterial makeupMaterial, boolean z, boolean z2, boolean z3, int DEFAULT_ARGS_FLAG, Object object) {
        // Each set bit swaps one argument for its default before the call: bit 4 makes z false,
        // bit 8 makes z2 false, and bit 16 makes z3 false. Bits 1 and 2 would name the view model
        // and the type and change nothing. The trailing object is ignored. For example, a flag of
        // 20 passes z and z3 as false and keeps the caller's z2.
        ANRTrace.begin(39043);
        if ((DEFAULT_ARGS_FLAG & 4) != 0) {
            z = false;
        }
        if ((DEFAULT_ARGS_FLAG & 8) != 0) {
            z2 = false;
        }
        if ((DEFAULT_ARGS_FLAG & 16) != 0) {
            z3 = false;
        }
        boolean selectMakeupWrapper = makeupViewModel.selectMakeupWrapper(value, makeupMaterial, z, z2, z3);
        ANRTrace.end(39043);
        return selectMakeupWrapper;
    }

    /**
     * Bit 2 makes z false and bit 4 makes z2 true. selectMakeupWrapper passes z2 false with flag
     * 4, so the download call still receives true and records the material as pending once more.
     */
    public static void loadWrapperWithDefaults(MakeupViewModel makeupViewModel, MakeupMaterial makeupMaterial, boolean z, boolean z2, int DEFAULT_ARGS_FLAG, Object object) {
        ANRTrace.begin(39072);
        if ((DEFAULT_ARGS_FLAG & 2) != 0) {
            z = false;
        }
        if ((DEFAULT_ARGS_FLAG & 4) != 0) {
            z2 = true;
        }
        makeupViewModel.loadMaterialForWrapper(makeupMaterial, z, z2);
        ANRTrace.end(39072);
    }

    /**
     * Bit 4 turns z into true. Every call in this class passes 4, so the overlay live data's flag
     * is set to true whatever boolean the caller wrote.
     */
    public static void setWrapperWithDefaults(MakeupViewModel makeupViewModel, int value, MakeupMaterial makeupMaterial, boolean z, int DEFAULT_ARGS_FLAG, Object object) {
        ANRTrace.begin(39049);
        if ((DEFAULT_ARGS_FLAG & 4) != 0) {
            z = true;
        }
        makeupViewModel.putOverlayWrapper(value, makeupMaterial, z);
        ANRTrace.end(39049);
    }

    /**
     * Bit 2 turns z into false, so the selected material is emitted only when it differs by
     * equals. selectMakeupGroup relies on this by passing 2.
     */
    public static void updateSelectedWrapperWithDefaults(MakeupViewModel makeupViewModel, MakeupMaterial makeupMaterial, boolean z, int DEFAULT_ARGS_FLAG, Object object) {
        ANRTrace.begin(39052);
        if ((DEFAULT_ARGS_FLAG & 2) != 0) {
            z = false;
        }
        makeupViewModel.updateSelectedWrapper(makeupMaterial, z);
        ANRTrace.end(39052);
    }

    public MakeupViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final MakeupEffect getMakeupResult() {
        // Every method wraps its body in ANRTrace.begin and end with the same number, and each
        // early return closes the trace first. Any new return path must call end as well, or the
        // begin stays unmatched.
        ANRTrace.begin(39012);
        MakeupEffect makeupEffect = makeupResult;
        ANRTrace.end(39012);
        return makeupEffect;
    }

    public final boolean isBeautyMode() {
        ANRTrace.begin(39013);
        boolean z = beautyMode;
        ANRTrace.end(39013);
        return z;
    }

    public final void setBeautyMode(boolean z) {
        ANRTrace.begin(39014);
        beautyMode = z;
        ANRTrace.end(39014);
    }

    @NonNull
    public final FlagLiveData<MakeupGroup> getSelectedGroupLive() {
        ANRTrace.begin(39015);
        FlagLiveData flagLiveData = selectedGroupLive;
        ANRTrace.end(39015);
        return flagLiveData;
    }

    @NonNull
    public final MutableLiveData<List<MakeupGroup>> getGroupListLive() {
        ANRTrace.begin(39016);
        MutableLiveData mutableLiveData = groupListLive;
        ANRTrace.end(39016);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getMakeupDiffersLive() {
        ANRTrace.begin(39017);
        MutableLiveData mutableLiveData = makeupDiffersLive;
        ANRTrace.end(39017);
        return mutableLiveData;
    }

    @NonNull
    public final FlagLiveData<SparseArray<MakeupMaterial>> getBeautyWrappersLive() {
        ANRTrace.begin(39018);
        FlagLiveData flagLiveData = beautyWrappersLive;
        ANRTrace.end(39018);
        return flagLiveData;
    }

    @NonNull
    public final FlagLiveData<SparseArray<MakeupMaterial>> getOverlayWrappersLive() {
        ANRTrace.begin(39019);
        FlagLiveData flagLiveData = overlayWrappersLive;
        ANRTrace.end(39019);
        return flagLiveData;
    }

    @NonNull
    public final MutableLiveData<MakeupMaterial> getSelectedWrapperLive() {
        ANRTrace.begin(39020);
        MutableLiveData mutableLiveData = selectedWrapperLive;
        ANRTrace.end(39020);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoadingLive() {
        ANRTrace.begin(39021);
        MutableLiveData mutableLiveData = loadingLive;
        ANRTrace.end(39021);
        return mutableLiveData;
    }

    @NonNull
    public final SparseArray<MakeupMaterial> getBeautyWrappers() {
        ANRTrace.begin(39022);
        // Returns the map itself, not a copy. A caller's edits change what beautyWrappersLive
        // already holds but notify no observer until a put or apply method emits again.
        SparseArray sparseArray = beautyWrappers;
        ANRTrace.end(39022);
        return sparseArray;
    }

    @NonNull
    public final SparseArray<MakeupMaterial> getVisibleWrappers() {
        ANRTrace.begin(39023);
        SparseArray sparseArray = visibleWrappers;
        ANRTrace.end(39023);
        return sparseArray;
    }

    @NonNull
    public final SparseArray<MakeupMaterial> getNonPresetWrappers() {
        ANRTrace.begin(39024);
        SparseArray sparseArray = nonPresetWrappers;
        ANRTrace.end(39024);
        return sparseArray;
    }

    @NonNull
    public final SparseArray<MakeupMaterial> getReplacedWrappers() {
        ANRTrace.begin(39025);
        SparseArray sparseArray = replacedWrappers;
        ANRTrace.end(39025);
        return sparseArray;
    }

    @NonNull
    public final SparseArray<MakeupMaterial> getKeptWrappers() {
        ANRTrace.begin(39026);
        SparseArray sparseArray = keptWrappers;
        ANRTrace.end(39026);
        return sparseArray;
    }

    @NonNull
    public final SparseArray<MakeupMaterial> getOverlayWrappers() {
        ANRTrace.begin(39027);
        SparseArray sparseArray = overlayWrappers;
        ANRTrace.end(39027);
        return sparseArray;
    }

    /**
     * Returns the live map of stored alphas keyed by online ID. applyLookMaterial treats a missing
     * entry, and also a stored -1, as "no default alpha".
     */
    @NonNull
    public final HashMap<String, Integer> getDefaultAlphas() {
        ANRTrace.begin(39028);
        HashMap hashMap = defaultAlphas;
        ANRTrace.end(39028);
        return hashMap;
    }

    @NonNull
    public final MutableLiveData<MakeupChange> getGroupStateLive() {
        ANRTrace.begin(39029);
        MutableLiveData mutableLiveData = groupStateLive;
        ANRTrace.end(39029);
        return mutableLiveData;
    }

    @NonNull
    public final NoStickLiveData<LookMaterial> getLookMaterialLive() {
        ANRTrace.begin(39030);
        NoStickLiveData noStickLiveData = lookMaterialLive;
        ANRTrace.end(39030);
        return noStickLiveData;
    }

    @Nullable
    public final MakeupMaterial getLastWrapper() {
        ANRTrace.begin(39037);
        MakeupMaterial makeupMaterial = lastWrapper;
        ANRTrace.end(39037);
        return makeupMaterial;
    }

    public final void setLastWrapper(@Nullable MakeupMaterial makeupMaterial) {
        ANRTrace.begin(39038);
        lastWrapper = makeupMaterial;
        ANRTrace.end(39038);
    }

    public final int getMakeupSource() {
        ANRTrace.begin(39033);
        int i = makeupSource;
        ANRTrace.end(39033);
        return i;
    }

    /**
     * Behaves the same as updateMakeupSource: both only assign the field, and neither re-sends any
     * event.
     */
    public final void setMakeupSourceValue(int i) {
        ANRTrace.begin(39034);
        makeupSource = i;
        ANRTrace.end(39034);
    }

    public final void updateMakeupSource(int i) {
        ANRTrace.begin(39081);
        makeupSource = i;
        ANRTrace.end(39081);
    }

    @Nullable
    public final Filter getFilter() {
        ANRTrace.begin(39035);
        Filter filter = this.filter;
        ANRTrace.end(39035);
        return filter;
    }

    /**
     * Behaves the same as updateFilter. Neither method checks the new filter against the current
     * selection, so a type-14 material that is already applied stays applied.
     */
    public final void changeFilter(@Nullable Filter filter) {
        ANRTrace.begin(39036);
        this.filter = filter;
        ANRTrace.end(39036);
    }

    @Nullable
    public final MakeupMaterial getPendingWrapper() {
        ANRTrace.begin(39031);
        MakeupMaterial makeupMaterial = pendingWrapper;
        ANRTrace.end(39031);
        return makeupMaterial;
    }

    public final void setPendingWrapper(@Nullable MakeupMaterial makeupMaterial) {
        ANRTrace.begin(39032);
        pendingWrapper = makeupMaterial;
        ANRTrace.end(39032);
    }

    /**
     * Gives the same result as hasSelectedGroup: it is true only while selectedGroupLive holds a
     * non-null group.
     */
    public final boolean isGroupSelected() {
        ANRTrace.begin(39053);
        boolean z = selectedGroupLive.getValue() != null;
        ANRTrace.end(39053);
        return z;
    }

    /**
     * 类型 14 的妆容需要检查滤镜是否支持
     */
    private final boolean isSpecialWrapper(MakeupMaterial makeupMaterial) {
        ANRTrace.begin(39045);
        // The result is the second argument to checkFilterSupportsMakeup, so type 14 is the only
        // type the current filter can reject.
        boolean z = makeupMaterial.getMakeupType() == 14;
        ANRTrace.end(39045);
        return z;
    }

    public final boolean checkFilterSupportsMakeup(boolean z, boolean z2) {
        ANRTrace.begin(39044);
        Filter filter = this.filter;
        // Because of the short-circuit, the filter is consulted only when z2 is true. Any
        // non-special material returns true whatever the filter is. When z is true, a rejection
        // also shows a toast. selectMakeupWrapper always passes true for z.
        if (z2 && FilterUtils.isMakeupFilter(filter)) {
            if (z) {
                ToastUtils.showLongFormatted(ResourceUtil.getString3(ResSTRING.cur_filter_no_support_makeup));
            }
            ANRTrace.end(39044);
            return false;
        }
        ANRTrace.end(39044);
        return true;
    }

    public final void setSelectedGroup(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.begin(39040);
        // A non-null group that is already selected by identity is skipped. A null value is always
        // written, so clearing an already-empty selection still notifies observers.
        if (makeupGroup != null && makeupGroup == selectedGroupLive.getValue()) {
            ANRTrace.end(39040);
            return;
        }
        selectedGroupLive.setValue(makeupGroup);
        ANRTrace.end(39040);
    }

    public final void resetLoadingFlag() {
        ANRTrace.begin(39080);
        // The value is written only when it is missing or true. An existing false is left alone,
        // so observers are not notified a second time.
        if (loadingLive.getValue() != null) {
            Boolean value = loadingLive.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
            }
            if (value.booleanValue()) {
                loadingLive.setValue(false);
            }
        } else {
            loadingLive.setValue(false);
        }
        ANRTrace.end(39080);
    }

    public final void clearPendingWrapper() {
        ANRTrace.begin(39079);
        pendingWrapper = null;
        ANRTrace.end(39079);
    }

    public final void clearSelectedGroup() {
        ANRTrace.begin(39041);
        // The pending download is dropped first, whatever follows. Note that selectedGroupLive is
        // not changed here: only the group's materials are removed.
        clearPendingWrapper();
        if (hasSelectedGroup()) {
            MakeupGroup value = selectedGroupLive.getValue();
            // The group is cleared only when its type has a beauty material. For such a group, the
            // none-select event is logged, then the type is removed from the beauty map and then
            // from the overlay map. Each removal emits once, with the flag forced to true by the
            // wrapper helpers. A type that has only an overlay is left unchanged.
            if (value != null && containsBeautyWrapper(value.getType())) {
                reportNoneSelect();
                putBeautyWrapperWithDefaults(this, value.getType(), null, false, 4, null);
                setWrapperWithDefaults(this, value.getType(), null, false, 4, null);
            }
        }
        ANRTrace.end(39041);
    }

    public final void setDefaultAlpha(@NonNull String str, int i) {
        ANRTrace.begin(39076);
        // A null ID makes the Kotlin check throw before the map is touched. A second call for the
        // same ID replaces the earlier alpha.
        Intrinsics.checkNotNullParameter(str, "makeupId");
        defaultAlphas.put(str, Integer.valueOf(i));
        ANRTrace.end(39076);
    }

    public final void reportMakeupCancel() {
        ANRTrace.begin(39077);
        // Unlike the other report methods, this one ignores beautyMode. Source 2 logs the video_
        // event, 3 logs the movie_ event, and every other value logs the selfie_ event.
        switch (makeupSource) {
            case 2:
                AnalyticsAgent2.logSimpleEvent("video_clk_makeup_cancel");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("movie_clk_makeup_cancel");
                break;
            default:
                AnalyticsAgent2.logSimpleEvent("selfie_clk_makeup_cancel");
                break;
        }
        ANRTrace.end(39077);
    }

    @NonNull
    public final String getMakeupTypeName(int i) {
        ANRTrace.begin(39078);
        String typeName = MakeupMaterialHelper.Companion.getTypeName(i);
        ANRTrace.end(39078);
        return typeName;
    }

    public final void checkDefaultLookChanged(@Nullable LookMaterial lookMaterial) {
        ANRTrace.begin(39070);
        // A null look returns without posting, so makeupDiffersLive keeps whatever it held before.
        if (lookMaterial == null) {
            ANRTrace.end(39070);
            return;
        }
        // For the default look, the maps are compared with the repository's default material and
        // default sub-material maps. For any other look, they are compared with the look's own
        // effect bean.
        if (lookMaterial.isDefaultLook()) {
            int size = beautyWrappers.size();
            MakeupMaterialRepository makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
            // A count mismatch alone is enough. For example, if the repository defines 5 default
            // types and beautyWrappers holds 4, true is posted without any per-type comparison.
            if (size != makeupMaterialRepository.getDefaultMaterialsMap().size()) {
                makeupDiffersLive.postValue(true);
                ANRTrace.end(39070);
                return;
            }
            int size2 = makeupMaterialRepository.getDefaultMaterialsMap().size();
            for (int i = 0; i < size2; i++) {
                int keyAt = makeupMaterialRepository.getDefaultMaterialsMap().keyAt(i);
                MakeupMaterial makeupMaterial = (MakeupMaterial) makeupMaterialRepository.getDefaultMaterialsMap().valueAt(i);
                MakeupMaterial makeupMaterial2 = (MakeupMaterial) beautyWrappers.get(keyAt);
                if (makeupMaterial2 == null) {
                    makeupDiffersLive.postValue(true);
                    ANRTrace.end(39070);
                    return;
                }
                // Materials are matched by safe online ID, not by identity, so a different
                // instance carrying the same ID counts as unchanged.
                if (!Intrinsics.areEqual(makeupMaterial.getSafeOnlineId(), makeupMaterial2.getSafeOnlineId())) {
                    makeupDiffersLive.postValue(true);
                    ANRTrace.end(39070);
                    return;
                }
                // Alpha is compared on the base material only for non-slider types. For slider
                // types, the comparison moves to the overlay at the later check. For example, a
                // default alpha of 60 against a current original alpha of 45 on a non-slider type
                // reports a difference.
                if (!MakeupMaterialHelper.Companion.isSliderType(keyAt) && makeupMaterial.getDefaultAlphaCopy() != makeupMaterial2.getOriginalAlphaCopy()) {
                    makeupDiffersLive.postValue(true);
                    ANRTrace.end(39070);
                    return;
                }
                MakeupMaterial defaultSubMaterial = (MakeupMaterial) makeupMaterialRepository.getDefaultSubMaterialsMap().get(keyAt);
                MakeupMaterial overlayWrapper = (MakeupMaterial) overlayWrappers.get(keyAt);
                // A default sub-material with no current overlay is a difference. An extra overlay
                // on a type that has no default sub-material is not checked here.
                if (defaultSubMaterial != null && overlayWrapper == null) {
                    makeupDiffersLive.postValue(true);
                    ANRTrace.end(39070);
                    return;
                }
                if (defaultSubMaterial != null && overlayWrapper != null) {
                    if (!Intrinsics.areEqual(defaultSubMaterial.getSafeOnlineId(), overlayWrapper.getSafeOnlineId())) {
                        makeupDiffersLive.postValue(true);
                        ANRTrace.end(39070);
                        return;
                    }
                    if (MakeupMaterialHelper.Companion.isSliderType(keyAt) && defaultSubMaterial.getDefaultAlphaCopy() != overlayWrapper.getOriginalAlphaCopy()) {
                        makeupDiffersLive.postValue(true);
                        ANRTrace.end(39070);
                        return;
                    }
                }
            }
        } else {
            MakeupFilterState effectBean = lookMaterial.getEffectBean();
            if (effectBean != null) {
                StyleEffectDegree styleEffectDegree = effectBean.getStyleEffectDegree();
                if (styleEffectDegree != null) {
                    // The whole-look strength is scaled to a percentage and truncated by the int
                    // cast. For example, 0.5 gives 50 and 0.555 gives 55. The result must equal
                    // the bean's stored offset.
                    int offset = (int) (styleEffectDegree.makeupWholeValue * 100);
                    MakeupFilterState currentEffectBean = lookMaterial.getEffectBean();
                    if (currentEffectBean == null || currentEffectBean.getOffset() != offset) {
                        makeupDiffersLive.postValue(Boolean.valueOf(true));
                        ANRTrace.end(39070);
                        return;
                    }
                }
            }
            MakeupFilterState effectBean2 = lookMaterial.getEffectBean();
            if (effectBean2 != null) {
                SparseArray makeupItems = effectBean2.getMakeupItems();
                if (makeupItems != null) {
                    // The number of look items must match the number of beauty entries before any
                    // per-type comparison runs.
                    if (makeupItems.size() != beautyWrappers.size()) {
                        makeupDiffersLive.postValue(Boolean.valueOf(true));
                        ANRTrace.end(39070);
                        return;
                    }
                    int[] iArr = MakeupSuitHelper.MAKEUP_TYPES;
                    Intrinsics.checkNotNullExpressionValue(iArr, "newMakeupTypeList");
                    int length = iArr.length;
                    // The loop walks the fixed MAKEUP_TYPES list, not the map keys. A type outside
                    // that list is covered only by the size check above.
                    for (int i = 0; i < length; i++) {
                        int i2 = MakeupSuitHelper.MAKEUP_TYPES[i];
                        MakeupMaterial makeupMaterial3 = (MakeupMaterial) makeupItems.get(i2);
                        MakeupMaterial makeupMaterial4 = (MakeupMaterial) beautyWrappers.get(i2);
                        // The null-safe equality passes when both sides are null and fails when
                        // only one is. The alpha check below runs only when both materials exist.
                        if (!Intrinsics.areEqual((Object) makeupMaterial3, (Object) makeupMaterial4)) {
                            makeupDiffersLive.postValue(Boolean.valueOf(true));
                            ANRTrace.end(39070);
                            return;
                        }
                        if (makeupMaterial3 != null && makeupMaterial4 != null) {
                            // A current material whose maxValue is 0 counts as changed even when
                            // it equals the look's item.
                            if (makeupMaterial4.getMaxValue() == 0) {
                                makeupDiffersLive.postValue(Boolean.valueOf(true));
                                ANRTrace.end(39070);
                                return;
                            }
                            if (makeupMaterial3.getDefaultAlphaCopy() != makeupMaterial4.getOriginalAlphaCopy()) {
                                makeupDiffersLive.postValue(Boolean.valueOf(true));
                                ANRTrace.end(39070);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after every check for the chosen branch has passed.
        makeupDiffersLive.postValue(Boolean.valueOf(false));
        ANRTrace.end(39070);
    }

    public final void applyLookMaterial(@NonNull LookMaterial lookMaterial) {
        ANRTrace.begin(39067);
        Intrinsics.checkNotNullParameter(lookMaterial, "lookMaterial");
        // Both maps are cleared first, so types missing from the look disappear. The visible,
        // non-preset, replaced and kept maps are not touched.
        beautyWrappers.clear();
        overlayWrappers.clear();
        MakeupFilterState effectBean = lookMaterial.getEffectBean();
        if (effectBean != null) {
            // The look's base items go to the beauty map and its default items go to the overlay
            // map, copied entry by entry. The maps end up sharing the material objects, but not
            // the arrays.
            SparseArray makeupItems = effectBean.getMakeupItems();
            if (makeupItems != null) {
                int size = makeupItems.size();
                for (int i = 0; i < size; i++) {
                    ((SparseArray) beautyWrappers).put(makeupItems.keyAt(i), makeupItems.valueAt(i));
                }
            }
        }
        MakeupFilterState effectBean2 = lookMaterial.getEffectBean();
        if (effectBean2 != null) {
            SparseArray defaultMakeupItems = effectBean2.getDefaultMakeupItems();
            if (defaultMakeupItems != null) {
                int size2 = defaultMakeupItems.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((SparseArray) overlayWrappers).put(defaultMakeupItems.keyAt(i2), defaultMakeupItems.valueAt(i2));
                }
            }
        }
        List<MakeupGroup> value = groupListLive.getValue();
        if (value != null) {
            for (MakeupGroup makeupGroup : value) {
                for (MakeupMaterial makeupMaterial : makeupGroup.getSelectedItems()) {
                    // A missing entry becomes -1, which means there is no stored alpha. A stored
                    // alpha is used only for the default look. For example, a stored 40 on the
                    // default look sets the original alpha to 40. On any other look, the material
                    // falls back to its own default alpha.
                    Integer num = defaultAlphas.get(makeupMaterial.getSafeOnlineId());
                    if (num == null) {
                        num = Integer.valueOf(-1);
                    }
                    Intrinsics.checkNotNullExpressionValue(num, "defaultLookMakeupAlphas.…rial.getMakeupID()) ?: -1");
                    int intValue = num.intValue();
                    if (intValue != -1 && lookMaterial.isDefaultLook()) {
                        makeupMaterial.setOriginalAlphaAgain(intValue);
                        continue;
                    }
                    makeupMaterial.setOriginalAlphaAgain(makeupMaterial.getDefaultAlphaCopy());
                }
                for (MakeupMaterial makeupMaterial2 : makeupGroup.getItems()) {
                    Integer num2 = defaultAlphas.get(makeupMaterial2.getSafeOnlineId());
                    if (num2 == null) {
                        num2 = Integer.valueOf(-1);
                    }
                    Intrinsics.checkNotNullExpressionValue(num2, "defaultLookMakeupAlphas.…rial.getMakeupID()) ?: -1");
                    int intValue2 = num2.intValue();
                    if (intValue2 != -1 && lookMaterial.isDefaultLook()) {
                        makeupMaterial2.setOriginalAlphaAgain(intValue2);
                        continue;
                    }
                    makeupMaterial2.setOriginalAlphaAgain(makeupMaterial2.getDefaultAlphaCopy());
                }
            }
        }
        // LiveData.setValue must run on the main thread, so this method must too. Each flag is
        // cleared just before its value is set, so observers that read the flag during delivery
        // see false for this bulk update.
        lookMaterialLive.setValue(lookMaterial);
        beautyWrappersLive.setFlag(false);
        beautyWrappersLive.setValue(beautyWrappers);
        overlayWrappersLive.setFlag(false);
        overlayWrappersLive.setValue(overlayWrappers);
        ANRTrace.end(39067);
    }

    public final void restoreMakeupResult(int i, @NonNull MakeupEffect makeupResult) {
        ANRTrace.begin(39068);
        Intrinsics.checkNotNullParameter(makeupResult, "makeupResult");
        beautyWrappers.clear();
        // The argument i selects which stored set inside the given MakeupEffect to copy. If that
        // set is null, the beauty map stays empty apart from the special material added below.
        SparseArray makeupMaterialSet = makeupResult.getMakeupMaterialSet(i);
        if (makeupMaterialSet != null) {
            int size = makeupMaterialSet.size();
            for (int i2 = 0; i2 < size; i2++) {
                // 类型 14 的妆容单独处理
                if (makeupMaterialSet.keyAt(i2) != 14) {
                    ((SparseArray) beautyWrappers).put(makeupMaterialSet.keyAt(i2), makeupMaterialSet.valueAt(i2));
                }
            }
        }
        overlayWrappers.clear();
        SparseArray colorMaterialSet = makeupResult.getColorMaterialSet(i);
        if (colorMaterialSet != null) {
            int size2 = colorMaterialSet.size();
            for (int i2 = 0; i2 < size2; i2++) {
                ((SparseArray) overlayWrappers).put(colorMaterialSet.keyAt(i2), colorMaterialSet.valueAt(i2));
            }
        }
        // Type 14 comes only from the special material. When that material is null, type 14 is
        // left out even if the selected set held one.
        MakeupMaterial specialMaterial = makeupResult.getSpecialMaterial();
        if (specialMaterial != null) {
            beautyWrappers.put(14, specialMaterial);
        }
        // Unlike applyLookMaterial, every group material here gets back its own default alpha.
        // defaultAlphas is never consulted.
        List<MakeupGroup> value = groupListLive.getValue();
        if (value != null) {
            for (MakeupGroup makeupGroup : value) {
                for (MakeupMaterial makeupMaterial : makeupGroup.getSelectedItems()) {
                    makeupMaterial.setOriginalAlphaAgain(makeupMaterial.getDefaultAlphaCopy());
                }
                for (MakeupMaterial makeupMaterial2 : makeupGroup.getItems()) {
                    makeupMaterial2.setOriginalAlphaAgain(makeupMaterial2.getDefaultAlphaCopy());
                }
            }
        }
        // Both flags are cleared before either value is emitted, and setValue ties this method to
        // the main thread.
        beautyWrappersLive.setFlag(false);
        overlayWrappersLive.setFlag(false);
        beautyWrappersLive.setValue(beautyWrappers);
        overlayWrappersLive.setValue(overlayWrappers);
        MakeupGroup selectedGroup = selectedGroupLive.getValue();
        if (selectedGroup != null) {
            // The selected group's material is emitted again with force on, so observers receive
            // it even when it is unchanged. Slider types read the overlay map and other types read
            // the beauty map.
            if (MakeupMaterialHelper.Companion.isSliderType(selectedGroup.getType())) {
                updateSelectedWrapper((MakeupMaterial) overlayWrappers.get(selectedGroup.getType()), true);
            } else {
                updateSelectedWrapper((MakeupMaterial) beautyWrappers.get(selectedGroup.getType()), true);
            }
        }
        ANRTrace.end(39068);
    }

    public final boolean hasGroupMakeup() {
        ANRTrace.begin(39066);
        MakeupGroup value = selectedGroupLive.getValue();
        if (value != null) {
            // True only when a group is selected and its item list is non-empty. With no
            // selection, the result is false.
            boolean z = !value.getItems().isEmpty();
            ANRTrace.end(39066);
            return z;
        }
        ANRTrace.end(39066);
        return false;
    }

    public final boolean isSelectedGroup(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.begin(39065);
        boolean z = false;
        // Uses null-safe equals, not identity, unlike setSelectedGroup. A null argument always
        // gives false.
        if (makeupGroup != null && Intrinsics.areEqual(selectedGroupLive.getValue(), makeupGroup)) {
            z = true;
        }
        ANRTrace.end(39065);
        return z;
    }

    public final boolean hasSelectedGroup() {
        ANRTrace.begin(39064);
        boolean z = selectedGroupLive.getValue() != null;
        ANRTrace.end(39064);
        return z;
    }

    public final boolean isSelectedGroupAdjustable() {
        ANRTrace.begin(39063);
        if (hasSelectedGroup()) {
            MakeupGroup value = this.selectedGroupLive.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
            }
            // A group is adjustable only when its type's beauty material exists and has a non-zero
            // original alpha and a non-zero maxValue, as checked by hasBeautyValue.
            if (hasBeautyValue(value.getType())) {
                ANRTrace.end(39063);
                return true;
            }
        }
        ANRTrace.end(39063);
        return false;
    }

    public final boolean hasAnyWrapper() {
        ANRTrace.begin(39062);
        // True when either map holds any entry. An entry stored with a null value still counts
        // toward the size.
        boolean z = this.beautyWrappers.size() > 0 || this.overlayWrappers.size() > 0;
        ANRTrace.end(39062);
        return z;
    }

    public final void switchBeautyMode(boolean z) {
        ANRTrace.begin(39039);
        this.beautyMode = z;
        // The mode field changes right away. The loader receives the mode and the GL3-support
        // flag, and it runs through runOnMainThread.
        MainThread2.runOnMainThread(new MakeupGroupsLoader(this, AppSettings.isGl3Supported(AppContext.getContext(), false), z));
        ANRTrace.end(39039);
    }

    public final void updateFilter(@Nullable Filter filter) {
        ANRTrace.begin(39082);
        this.filter = filter;
        ANRTrace.end(39082);
    }

    public final boolean containsBeautyWrapper(int i) {
        ANRTrace.begin(39055);
        // SparseArray.get returns null for a missing key, so a key stored with a null value also
        // counts as absent.
        boolean z = this.beautyWrappers.get(i) != null;
        ANRTrace.end(39055);
        return z;
    }

    public final boolean containsOverlayWrapper(int i) {
        ANRTrace.begin(39056);
        boolean z = this.overlayWrappers.get(i) != null;
        ANRTrace.end(39056);
        return z;
    }

    public final boolean hasSelectedMakeup() {
        ANRTrace.begin(39059);
        SparseArray value;
        // In beauty mode, the published live values are read, and a map that was never emitted
        // gives null and is skipped. Otherwise every nested set in makeupResult is scanned, plus
        // its special material. Only paid materials make the result true.
        if (this.beautyMode) {
            value = this.beautyWrappersLive.getValue();
            if (value != null) {
                int size = value.size();
                for (int i = 0; i < size; i++) {
                    if (((MakeupMaterial) value.valueAt(i)).isPaid()) {
                        ANRTrace.end(39059);
                        return true;
                    }
                }
            }
            value = this.overlayWrappersLive.getValue();
            if (value != null) {
                int size2 = value.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    if (((MakeupMaterial) value.valueAt(i2)).isPaid()) {
                        ANRTrace.end(39059);
                        return true;
                    }
                }
            }
        } else {
            int size3 = this.makeupResult.getMakeupMaterials().size();
            for (int i3 = 0; i3 < size3; i3++) {
                value = (SparseArray) this.makeupResult.getMakeupMaterials().valueAt(i3);
                int size4 = value.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    if (((MakeupMaterial) value.valueAt(i4)).isPaid()) {
                        ANRTrace.end(39059);
                        return true;
                    }
                }
            }
            size3 = this.makeupResult.getColorMaterials().size();
            for (int i5 = 0; i5 < size3; i5++) {
                value = (SparseArray) this.makeupResult.getColorMaterials().valueAt(i5);
                int size5 = value.size();
                for (int i6 = 0; i6 < size5; i6++) {
                    if (((MakeupMaterial) value.valueAt(i6)).isPaid()) {
                        ANRTrace.end(39059);
                        return true;
                    }
                }
            }
            MakeupMaterial specialMaterial = this.makeupResult.getSpecialMaterial();
            if (specialMaterial != null && specialMaterial.isPaid()) {
                ANRTrace.end(39059);
                return true;
            }
        }
        ANRTrace.end(39059);
        return false;
    }

    public final boolean isPresetBeautyWrapper(int i) {
        ANRTrace.begin(39057);
        MakeupMaterial makeupMaterial = (MakeupMaterial) this.beautyWrappers.get(i);
        // True only when the type has a beauty material whose isEnabledState is true. A missing
        // type gives false.
        boolean z = makeupMaterial != null && makeupMaterial.isEnabledState();
        ANRTrace.end(39057);
        return z;
    }

    @NonNull
    public final ArrayList<String> getSelectedMakeupIds() {
        ANRTrace.begin(39058);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int size;
        // In beauty mode, a paid material is listed only when its isEnabledState is false. In the
        // other mode, every paid material in makeupResult is listed, and its special material is
        // not read. An ID held in both maps is added twice.
        if (this.beautyMode) {
            SparseArray value = this.beautyWrappersLive.getValue();
            if (value != null) {
                size = value.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (((MakeupMaterial) value.valueAt(i2)).isPaid() && !((MakeupMaterial) value.valueAt(i2)).isEnabledState()) {
                        arrayList.add(((MakeupMaterial) value.valueAt(i2)).getSafeOnlineId());
                    }
                }
            }
            SparseArray value2 = this.overlayWrappersLive.getValue();
            if (value2 != null) {
                size = value2.size();
                // The shared counter i still holds 0 at this point, because the first loop used
                // its own index.
                while (i < size) {
                    if (((MakeupMaterial) value2.valueAt(i)).isPaid() && !((MakeupMaterial) value2.valueAt(i)).isEnabledState()) {
                        arrayList.add(((MakeupMaterial) value2.valueAt(i)).getSafeOnlineId());
                    }
                    i++;
                }
            }
        } else {
            SparseArray sparseArray;
            size = this.makeupResult.getMakeupMaterials().size();
            for (int i3 = 0; i3 < size; i3++) {
                sparseArray = (SparseArray) this.makeupResult.getMakeupMaterials().valueAt(i3);
                int size2 = sparseArray.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    if (((MakeupMaterial) sparseArray.valueAt(i4)).isPaid()) {
                        arrayList.add(((MakeupMaterial) sparseArray.valueAt(i4)).getSafeOnlineId());
                    }
                }
            }
            size = this.makeupResult.getColorMaterials().size();
            for (int i5 = 0; i5 < size; i5++) {
                sparseArray = (SparseArray) this.makeupResult.getColorMaterials().valueAt(i5);
                int size3 = sparseArray.size();
                for (int i6 = 0; i6 < size3; i6++) {
                    if (((MakeupMaterial) sparseArray.valueAt(i6)).isPaid()) {
                        arrayList.add(((MakeupMaterial) sparseArray.valueAt(i6)).getSafeOnlineId());
                    }
                }
            }
        }
        ANRTrace.end(39058);
        return arrayList;
    }

    public final void selectMakeupGroup(@NonNull MakeupGroup makeupGroup, boolean z) {
        ANRTrace.begin(39050);
        Intrinsics.checkNotNullParameter(makeupGroup, "makeupGroup");
        // An equal group returns early and leaves the flag unchanged. Otherwise the flag is set
        // before the value, so observers read the caller's z during delivery.
        if (Intrinsics.areEqual(this.selectedGroupLive.getValue(), makeupGroup)) {
            ANRTrace.end(39050);
            return;
        }
        this.selectedGroupLive.setFlag(z);
        this.selectedGroupLive.setValue(makeupGroup);
        // The selected material is taken from the overlay map for slider types and from the beauty
        // map for others. A missing entry selects null, and it is emitted only if the current
        // selection differs.
        if (MakeupMaterialHelper.Companion.isSliderType(makeupGroup.getType())) {
            updateSelectedWrapperWithDefaults(this, (MakeupMaterial) this.overlayWrappers.get(makeupGroup.getType()), false, 2, null);
        } else {
            updateSelectedWrapperWithDefaults(this, (MakeupMaterial) this.beautyWrappers.get(makeupGroup.getType()), false, 2, null);
        }
        ANRTrace.end(39050);
    }

    public final void setSelectedWrapper(@Nullable MakeupMaterial makeupMaterial, boolean z) {
        ANRTrace.begin(39075);
        // The shared groupState is mutated in place before it is emitted, and setValue requires
        // the main thread.
        this.groupState.setWrapper(makeupMaterial);
        this.groupState.setFlagged(z);
        this.groupStateLive.setValue(this.groupState);
        ANRTrace.end(39075);
    }

    public final void applyMakeupFromLook(@NonNull LookMaterial lookMaterial, boolean z) {
        ANRTrace.begin(39069);
        Intrinsics.checkNotNullParameter(lookMaterial, "lookMaterial");
        // The cancel event is logged on every call, before any map changes, whichever look is
        // passed.
        reportMakeupCancel();
        beautyWrappers.clear();
        // The default look resets the beauty, overlay, visible and non-preset maps. The replaced
        // and kept maps survive.
        if (lookMaterial.isDefaultLook()) {
            overlayWrappers.clear();
            visibleWrappers.clear();
            nonPresetWrappers.clear();
            int size = MakeupMaterialRepository.INSTANCE.getDefaultMaterialsMap().size();
            for (int i = 0; i < size; i++) {
                MakeupMaterialRepository makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
                int keyAt = makeupMaterialRepository.getDefaultMaterialsMap().keyAt(i);
                // When z is true, type 14 is skipped and UnsupportedMakeupNotifier is queued
                // instead. Every other default type is copied with its sub-material, and both
                // alphas are recorded in defaultAlphas and written back as the original alpha.
                if (keyAt != 14 || !z) {
                    MakeupMaterial makeupMaterial = (MakeupMaterial) makeupMaterialRepository.getDefaultMaterialsMap().get(keyAt);
                    MakeupMaterial makeupMaterial2 = (MakeupMaterial) makeupMaterialRepository.getDefaultSubMaterialsMap().get(keyAt);
                    // The put happens before the null check, so a default type whose material is
                    // null still gets a key in the beauty map.
                    beautyWrappers.put(keyAt, makeupMaterial);
                    if (makeupMaterial != null) {
                        setDefaultAlpha(makeupMaterial.getSafeOnlineId(), makeupMaterial.getDefaultAlphaCopy());
                        makeupMaterial.setOriginalAlphaAgain(makeupMaterial.getDefaultAlphaCopy());
                    }
                    if (makeupMaterial2 != null) {
                        overlayWrappers.put(keyAt, makeupMaterial2);
                        setDefaultAlpha(makeupMaterial2.getSafeOnlineId(), makeupMaterial2.getDefaultAlphaCopy());
                        makeupMaterial2.setOriginalAlphaAgain(makeupMaterial2.getDefaultAlphaCopy());
                    }
                } else {
                    MainThread2.runOnMainThread(UnsupportedMakeupNotifier.INSTANCE);
                }
            }
        } else {
            // A non-default look clears only the overlay map, so its colours stay empty, and the
            // visible and non-preset maps keep their old entries.
            overlayWrappers.clear();
            MakeupFilterState effectBean = lookMaterial.getEffectBean();
            if (effectBean != null) {
                SparseArray makeupItems = effectBean.getMakeupItems();
                if (makeupItems != null) {
                    int[] iArr = MakeupSuitHelper.MAKEUP_TYPES;
                    Intrinsics.checkNotNullExpressionValue(iArr, "newMakeupTypeList");
                    int length = iArr.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        int i = MakeupSuitHelper.MAKEUP_TYPES[i2];
                        MakeupMaterial makeupMaterial3 = (MakeupMaterial) makeupItems.get(i);
                        // Each material found is given a maxValue of 100 and its own default
                        // alpha. When z is true, a type-14 material also gets a maxValue of 100
                        // but is not added, and the notifier is queued even when the look has no
                        // type-14 item.
                        if (i != 14 || !z) {
                            if (makeupMaterial3 != null) {
                                makeupMaterial3.setMaxValue(100);
                                makeupMaterial3.setOriginalAlphaAgain(makeupMaterial3.getDefaultAlphaCopy());
                                beautyWrappers.put(i, makeupMaterial3);
                            }
                        } else {
                            if (makeupMaterial3 != null) {
                                makeupMaterial3.setMaxValue(100);
                            }
                            MainThread2.runOnMainThread(UnsupportedMakeupNotifierAlt.INSTANCE);
                        }
                    }
                }
            }
        }
        List<MakeupGroup> value = groupListLive.getValue();
        if (value != null) {
            for (MakeupGroup makeupGroup : value) {
                for (MakeupMaterial makeupMaterial4 : makeupGroup.getSelectedItems()) {
                    // Every group material is reset to its own default alpha. Materials just
                    // copied from the look are reset too, if they also appear in a group.
                    makeupMaterial4.setOriginalAlphaAgain(makeupMaterial4.getDefaultAlphaCopy());
                }
                for (MakeupMaterial makeupMaterial42 : makeupGroup.getItems()) {
                    makeupMaterial42.setOriginalAlphaAgain(makeupMaterial42.getDefaultAlphaCopy());
                }
            }
        }
        // Both flags are set to true before the values are delivered. setValue is used on the main
        // thread and postValue elsewhere, so this method can be called from any thread.
        beautyWrappersLive.setFlag(true);
        overlayWrappersLive.setFlag(true);
        if (MainThread2.isMainThread()) {
            beautyWrappersLive.setValue(beautyWrappers);
            overlayWrappersLive.setValue(overlayWrappers);
        } else {
            beautyWrappersLive.postValue(beautyWrappers);
            overlayWrappersLive.postValue(overlayWrappers);
        }
        ANRTrace.end(39069);
    }

    @WorkerThread
    public final void applyDefaultLook(@NonNull LookMaterial lookMaterial) {
        ANRTrace.begin(39073);
        Intrinsics.checkNotNullParameter(lookMaterial, "defaultLook");
        MakeupConfig makeupConfig = MakeupConfig.INSTANCE;
        List beautyItems = makeupConfig.getBeautyItems();
        MakeupFilterState lookEffectBean = lookMaterial.getEffectBean();
        if (lookEffectBean != null) {
            // The look's base items are swapped for a new empty array, which the loop below fills.
            // beautyWrappers is not cleared, so entries from earlier calls remain.
            lookEffectBean.setMakeupItems(new SparseArray());
        }
        if (beautyItems != null) {
            MakeupFilterState effectBean = lookMaterial.getEffectBean();
            if (effectBean != null) {
                SparseArray colorItems = makeupConfig.getColorItems();
                int size = beautyItems.size();
                for (int i = 0; i < size; i++) {
                    SelectedMakeupMaterialData selectedMakeupMaterialData = (SelectedMakeupMaterialData) beautyItems.get(i);
                    MakeupMaterialRepository makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
                    // Each configured item is resolved by type and online ID, and an item the
                    // repository cannot find is skipped.
                    MakeupMaterial findMaterialByOnlineId = makeupMaterialRepository.findMaterialByOnlineId(selectedMakeupMaterialData.getMakeupTypeValue(), selectedMakeupMaterialData.getIdValue());
                    if (findMaterialByOnlineId != null) {
                        // -500 表示未设置透明度，使用 30
                        if (selectedMakeupMaterialData.getAlphaValue() == -500) {
                            selectedMakeupMaterialData.setAlpha(30);
                        }
                        findMaterialByOnlineId.setOriginalAlphaAgain(selectedMakeupMaterialData.getAlphaValue());
                        if (selectedMakeupMaterialData.getAlphaValue() != -500) {
                            this.defaultAlphas.put(selectedMakeupMaterialData.getIdValue(), Integer.valueOf(selectedMakeupMaterialData.getAlphaValue()));
                        }
                        // Only materials for which isEnabledForEntity is false are applied. A
                        // non-slider type's base material goes straight into the look and the
                        // beauty and visible maps.
                        if (!MakeupMaterialHelper.Companion.isEnabledForEntity(findMaterialByOnlineId)) {
                            if (!MakeupMaterialHelper.Companion.isSliderType(selectedMakeupMaterialData.getMakeupTypeValue())) {
                                SparseArray sparseArray = effectBean.getMakeupItems();
                                if (sparseArray != null) {
                                    sparseArray.put(selectedMakeupMaterialData.getMakeupTypeValue(), findMaterialByOnlineId);
                                }
                                this.beautyWrappers.put(selectedMakeupMaterialData.getMakeupTypeValue(), findMaterialByOnlineId);
                                this.visibleWrappers.put(selectedMakeupMaterialData.getMakeupTypeValue(), findMaterialByOnlineId);
                            }
                            // Colour entries are keyed by makeup type. Slider types reach the
                            // beauty and visible maps only through this path, so a slider type
                            // with no usable colour entry gets no base material.
                            if (colorItems != null) {
                                SelectedMakeupColorData selectedMakeupColorData = (SelectedMakeupColorData) colorItems.get(selectedMakeupMaterialData.getMakeupTypeValue());
                                if (selectedMakeupColorData != null) {
                                    MakeupMaterial findSubMaterial = makeupMaterialRepository.findSubMaterial(selectedMakeupMaterialData.getMakeupTypeValue(), selectedMakeupColorData.getMaterialIdValue());
                                    if (findSubMaterial != null) {
                                        if (selectedMakeupColorData.getAlphaValue() == -500) {
                                            selectedMakeupColorData.setAlpha(30);
                                        }
                                        findSubMaterial.setOriginalAlphaAgain(selectedMakeupColorData.getAlphaValue());
                                        if (selectedMakeupColorData.getAlphaValue() != -500) {
                                            this.defaultAlphas.put(selectedMakeupColorData.getMaterialIdValue(), Integer.valueOf(selectedMakeupColorData.getAlphaValue()));
                                        }
                                        if (!MakeupMaterialHelper.Companion.isEnabledForEntity(findSubMaterial)) {
                                            // An accepted sub-material is written into both the
                                            // look's default items and the overlay map.
                                            effectBean.getDefaultMakeupItems().put(selectedMakeupMaterialData.getMakeupTypeValue(), findSubMaterial);
                                            this.overlayWrappers.put(selectedMakeupMaterialData.getMakeupTypeValue(), findSubMaterial);
                                            if (MakeupMaterialHelper.Companion.isSliderType(selectedMakeupMaterialData.getMakeupTypeValue())) {
                                                SparseArray makeupItems = effectBean.getMakeupItems();
                                                if (makeupItems != null) {
                                                    makeupItems.put(selectedMakeupMaterialData.getMakeupTypeValue(), findMaterialByOnlineId);
                                                }
                                                this.beautyWrappers.put(selectedMakeupMaterialData.getMakeupTypeValue(), findMaterialByOnlineId);
                                                this.visibleWrappers.put(selectedMakeupMaterialData.getMakeupTypeValue(), findMaterialByOnlineId);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // postValue matches the worker-thread contract. Neither flag is touched, so observers see
        // whatever flag the last other update left.
        this.beautyWrappersLive.postValue(this.beautyWrappers);
        this.overlayWrappersLive.postValue(this.overlayWrappers);
        ANRTrace.end(39073);
    }

    public final boolean selectMakeupWrapper(int i, @NonNull MakeupMaterial makeupMaterial, boolean z, boolean z2, boolean z3) {
        ANRTrace.begin(39042);
        Intrinsics.checkNotNullParameter(makeupMaterial, "entity");
        // The beauty flag is set to true on every call, even when the tap is then ignored.
        beautyWrappersLive.setFlag(true);
        // For a preset, an identical re-tap returns false. A beauty material in enabled state
        // stored under makeupKind is removed, and the preset then goes into the overlay map under
        // makeupType. For example, tapping a preset whose kind currently holds an enabled-state
        // beauty material empties that beauty slot first.
        if (makeupMaterial.isPreset()) {
            if (selectedWrapperLive.getValue() == makeupMaterial) {
                ANRTrace.end(39042);
                return false;
            }
            MakeupMaterial beautyWrapper = getBeautyWrapper(makeupMaterial.getMakeupKind());
            if (beautyWrapper != null && beautyWrapper.isEnabledState()) {
                putBeautyWrapperWithDefaults(this, makeupMaterial.getMakeupKind(), null, false, 4, null);
            }
            setWrapperWithDefaults(this, makeupMaterial.getMakeupType(), makeupMaterial, false, 4, null);
            reportMaterialSelect(makeupMaterial);
            ANRTrace.end(39042);
            return true;
        }
        // Any earlier pending download is dropped before the tap is judged, so only the newest
        // non-preset tap can become pending.
        clearPendingWrapper();
        // An item that is already checked returns true without changing any map.
        if (makeupMaterial.isCheckedValue()) {
            ANRTrace.end(39042);
            return true;
        } else if (selectedWrapperLive.getValue() == makeupMaterial || !checkFilterSupportsMakeup(true, isSpecialWrapper(makeupMaterial))) {
            ANRTrace.end(39042);
            return false;
        } else if (makeupMaterial.isDownloaded()) {
            // A downloaded material in enabled state first clears the overlay of its type. It then
            // replaces the beauty entry. A slider type with z2 logs an add event, and every other
            // case logs a select event.
            if (makeupMaterial.isEnabledState()) {
                setWrapperWithDefaults(this, makeupMaterial.getMakeupType(), null, false, 4, null);
            }
            putBeautyWrapperWithDefaults(this, makeupMaterial.getMakeupType(), makeupMaterial, false, 4, null);
            if (!z2 || !MakeupMaterialHelper.Companion.isSliderType(makeupMaterial.getMakeupType())) {
                reportMaterialSelect(makeupMaterial);
            } else {
                reportMaterialAdd(makeupMaterial.getMakeupType());
            }
            ANRTrace.end(39042);
            return true;
        } else if (NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            // The item becomes pending, and also becomes lastWrapper when z3 is set, before the
            // download starts. The method returns false because nothing has been applied yet.
            this.pendingWrapper = makeupMaterial;
            if (z3) {
                this.lastWrapper = makeupMaterial;
            }
            loadWrapperWithDefaults(this, makeupMaterial, z, false, 4, null);
            ANRTrace.end(39042);
            return false;
        } else {
            ActivityStackTracker activityStackTracker = ActivityStackTracker.getInstance();
            Intrinsics.checkNotNullExpressionValue(activityStackTracker, "ActivityStackManager.getInstance()");
            // With no network, an error dialog opens on the activity currently tracked, and no
            // state changes beyond the cleared pending download.
            CommonDialog.showNetworkErrorDialog(activityStackTracker.getCurrentActivity());
            ANRTrace.end(39042);
            return false;
        }
    }

    public final void putBeautyWrapper(int i, @Nullable MakeupMaterial makeupMaterial, boolean z) {
        ANRTrace.begin(39046);
        beautyWrappersLive.setFlag(z);
        // A null material removes the type and records no replaced entry. Otherwise the previous
        // material is saved, so for example A then B then C under type 3 leaves replacedWrappers
        // holding B.
        if (makeupMaterial == null) {
            beautyWrappers.remove(i);
        } else {
            MakeupMaterial beautyWrapper = getBeautyWrapper(i);
            if (beautyWrapper != null) {
                replacedWrappers.put(i, beautyWrapper);
            }
            beautyWrappers.put(i, makeupMaterial);
            if (!makeupMaterial.isEnabledState()) {
                visibleWrappers.put(i, makeupMaterial);
            }
        }
        // The whole map is emitted: directly on the main thread, and by post from other threads.
        if (MainThread2.isMainThread()) {
            beautyWrappersLive.setValue(beautyWrappers);
        } else {
            beautyWrappersLive.postValue(beautyWrappers);
        }
        ANRTrace.end(39046);
    }

    public static void putBeautyWrapperWithDefaults(MakeupViewModel makeupViewModel, int i, MakeupMaterial makeupMaterial, boolean z, int i2, Object obj) {
        ANRTrace.begin(39047);
        if ((i2 & 4) != 0) {
            z = true;
        }
        makeupViewModel.putBeautyWrapper(i, makeupMaterial, z);
        ANRTrace.end(39047);
    }

    public final void putOverlayWrapper(int i, @Nullable MakeupMaterial makeupMaterial, boolean z) {
        ANRTrace.begin(39048);
        overlayWrappersLive.setFlag(z);
        if (makeupMaterial == null) {
            overlayWrappers.remove(i);
        } else {
            MakeupMaterial overlayWrapper = getOverlayWrapper(i);
            if (overlayWrapper != null) {
                MakeupMaterial beautyWrapper = getBeautyWrapper(i);
                // The old overlay is kept only when the type's beauty material is downloaded and
                // the old overlay's recommends list holds that material's raw online ID. For
                // example, if the old overlay recommends the current base material's ID, it moves
                // to keptWrappers before it is replaced.
                if (beautyWrapper != null && beautyWrapper.isDownloaded()) {
                    List recommends = overlayWrapper.getRecommends();
                    if (recommends != null && recommends.contains(beautyWrapper.getOnlineId())) {
                        keptWrappers.put(i, overlayWrapper);
                    }
                }
            }
            overlayWrappers.put(i, makeupMaterial);
            if (!makeupMaterial.isEnabledState()) {
                nonPresetWrappers.put(i, makeupMaterial);
            }
        }
        if (MainThread2.isMainThread()) {
            overlayWrappersLive.setValue(overlayWrappers);
        } else {
            overlayWrappersLive.postValue(overlayWrappers);
        }
        ANRTrace.end(39048);
    }

    public final void updateSelectedWrapper(@Nullable MakeupMaterial makeupMaterial, boolean z) {
        ANRTrace.begin(39051);
        // The value is emitted when it differs by null-safe equals, or always when z forces it. An
        // equal material with z false causes no notification.
        if (!Intrinsics.areEqual(selectedWrapperLive.getValue(), makeupMaterial) || z) {
            selectedWrapperLive.setValue(makeupMaterial);
            ANRTrace.end(39051);
            return;
        }
        ANRTrace.end(39051);
    }

    public final void loadMaterialForWrapper(@Nullable MakeupMaterial makeupMaterial, boolean z, boolean z2) {
        ANRTrace.begin(39071);
        // A null material does nothing. Otherwise the download starts through the repository, and
        // the material is marked pending first when z2 is set.
        if (makeupMaterial != null) {
            if (z2) {
                pendingWrapper = makeupMaterial;
            }
            MakeupMaterialRepository.INSTANCE.downloadMaterial(makeupMaterial, true);
        }
        ANRTrace.end(39071);
    }

    @Nullable
    public final MakeupMaterial getOverlayWrapper(int i) {
        ANRTrace.begin(39061);
        MakeupMaterial makeupMaterial = (MakeupMaterial) overlayWrappers.get(i);
        ANRTrace.end(39061);
        return makeupMaterial;
    }

    @Nullable
    public final MakeupMaterial getBeautyWrapper(int i) {
        ANRTrace.begin(39060);
        MakeupMaterial makeupMaterial = (MakeupMaterial) beautyWrappers.get(i);
        ANRTrace.end(39060);
        return makeupMaterial;
    }

    public final boolean hasBeautyValue(int i) {
        ANRTrace.begin(39054);
        MakeupMaterial makeupMaterial = (MakeupMaterial) beautyWrappers.get(i);
        // False when the type has no beauty material, or when either its original alpha or its
        // maxValue is 0.
        if (makeupMaterial == null || makeupMaterial.getOriginalAlphaCopy() == 0 || makeupMaterial.getMaxValue() == 0) {
            ANRTrace.end(39054);
            return false;
        }
        ANRTrace.end(39054);
        return true;
    }

    public final void resetZeroIntensityWrappers(int i) {
        ANRTrace.begin(39074);
        int size = beautyWrappers.size();
        // Every beauty material in enabled state with a maxValue of 0 gets its original alpha set
        // to 0. The type argument does not narrow this.
        for (int size2 = 0; size2 < size; size2++) {
            MakeupMaterial makeupMaterial = (MakeupMaterial) beautyWrappers.valueAt(size2);
            if (makeupMaterial != null && makeupMaterial.isEnabledState() && makeupMaterial.getMaxValue() == 0) {
                makeupMaterial.setOriginalAlphaAgain(0);
            }
        }
        ANRTrace.end(39074);
    }

    public final void reportMaterialSelect(@NonNull MakeupMaterial makeupMaterial) {
        ANRTrace.begin(39083);
        Intrinsics.checkNotNullParameter(makeupMaterial, "makeupWrapper");
        String makeupTypeName = getMakeupTypeName(makeupMaterial.getMakeupType());
        String safeOnlineId = makeupMaterial.getSafeOnlineId();
        String str;
        switch (this.makeupSource) {
            case 2:
                str = "video_clk_makeup_material";
                break;
            case 3:
                str = "movie_clk_makeup_material";
                break;
            default:
                str = "selfie_clk_makeup_material";
                break;
        }
        // "Preset" replaces the ID only for materials in enabled state, and only the non-preset
        // branch uses it.
        if (makeupMaterial.isEnabledState()) {
            safeOnlineId = "Preset";
        }
        CharSequence charSequence = makeupTypeName;
        // A preset logs under the type name plus the colour key with its real ID. Other materials
        // log under the material-ID key. Outside beauty mode, both branches use the beauty_ event
        // name. For example, source 2 in beauty mode with a non-preset material in enabled state
        // logs video_clk_makeup_material with the value "Preset".
        if (makeupMaterial.isPreset()) {
            if (!this.beautyMode) {
                str = "beauty_clk_makeup_material";
            }
            AnalyticsAgent2.logSingleParamEvent(str, charSequence + "颜色", makeupMaterial.getSafeOnlineId());
        } else {
            if (!this.beautyMode) {
                str = "beauty_clk_makeup_material";
            }
            AnalyticsAgent2.logSingleParamEvent(str, charSequence + "素材ID", safeOnlineId);
        }
        ANRTrace.end(39083);
    }

    public final void reportMaterialAdd(int i) {
        String str;
        ANRTrace.begin(39085);
        // beautyMode false takes priority over the source. Only in beauty mode do sources 2 and 3
        // pick the video and movie names.
        if (!this.beautyMode) {
            str = "beauty_clk_makeup_material_add";
        } else if (this.makeupSource == 2) {
            str = "video_clk_makeup_material_add";
        } else if (this.makeupSource == 3) {
            str = "movie_clk_makeup_material_add";
        } else {
            str = "selfie_clk_makeup_material_add";
        }
        HashMap hashMap = new HashMap();
        MakeupMaterial overlayWrapper = getOverlayWrapper(i);
        MakeupMaterial beautyWrapper = getBeautyWrapper(i);
        // Parameters are filled only when the type has a beauty material, and a missing overlay
        // gives an empty colour ID. Without a base material, the event is logged with an empty
        // map.
        if (beautyWrapper != null) {
            hashMap.put(getMakeupTypeName(i) + "素材ID", beautyWrapper.getSafeOnlineId());
            String colorId;
            if (overlayWrapper == null || (colorId = overlayWrapper.getSafeOnlineId()) == null) {
                colorId = "";
            }
            hashMap.put(getMakeupTypeName(i) + "颜色", colorId);
        }
        AnalyticsAgent2.logEventInternal(str, hashMap);
        ANRTrace.end(39085);
    }

    public final void reportNoneSelect() {
        String str;
        ANRTrace.begin(39084);
        switch (this.makeupSource) {
            case 2:
                str = "video_clk_makeup_none";
                break;
            case 3:
                str = "movie_clk_makeup_none";
                break;
            default:
                str = "selfie_clk_makeup_none";
                break;
        }
        MakeupGroup value = this.selectedGroupLive.getValue();
        // Nothing is logged when no group is selected. Otherwise the event carries the group's
        // type name under the category key, with the beauty_ name outside beauty mode.
        if (value != null) {
            String str2 = "分类名称";
            if (!this.beautyMode) {
                str = "beauty_clk_makeup_none";
            }
            AnalyticsAgent2.logSingleParamEvent(str, str2, getMakeupTypeName(value.getType()));
        }
        ANRTrace.end(39084);
    }

    /** A material was tapped: it loads once the list has scrolled it to the centre. */
    public final void onMaterialClick() {
        // The value is set unconditionally and on the main thread. resetLoadingFlag is what turns
        // it back to false.
        loadingLive.setValue(true);
    }

    /** The style panel shows only while the selected group holds makeup. */
    public final boolean canShowStyle() {
        // Gives the same result as hasGroupMakeup: false with no selection or with an empty item
        // list.
        return hasGroupMakeup();
    }

    /** The style tips show while a tapped material loads (the camera's cover watches the same flag). */
    public final MutableLiveData<Boolean> getTipsVisibleLive() {
        // Returns the same object as getLoadingLive, so writing to either one changes both.
        return loadingLive;
    }

    /** A shutter press drops a tapped material still waiting to load, as the camera's other buttons do. */
    public final void onCaptureClick() {
        // The pending material is dropped before loading is turned off, so observers that react to
        // false never see a stale pending material.
        clearPendingWrapper();
        resetLoadingFlag();
    }
}
