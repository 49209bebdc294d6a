/*
 * Keeps the doodle panel's state in an AndroidViewModel, mostly as LiveData that views observe and
 * that callers write through the getters. A route comes in through applyRouterEntity, which stores
 * a pending doodle id and a default category. resolveSelection later consumes them: it looks the
 * doodle up in NewDoodleRepository and in the category list it is given, then posts a category and
 * doodle pair, an error flag or a material to fetch. Per-category count maps are kept in
 * categoryCounts and handed out live, so callers change them in place. Most public methods bracket
 * their bodies with matching ANRTrace calls in try/finally.
 */
package com.elrovio.studio.doodle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.router.RouterEntity;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.core.context.AppContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds doodle panel state: per-category counts, router-supplied targets, and the live data the
 * panel observes.
 */
public final class DoodleMaterialViewModel extends AndroidViewModel {

    /**
     * Keys are category ids, and each inner map holds integer counts under string keys. Neither
     * the outer map nor the inner maps are copied when handed out, so callers write into them
     * directly.
     */
    @NonNull
    private final HashMap<String, HashMap<String, Integer>> categoryCounts = new HashMap<>();
    /**
     * Plain flag read by isEnabled and written by setEnabled; unlike the LiveData fields, changing
     * it notifies no one.
     */
    private boolean enabled;
    /**
     * loading, message, showDialog and selectedMaterial are not final and can be replaced through
     * their setters. Observers registered on the old instance stay on it and receive nothing
     * posted to the new one.
     */
    @NonNull
    private NoStickLiveData<Boolean> loading = new NoStickLiveData<>();
    @NonNull
    private NoStickLiveData<String> message = new NoStickLiveData<>();
    @NonNull
    private NoStickLiveData<Boolean> showDialog = new NoStickLiveData<>();
    @NonNull
    private NoStickLiveData<DoodleMaterial> selectedMaterial = new NoStickLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Plain reference set by setCurrentSelection; setting it posts nothing to selectionEvents or
     * selectionLive, which are separate streams.
     */
    @Nullable
    private DoodleSelection currentSelection;
    @NonNull
    private final NoStickLiveData<DoodleSelection> selectionEvents = new NoStickLiveData<>();
    @NonNull
    private final MutableLiveData<DoodleSelection> selectionLive = new MutableLiveData<>();
    /**
     * Posted by resolveSelection with the category id first and the doodle id second; the doodle
     * id is null when only a category is to be opened.
     */
    @NonNull
    private final MutableLiveData<Pair<String, String>> categoryAndDoodle = new MutableLiveData<>();
    /**
     * Receives a material from resolveSelection when that material still needs fetching and the
     * device is online.
     */
    @NonNull
    private final MutableLiveData<DoodleMaterial> materialEvents = new MutableLiveData<>();
    /** A material whose collected state changed, for every doodle page to follow. */
    @NonNull
    private final MutableLiveData<DoodleMaterial> collectChangeEvent = new MutableLiveData<>();
    /**
     * Set by applyRouterEntity and consumed by resolveSelection, which clears it after any lookup;
     * null means no specific doodle was requested.
     */
    private String pendingDoodleId;
    /**
     * Filled from the router only while null, or at any time through setDefaultCategory;
     * resolveSelection posts it when no doodle id is pending.
     */
    @Nullable
    private String defaultCategory;
    @NonNull
    private final MutableLiveData<Boolean> pendingLoad = new MutableLiveData<>();
    /**
     * resolveSelection posts true here when a requested doodle cannot be opened while offline;
     * this class never posts false to it.
     */
    @NonNull
    private final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    /**
     * The Application is passed to AndroidViewModel, which keeps it for the lifetime of the view
     * model.
     */
    public DoodleMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final NoStickLiveData<DoodleSelection> getSelectionEvents() {
        // Calls e and a with the same number bracket each traced method here; the finally block
        // makes the closing call run even when the body throws.
        ANRTrace.e(32598);
        try {
            NoStickLiveData<DoodleSelection> k;
            k = this.selectionEvents;
            return k;
        } finally {
            ANRTrace.a(32598);
        }
    }

    @NonNull
    public final MutableLiveData<Boolean> getBusy() {
        ANRTrace.e(32594);
        try {
            MutableLiveData<Boolean> g;
            g = this.busy;
            return g;
        } finally {
            ANRTrace.a(32594);
        }
    }

    @Nullable
    public final String getDefaultCategory() {
        ANRTrace.e(32602);
        try {
            String o;
            o = this.defaultCategory;
            return o;
        } finally {
            ANRTrace.a(32602);
        }
    }

    @NonNull
    public final List<DoodleCategory> getCategories() {
        ANRTrace.e(32607);
        try {
            // Nothing is cached here; every call goes to NewDoodleRepository.INSTANCE.
            List<DoodleCategory> list = NewDoodleRepository.INSTANCE.getDisplayCategories();
            return list;
        } finally {
            ANRTrace.a(32607);
        }
    }

    @NonNull
    public final MutableLiveData<Boolean> getCloseEvent() {
        ANRTrace.e(32606);
        try {
            MutableLiveData<Boolean> r;
            r = this.closeEvent;
            return r;
        } finally {
            ANRTrace.a(32606);
        }
    }

    @NonNull
    public final NoStickLiveData<Boolean> getShowDialog() {
        ANRTrace.e(32590);
        try {
            NoStickLiveData<Boolean> e;
            e = this.showDialog;
            return e;
        } finally {
            ANRTrace.a(32590);
        }
    }

    @NonNull
    public final NoStickLiveData<Boolean> getLoading() {
        ANRTrace.e(32586);
        try {
            NoStickLiveData<Boolean> c;
            c = this.loading;
            return c;
        } finally {
            ANRTrace.a(32586);
        }
    }

    @NonNull
    public final NoStickLiveData<String> getMessage() {
        ANRTrace.e(32588);
        try {
            NoStickLiveData<String> d;
            d = this.message;
            return d;
        } finally {
            ANRTrace.a(32588);
        }
    }

    @NonNull
    public final MutableLiveData<Boolean> getErrorEvent() {
        ANRTrace.e(32605);
        try {
            MutableLiveData<Boolean> q;
            q = this.errorEvent;
            return q;
        } finally {
            ANRTrace.a(32605);
        }
    }

    @NonNull
    public final MutableLiveData<Pair<String, String>> getCategoryAndDoodle() {
        ANRTrace.e(32600);
        try {
            MutableLiveData<Pair<String, String>> l;
            l = this.categoryAndDoodle;
            return l;
        } finally {
            ANRTrace.a(32600);
        }
    }

    @Nullable
    public final DoodleSelection getCurrentSelection() {
        ANRTrace.e(32596);
        try {
            DoodleSelection i1;
            i1 = currentSelection;
            return i1;
        } finally {
            ANRTrace.a(32596);
        }
    }

    @NonNull
    public final MutableLiveData<Boolean> getEmptyState() {
        ANRTrace.e(32595);
        try {
            MutableLiveData<Boolean> h;
            h = this.emptyState;
            return h;
        } finally {
            ANRTrace.a(32595);
        }
    }

    @NonNull
    public final MutableLiveData<DoodleMaterial> getCollectChangeEvent() {
        return collectChangeEvent;
    }

    @NonNull
    public final MutableLiveData<DoodleMaterial> getMaterialEvents() {
        ANRTrace.e(32601);
        try {
            MutableLiveData<DoodleMaterial> m;
            m = this.materialEvents;
            return m;
        } finally {
            ANRTrace.a(32601);
        }
    }

    @NonNull
    public final MutableLiveData<Boolean> getPendingLoad() {
        ANRTrace.e(32604);
        try {
            MutableLiveData<Boolean> p;
            p = this.pendingLoad;
            return p;
        } finally {
            ANRTrace.a(32604);
        }
    }

    @NonNull
    public final NoStickLiveData<DoodleMaterial> getSelectedMaterial() {
        ANRTrace.e(32592);
        try {
            NoStickLiveData<DoodleMaterial> selected;
            selected = this.selectedMaterial;
            return selected;
        } finally {
            ANRTrace.a(32592);
        }
    }

    @NonNull
    public final HashMap<String, HashMap<String, Integer> > getCategoryCounts() {
        ANRTrace.e(32581);
        try {
            HashMap<String, HashMap<String, Integer> > counts;
            counts = categoryCounts;
            return counts;
        } finally {
            ANRTrace.a(32581);
        }
    }

    /**
     * Returns the count map for a category, creating and storing an empty one on first access, so
     * callers always get a live map they can write into.
     */
    @NonNull
    public final HashMap<String, Integer> getCategoryDoodleCounts(@NonNull String categoryId) {
        ANRTrace.e(32582);
        try {
            // A missing key and a key stored with a null value both return null here, and in both
            // cases a fresh map is stored in its place.
            HashMap<String, Integer> counts = categoryCounts.get(categoryId);
            HashMap<String, Integer> result = counts;
            if (counts == null) {
                result = new HashMap<String, Integer>();
                categoryCounts.put(categoryId, result);
            }
            return result;
        } finally {
            ANRTrace.a(32582);
        }
    }

    /**
     * A null entity is ignored. The "id" parameter is preferred and "content" is read only when
     * "id" is absent; an existing default category is never overwritten by the router.
     */
    public final void applyRouterEntity(@Nullable RouterEntity routerEntity) {
        ANRTrace.e(32608);
        try {
            if (routerEntity != null) {
                // Any id pending from an earlier entity is overwritten. If this entity carries
                // neither "id" nor "content", the pending id ends up null.
                this.pendingDoodleId = routerEntity.getParameter("id");
                String pendingDoodleId = this.pendingDoodleId;
                if (pendingDoodleId == null) {
                    this.pendingDoodleId = routerEntity.getParameter("content");
                }
                if (defaultCategory == null) {
                    this.defaultCategory = routerEntity.getParameter("category");
                }
            }
        } finally {
            ANRTrace.a(32608);
        }
    }

    /**
     * Posts which category and doodle to open. With a pending doodle id it resolves that doodle
     * and then clears the id; without one it posts the default category, or "-2" when none is set,
     * with no doodle.
     */
    public final void resolveSelection(@Nullable List<DoodleCategory> categories) {
        ANRTrace.e(32609);
        try {
            // The field is read once into it. The comparisons below read the field itself, which
            // holds the same value until it is cleared.
            String it = this.pendingDoodleId;
            if (it != null) {
                NewDoodleRepository instance = NewDoodleRepository.INSTANCE;
                // A null result means the id is unknown locally; control then leaves the labelled
                // block and reaches the offline check after it.
                final DoodleMaterial doodleMaterial = instance.getMaterialById(it);
                lookup:
                {
                    if(doodleMaterial != null) {
                        int state = doodleMaterial.getDownloadState();
                        // A download state of 0 with an internal state other than 1 needs
                        // fetching, so offline it posts "-2" with no doodle plus an error event
                        // and skips the lookup.
                        if (state == 0) {
                            int internalState = doodleMaterial.getInternalState();
                            if (internalState != 1) {
                                boolean networkConnected = NetworkUtils.isNetworkConnected(AppContext.getContext());
                                if (!networkConnected) {
                                    categoryAndDoodle.postValue(new Pair<String, String>("-2", (String) null));
                                    errorEvent.postValue(true);
                                    // Leaving the block continues at the network check after it.
                                    // There the pending id is cleared and, still offline,
                                    // errorEvent is posted a second time; postValue may deliver
                                    // the two as a single dispatch.
                                    break lookup;
                                }
                                // Online, the material is posted for download, and selection still
                                // goes ahead below.
                                materialEvents.postValue(doodleMaterial);
                            }
                        }

                        // Look the doodle up among the materials of the second category
                        DoodleCategory cate = categories == null ? null : categories.get(1);
                        // When categories is non-null it must hold at least two entries, since
                        // get(1) throws otherwise. A null list, category or material list leaves
                        // result null.
                        List<DoodleMaterial> doodles = cate == null ? null : cate.getMaterials();
                        Iterator<DoodleMaterial> iterator = doodles == null ? null : doodles.iterator();
                        DoodleMaterial result = null;
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                DoodleMaterial n = iterator.next();
                                // Intrinsics.areEqual compares with equals and tolerates null, so
                                // a material without an id never matches the non-null pending id.
                                if (Intrinsics.areEqual(n.getId(), pendingDoodleId)) {
                                    result = n;
                                    break;
                                }
                            }
                        }

                        // A doodle found in that category opens under "-2"; otherwise its own
                        // category id is used, with an empty string when that id is null.
                        String categoryId = "-2";
                        // Example: for pending id "42", if the materials of categories.get(1)
                        // include "42", the pair ("-2", "42") is posted. If "42" is absent there
                        // and the material's category id is "7", the pair is ("7", "42").
                        if (result == null) {
                            categoryId = doodleMaterial.getCategoryId();
                            if (categoryId == null) {
                                categoryId = "";
                            }
                        }

                        // postValue hands the pair to the main thread, so observers see it after
                        // this method returns, not during it.
                        categoryAndDoodle.postValue(new Pair(categoryId, pendingDoodleId));
                        pendingDoodleId = null;
                        // Returning here skips the offline check below, which is meant only for an
                        // id that is not in the repository.
                        return;
                    }
                }
                // The id was not found locally, so an error is posted only when offline, and the
                // id is dropped either way.
                boolean networkConnected2 = NetworkUtils.isNetworkConnected(AppContext.getContext());
                if (!networkConnected2) {
                    this.errorEvent.postValue(true);
                }
                // With the id cleared, a later resolveSelection takes the default-category branch.
                this.pendingDoodleId = null;
            } else {
                // Nothing is cleared on this branch, so every call posts the default category
                // again.
                String it2 = this.defaultCategory;
                if (it2 != null) {
                    categoryAndDoodle.postValue(new Pair<String, String>(it2, null));
                } else {
                    categoryAndDoodle.postValue(new Pair<String, String>("-2", null));
                }
            }
        } finally {
            ANRTrace.a(32609);
        }
    }

    public final boolean isEnabled() {
        ANRTrace.e(32584);
        try {
            return this.enabled;
        } finally {
            ANRTrace.a(32584);
        }
    }

    /**
     * Unlike applyRouterEntity, this overwrites any value already set, including one taken from
     * the router.
     */
    public final void setDefaultCategory(@Nullable String s) {
        ANRTrace.e(32603);
        try {
            this.defaultCategory = s;
        } finally {
            ANRTrace.a(32603);
        }
    }

    public final void setShowDialog(@NonNull NoStickLiveData<Boolean> noStickLiveData) {
        ANRTrace.e(32591);
        try {
            this.showDialog = noStickLiveData;
        } finally {
            ANRTrace.a(32591);
        }
    }

    public final void setLoading(@NonNull NoStickLiveData<Boolean> noStickLiveData) {
        ANRTrace.e(32587);
        try {
            this.loading = noStickLiveData;
        } finally {
            ANRTrace.a(32587);
        }
    }

    public final void setMessage(@NonNull NoStickLiveData<String> noStickLiveData) {
        ANRTrace.e(32589);
        try {
            this.message = noStickLiveData;
        } finally {
            ANRTrace.a(32589);
        }
    }

    public final void setCurrentSelection(@Nullable DoodleSelection doodleSelection) {
        ANRTrace.e(32597);
        try {
            this.currentSelection = doodleSelection;
        } finally {
            ANRTrace.a(32597);
        }
    }

    public final void setSelectedMaterial(@NonNull NoStickLiveData<DoodleMaterial> noStickLiveData) {
        ANRTrace.e(32593);
        try {
            this.selectedMaterial = noStickLiveData;
        } finally {
            ANRTrace.a(32593);
        }
    }

    public final void setEnabled(boolean z) {
        ANRTrace.e(32585);
        try {
            this.enabled = z;
        } finally {
            ANRTrace.a(32585);
        }
    }

    /**
     * Empties each category's map but keeps the category keys, so maps already handed out by
     * getCategoryDoodleCounts stay in use.
     */
    public final void clearCategoryCounts() {
        ANRTrace.e(32583);
        try {
            // The outer map keeps its size, so getCategoryCounts still lists every category, each
            // now with an empty map.
            for(HashMap<String, Integer> h: categoryCounts.values()){
                h.clear();
            }
        } finally {
            ANRTrace.a(32583);
        }
    }

    @NonNull
    public final MutableLiveData<DoodleSelection> getSelectionLive() {
        ANRTrace.e(32599);
        try {
            MutableLiveData<DoodleSelection> k;
            k = this.selectionLive;
            return k;
        } finally {
            ANRTrace.a(32599);
        }
    }

    /** True while a finger draws on the doodle layer. */
    @NonNull
    private final MutableLiveData<Boolean> touchingEvent = new MutableLiveData<>();
    /** Whether a doodle still on the undo stack comes from a paid material. */
    @NonNull
    private final MutableLiveData<Boolean> paidMaterialEvent = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<Boolean> getTouchingEvent() {
        return touchingEvent;
    }

    @NonNull
    public final MutableLiveData<Boolean> getPaidMaterialEvent() {
        return paidMaterialEvent;
    }
}
