/*
 * Answers doodle and category queries from lists and sparse arrays held in static fields, reached
 * through the single INSTANCE. Each filter builds a new list on every call, so callers can change
 * the result without touching the shared collections. Writes go elsewhere: a doodle's cleanup and
 * its database update are wrapped in tasks and given to TaskExecutor. Doodle updates for views are
 * published through NoStickLiveData, posted on the main handler.
 */
package com.elrovio.studio.doodle;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.renvozo.template.bean.Doodle;
import com.renvozo.template.bean.DoodleCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Singleton holding the doodle and category lists; all state is static and shared through
 * INSTANCE.
 */
public final class DoodleMemoryRepository {


    public final void resetDoodleDownload(@NonNull Doodle doodle) {
        // The cleanup is carried out by a DoodleCleanupTask given to TaskExecutor, not in this
        // method; the second argument is passed as an empty string.
        TaskExecutor.execute(new DoodleCleanupTask(doodle, ""));
    }

    @Nullable
    public final Doodle getDoodleById(int id) {
        // SparseArray.get returns null for an id with no entry, hence @Nullable.
        return doodleById.get(id);
    }

    /**
     * Posts to the main thread because LiveData.setValue must run there.
     */
    private final void postToLiveData(Doodle doodle) {
        MainThread2.getMainHandler().post(new DoodlePostRunnable(doodle));
    }

    /**
     * Hot, all and premium always show; other tabs with id 0 or below are dropped, and positive-id
     * categories show only when they hold at least one doodle.
     */
    @NonNull
    public final List<DoodleCategory> getNonEmptyCategories() {
        List<DoodleCategory> result = new ArrayList<>();
        for (DoodleCategory category : categories) {
            // hot, all and premium tabs are shown even without doodles
            boolean alwaysShow = category.getCategoryId() == -6
                    || category.getCategoryId() == -8
                    || category.getCategoryId() == -5;
            // Example: for categories with ids -6, -7, 3 (two doodles) and 4 (none), the result
            // keeps -6 and 3. -7 is dropped as a non-positive id outside the always-shown set, and
            // 4 is dropped for being empty.
            if (alwaysShow) {
                result.add(category);
            } else if (category.getCategoryId() > 0) {
                // A null doodle list gives null as the size, with 0 passed as the fallback.
                if (ViewUtils.orDefault(category.getDoodleList() != null ? category.getDoodleList().size() : null, 0) > 0) {
                    result.add(category);
                }
            }
        }
        return result;
    }

    @NonNull
    public final NoStickLiveData<Doodle> getDoodleUpdateLiveData() {
        return doodleUpdateLiveData;
    }

    /**
     * Negative ids pick a virtual filter, any other id matches Doodle.getCategoryId. Always
     * returns a new list, empty when nothing matches.
     */
    @NonNull
    public final ArrayList<Doodle> getDoodlesByFilter(int categoryId) {
        ArrayList<Doodle> result = new ArrayList<Doodle>();
        // Example: for doodles tagged 0, 1, 2 and 3, -7 returns those tagged 1 and 3, and -6
        // returns those tagged 2 and 3. Results keep the order of the doodles list.
        switch (categoryId) {
            case -7: {
                List<Doodle> newDoodles = new ArrayList<Doodle>();
                for (Doodle doodle : doodles) {
                    // Tag 1 and tag 3 count as new; tag 3 also counts as hot below, since hot
                    // takes every tag of 2 or more.
                    if (doodle.getDoodleTag() == 1 || doodle.getDoodleTag() == 3) {
                        newDoodles.add(doodle);
                    }
                }
                result.addAll(newDoodles);
                break;
            }
            case -6: {
                List<Doodle> hotDoodles = new ArrayList<Doodle>();
                for (Doodle doodle : doodles) {
                    if (doodle.getDoodleTag() >= 2) {
                        hotDoodles.add(doodle);
                    }
                }
                result.addAll(hotDoodles);
                break;
            }
            case -5: {
                Collection paidDoodles = new ArrayList();
                for (Doodle doodle : doodles) {
                    // Any paid state other than 0 counts as premium.
                    if (doodle.getPaidState() != 0) {
                        paidDoodles.add(doodle);
                    }
                }
                result.addAll(paidDoodles);
                break;
            }
            // -8 has no case of its own, so it is matched against Doodle.getCategoryId like any
            // other id.
            default: {
                Collection categoryDoodles = new ArrayList();
                for (Doodle doodle : doodles) {
                    if (doodle.getCategoryId() == categoryId) {
                        categoryDoodles.add(doodle);
                    }
                }
                if (categoryDoodles.size() > 0) {
                    result.addAll(categoryDoodles);
                }
                break;
            }
        }
        return result;
    }

    /**
     * True when a doodle in a positive-id category has an internal state other than 1, meaning it
     * is not a built-in one.
     */
    public final boolean hasDownloadedDoodles() {
        // Reads doodleById rather than the doodles list, so the answer depends only on what that
        // array holds.
        Iterable<Doodle> doodleList = ViewUtils.valuesToList(doodleById);
        List<Doodle> filteredDoodleList = new ArrayList<Doodle>();
        for (Doodle doodle : doodleList) {
            if (doodle.getCategoryId() > 0) {
                if (doodle.getInternalState() != 1) {
                    filteredDoodleList.add(doodle);
                }
            }
        }
        return filteredDoodleList.size() > 0;
    }

    public final void updateDoodle(@NonNull Doodle doodle) {
        // The update is carried out by a DoodleDbUpdateTask given to TaskExecutor, not in this
        // method.
        TaskExecutor.execute(new DoodleDbUpdateTask(doodle, "UPDATE-DOODLE-DB"));
    }

    static {
        // INSTANCE is assigned before the static collections are created, so nothing may use them
        // from the constructor.
        DoodleMemoryRepository doodleMemoryRepository = new DoodleMemoryRepository();
        INSTANCE = doodleMemoryRepository;
        doodleLiveData = new NoStickLiveData<>();
        selectedDoodleLiveData = new NoStickLiveData<Doodle>();
        doodleUpdateLiveData = new NoStickLiveData<Doodle>();
        doodleById = new SparseArray<Doodle>();
        categoryById = new SparseArray<DoodleCategory>();
        categories = new ArrayList<DoodleCategory>();
        doodles = new ArrayList<Doodle>();
    }

    private DoodleMemoryRepository() {
    }

    /**
     * These declarations have no initializers of their own, so the values assigned in the static
     * block above are the ones the fields keep.
     */
    private static final NoStickLiveData<Boolean> doodleLiveData;
    private static final NoStickLiveData<Doodle> selectedDoodleLiveData;
    @NonNull
    private static final NoStickLiveData<Doodle> doodleUpdateLiveData;
    private static SparseArray<Doodle> doodleById;
    private static SparseArray<DoodleCategory> categoryById;
    private static ArrayList<DoodleCategory> categories;
    private static ArrayList<Doodle> doodles;

    public static final DoodleMemoryRepository INSTANCE;

    /**
     * The repository argument is not read; every call returns the same shared instance.
     */
    public static final NoStickLiveData<Doodle> getSelectedDoodleLiveData(DoodleMemoryRepository repository) {
        return selectedDoodleLiveData;
    }
}
