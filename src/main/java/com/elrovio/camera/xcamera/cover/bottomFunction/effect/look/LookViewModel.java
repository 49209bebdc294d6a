/*
 * Holds the state behind the look-filter picker: the list of materials, the applied material, the
 * default material and the pending selection. The list comes from the repository's data event;
 * each delivery is filtered on a worker thread to materials in their use time, then posted.
 * loadMaterialAt asks the repository for the material at a position, logs the click, and then does
 * one of three things: shows an update dialog, applies an already downloaded material, or starts a
 * download through selectLook. applyLook loads non-default looks on a worker and publishes them on
 * the main thread only if no later apply has started. cancelLoading hands the last position back
 * to the repository and drops the pending selection.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import android.app.Application;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.camera.xcamera.cover.FlagLiveData;
import com.elrovio.camera.xcamera.util.LookMaterialEffectHelper;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ResultCallback;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.LookMaterial;

import kotlin.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class LookViewModel extends AndroidViewModel {

    /**
     * 风格滤镜 素材 列表数据
     */
    @NonNull
    private final MediatorLiveData<List<LookMaterial>> materials = new MediatorLiveData<>();

    /**
     * 当前风格滤镜 素材
     */
    @NonNull
    private final MutableLiveData<LookMaterial> currentMaterial = new MutableLiveData<>();

    /**
     * 当前 风格滤镜 index
     */
    @NonNull
    private final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();

    @NonNull
    private final FlagLiveData<Pair<Integer, Long>> pairEvents = new FlagLiveData<>();

    /**
     * 默认 风格滤镜
     */
    @NonNull
    private final MutableLiveData<LookMaterial> defaultMaterial = new MutableLiveData<>();

    /**
     * Holds the material whose download is pending. selectLook sets it, and applyLook and
     * cancelLoading clear it, so it stays non-null only between a download start and the next
     * apply or cancel.
     */
    @Nullable
    private LookMaterial selectedMaterial;

    /**
     * 使用过的 look material id
     */
    @NonNull
    private final SparseIntArray usedIds = new SparseIntArray();

    /**
     * 上次选中的位置
     */
    private int selectedPosition = -1;

    /**
     * Incremented on every applied look; a worker result is published only if still the latest.
     */
    @NonNull
    private final AtomicInteger applyGeneration = new AtomicInteger();

    public LookViewModel(@NonNull Application application) {
        super(application);

        // The observer is registered from the main thread because MediatorLiveData.addSource must
        // be called there.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                materials.addSource(LookMaterialRepository.INSTANCE.getDataEvent(), new Observer<List<LookMaterial>>() {
                    @Override
                    public void onChanged(@Nullable final List<LookMaterial> list) {
                        if (list != null) {
                            // The filtering runs off the main thread and removes entries in place
                            // through the iterator, so each delivered list must support removal.
                            TaskExecutor.execute("buildLookData", new Runnable() {
                                @Override
                                public void run() {
                                    Iterator<LookMaterial> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        LookMaterial m = iterator.next();
                                        if (!m.isInUseTime()) {
                                            iterator.remove();
                                        }
                                    }
                                    // postValue is used because this runs on a worker thread; the
                                    // filtered list reaches observers later, on the main thread.
                                    materials.postValue(list);
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    /**
     * 调用 selectLook，掩码第 0 位被置位时 isDownloadByUser 取默认值 false
     */
    public static void selectLookWithDefaults(LookViewModel lookModel, boolean isDownloadByUser, LookMaterial material, int defaultMask, Object marker) {
        // Bit 0 of defaultMask forces isDownloadByUser to false. For example, a mask of 1 always
        // selects with false, while a mask of 0 keeps the caller's value.
        if ((defaultMask & 1) != 0) {
            isDownloadByUser = false;
        }
        lookModel.selectLook(isDownloadByUser, material);
    }

    @NonNull
    @WorkerThread
    public LookMaterial createDefaultLook() {
        // The look is flagged as default before it is posted, so the isDefaultLook checks
        // elsewhere recognise it. postValue lets this run on a worker thread as annotated.
        LookMaterial m = LookMaterialEffectHelper.INSTANCE.createDefaultLook();
        m.setDefaultLook(true);
        defaultMaterial.postValue(m);
        return m;
    }

    @NonNull
    public MutableLiveData<LookMaterial> getCurrentMaterial() {
        return currentMaterial;
    }

    @Nullable
    public LookMaterial getSelectedMaterial() {
        return selectedMaterial;
    }

    @NonNull
    public MutableLiveData<LookMaterial> getDefaultMaterial() {
        return defaultMaterial;
    }

    @NonNull
    public MediatorLiveData<List<LookMaterial>> getMaterials() {
        return materials;
    }

    @NonNull
    public MutableLiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }

    @NonNull
    public FlagLiveData<Pair<Integer, Long>> getPairEvents() {
        return pairEvents;
    }

    @NonNull
    public SparseIntArray getUsedIds() {
        return usedIds;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 请求 某个位置 的 look 素材
     */
    public void loadMaterialAt(final int position) {
        // The position is stored before the asynchronous request, so cancelLoading can report it
        // even if the result never arrives.
        selectedPosition = position;

        LookMaterialRepository.INSTANCE.requestMaterial(position, new ResultCallback<LookMaterial>() {
            @Override
            public void onResult(LookMaterial material) {
                if (material != null) {
                    Map<String, String> tag = new HashMap<>(4);
                    tag.put("Look素材ID", material.getStatisticId());

                    String sex;
                    // A sex of 1 or 2 maps to its own label, and any other value falls to the
                    // "none" label.
                    switch (material.getSex()) {
                        case 1:
                            sex = "男";
                            break;
                        case 2:
                            sex = "女";
                            break;
                        default:
                            sex = "无";
                    }
                    tag.put("Look素材性别", sex);
                    AnalyticsAgent2.trackEvent("selfielook_material_clk", tag);

                    // An unavailable material (0) only triggers the update dialog; it is neither
                    // applied nor downloaded.
                    if (material.isAvailable() == 0) {
                        ActivityStackTracker stackManager = ActivityStackTracker.getInstance();
                        CommonDialog.showUpdateDialog(stackManager.getCurrentActivity());
                    } else {
                        // A downloaded material is applied directly. An undownloaded one that is
                        // not already downloading starts a user-initiated download only when the
                        // network is up. A material that is already downloading is ignored.
                        if (material.isDownload()) {
                            applyLook(material);
                        } else if (!material.isDownloading_2()) {
                            if (!NetworkUtils.isNetworkAvailable(app.core.context.AppContext.getContext())) {
                                ActivityStackTracker stackManager = ActivityStackTracker.getInstance();
                                CommonDialog.showNetworkErrorDialog(stackManager.getCurrentActivity());
                            } else {
                                selectLook(true, material);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 是否有选中过 其它 风格滤镜
     */
    public boolean isChangedFromDefault() {
        // Returns false while nothing is applied yet. Otherwise it returns true whenever the
        // current material differs from the default, including while the default is still null.
        return currentMaterial.getValue() != null && !Objects.equals(currentMaterial.getValue(), defaultMaterial.getValue());
    }

    public boolean hasSelectedPosition() {
        return selectedPosition != -1;
    }

    /**
     * 当前选中的 风格滤镜 是否为 默认滤镜
     */
    public boolean isCurrentDefaultLook() {
        return currentMaterial.getValue() != null && currentMaterial.getValue().isDefaultLook();
    }

    /**
     * 已经选中的当前 风格滤镜 是否是 参数中的 风格滤镜
     */
    public boolean isCurrentMaterial(@Nullable LookMaterial material) {
        return material != null && Objects.equals(currentMaterial.getValue(), material);
    }

    /**
     * 当前 风格滤镜 是否为 付费素材
     */
    public boolean isCurrentPayLook() {
        LookMaterial material = currentMaterial.getValue();
        return material != null && material.isPayLook();
    }

    /**
     * @return true if not used before
     */
    public boolean tryMarkUsed(long materialId) {
        // The id is narrowed to int, and -1 marks "absent". For example, tryMarkUsed(42) returns
        // true the first time and false afterwards. Ids that differ only above the low 32 bits map
        // to the same slot.
        if (usedIds.get((int) materialId, -1) == -1) {
            usedIds.put((int) materialId, 1);
            return true;
        }
        return false;
    }

    /**
     * 重新应用 默认 风格滤镜
     */
    public void reapplyDefaultMaterial() {
        LookMaterial material = defaultMaterial.getValue();
        if (material != null) {
            applyLook(material);
        }
    }

    /**
     * 选择 指定 风格滤镜 并交给仓库下载
     */
    public void selectLook(boolean isDownloadByUser, @NonNull LookMaterial lookMaterial) {
        selectedMaterial = lookMaterial;
        LookMaterialRepository.INSTANCE.startDownload(isDownloadByUser, lookMaterial);
    }

    public void clearSelectedMaterial() {
        selectedMaterial = null;
    }

    public void resetSelectedPosition() {
        this.selectedPosition = -1;
    }

    public void setSelectedMaterial(@Nullable LookMaterial selectedMaterial) {
        this.selectedMaterial = selectedMaterial;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 应用风格滤镜
     */
    public void applyLook(@NonNull final LookMaterial material) {
        // The pending selection is dropped before the download check, so it is cleared even when
        // the call returns early.
        clearSelectedMaterial();
        if (!material.isDownload()) {
            return;
        }
        // The counter also advances for default looks. For example, applying look A gives
        // generation 1, then the default gives generation 2; when A's load finishes, 1 ≠ 2, so A
        // is never published over the default.
        final int generation = applyGeneration.incrementAndGet();

        if (!material.isDefaultLook()) {
            TaskExecutor.execute("applyLookMaterial", new Runnable() {
                @Override
                public void run() {
                    // The effect is loaded on the worker before the material is published, so
                    // observers only see a material whose effect is ready.
                    LookMaterialEffectHelper.INSTANCE.loadLookMaterial(material);
                    MainThread2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == applyGeneration.get()) {
                                currentMaterial.setValue(material);
                            }
                        }
                    });
                }
            });
        } else {
            //setValue 只能在主线程调用
            if (MainThread2.isMainThread()) {
                // A default look needs no loading, so it is published immediately, on whichever
                // thread is allowed.
                currentMaterial.setValue(material);
            } else {
                currentMaterial.postValue(material);
            }
        }
    }

    public void cancelLoading() {
        // The position is passed before it is reset to -1. If no position was ever selected, -1
        // itself is passed.
        LookMaterialRepository.INSTANCE.applyMaterialId(selectedPosition);
        resetSelectedPosition();
        clearSelectedMaterial();
    }

    /** A shutter press cancels a look still loading, as hiding the panel does. */
    public void onCaptureClick() {
        // A shutter press goes through the same path as cancelling, resetting the position and
        // clearing the pending selection.
        cancelLoading();
    }
}
