/*
 * Process-wide registry holding seven material repositories in a fixed order, the shared
 * SyncManager and a lazily opened "XRepository" preference store. updateAll runs each repository's
 * version migration in list order, and notifyRepositories passes a code to each repository's
 * onVersionChanged. getSetting and putSetting read and write strings in the store, and resetCache
 * clears it. All the state is set up in the static block when the class is first loaded.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.repository.child.GradientRepository;
import com.elrovio.repository.child.TextFontRepository;
import com.elrovio.repository.child.TextTemplateRepository;
import com.elrovio.repository.child.TextureRepository;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.studio.formula.FormulaRepo;
import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class XRepository {

    private XRepository() {
    }

    public static final XRepository INSTANCE;

    @NonNull
    private static final SyncManager syncManager;

    @NonNull
    private static final ArrayList<MaterialRepository> repositories;

    @NonNull
    private static final Lazy prefs$delegate;

    static {
        ANRTrace.start(3776);
        INSTANCE = new XRepository();
        // MaterialRepository.cancel and complete reach this instance through getSyncManager.
        syncManager = new SyncManager();
        // The order of this list is the order in which updateAll and notifyRepositories visit the
        // repositories.
        ArrayList<MaterialRepository> arrayList = new ArrayList<>();
        arrayList.add(MakeupMaterialRepository.INSTANCE);
        arrayList.add(TextureRepository.INSTANCE);
        arrayList.add(GradientRepository.INSTANCE);
        arrayList.add(TextTemplateRepository.INSTANCE);
        arrayList.add(TextFontRepository.INSTANCE);
        arrayList.add(NewDoodleRepository.INSTANCE);
        arrayList.add(FormulaRepo.INSTANCE);
        repositories = arrayList;
        // resetCache clears only this store; version codes are kept in the separate
        // "version_controller" store, so they are not reset.
        prefs$delegate = LazyKt.lazy(XRepositoryPrefs.INSTANCE);
        ANRTrace.end(3776);
    }

    public final void updateAll() {
        ANRTrace.start(3773);
        Iterator<MaterialRepository> repositoryIterator = repositories.iterator();
        while (repositoryIterator.hasNext()) {
            // If one repository throws, the rest of the list is not updated.
            repositoryIterator.next().updateVersion();
        }
        ANRTrace.end(3773);
    }

    public final void resetCache() {
        ANRTrace.start(3775);
        getPrefs().clear();
        ANRTrace.end(3775);
    }

    public final void notifyRepositories(int reason) {
        ANRTrace.start(3774);
        Iterator<MaterialRepository> repositoryIterator = repositories.iterator();
        while (repositoryIterator.hasNext()) {
            repositoryIterator.next().onVersionChanged(reason);
        }
        ANRTrace.end(3774);
    }

    @NonNull
    public final ArrayList<MaterialRepository> getRepositories() {
        try {
            ANRTrace.start(3769);
            return repositories;
        } finally {
            ANRTrace.end(3769);
        }
    }

    @NonNull
    public final SharedPrefStore getPrefs() {
        ANRTrace.start(3770);
        SharedPrefStore prefs = (SharedPrefStore) prefs$delegate.getValue();
        ANRTrace.end(3770);
        return prefs;
    }

    @NonNull
    public final SyncManager getSyncManager() {
        try {
            ANRTrace.start(3768);
            return syncManager;
        } finally {
            ANRTrace.end(3768);
        }
    }

    @NonNull
    public final String getSetting(@NonNull String key) {
        ANRTrace.start(3771);
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key yields the empty default, and the check below throws if the store still
        // returns null.
        String value = getPrefs().getString2(key, "");
        Intrinsics.checkNotNullExpressionValue(value, "sp.getString(key, \"\")");
        ANRTrace.end(3771);
        return value;
    }

    public final void putSetting(@NonNull String key, @Nullable String value) {
        ANRTrace.start(3772);
        Intrinsics.checkNotNullParameter(key, "key");
        getPrefs().putString2(key, value);
        ANRTrace.end(3772);
    }
}
