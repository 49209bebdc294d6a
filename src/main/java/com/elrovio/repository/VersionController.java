/*
 * Runs one-off migration tasks when the version code stored for a key differs from latestVersion.
 * The code lives in the "version_controller" preference store under "version_code" followed by the
 * key. updateVersion compares the stored code with latestVersion and returns if they match.
 * Otherwise it collects tasks from the subclass's collectTasks, sorts them by ascending version
 * and applies each task newer than the stored code. It then saves latestVersion, so the tasks do
 * not run again.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class VersionController {

    private final int latestVersion;

    @NonNull
    private final String key;
    /**
     * There is no separator, so a key "abc" gives "version_codeabc".
     */
    private final String versionCodeKey;

    private final Lazy prefs$delegate = LazyKt.lazy(VersionControllerPrefs.INSTANCE);

    public abstract void collectTasks(@NonNull List<VersionTask> tasksList);

    /**
     * Holds the value from the first read; getCurrentVersionCode reads the stored code afresh so
     * later updates in the same process see the value just written.
     */
    private final Lazy currentVersionCode$delegate = LazyKt.lazy(new CurrentVersionCodeProvider());
    /**
     * A scratch list reused on every update and cleared both before and after one.
     */
    private ArrayList<VersionTask> pendingTasks = new ArrayList<>();

    public VersionController(int latestVersion, @NonNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.latestVersion = latestVersion;
        this.key = key;
        this.versionCodeKey = "version_code" + this.key;
    }

    // Reads the stored version code, -1 when none has been saved yet.
    private final class CurrentVersionCodeProvider extends Lambda<Integer> implements Function0<Integer> {
        CurrentVersionCodeProvider() {
            super(0);
        }

        public final int readVersionCode() {
            ANRTrace.start(20918);
            // The default of -1 covers a first run, so every task with version 0 or higher is
            // applied.
            int versionCode = VersionController.getPrefsOf(VersionController.this).getInt2(VersionController.getVersionCodeKey(VersionController.this), -1);
            ANRTrace.end(20918);
            return versionCode;
        }

        @Override
        public Integer invoke() {
            ANRTrace.start(20917);
            int versionCode = readVersionCode();
            ANRTrace.end(20917);
            return versionCode;
        }
    }

    /**
     * These static accessors let the inner provider class reach private members of the controller.
     */
    public static final SharedPrefStore getPrefsOf(VersionController controller) {
        return controller.getPrefs();
    }

    public static final String getVersionCodeKey(VersionController controller) {
        return controller.versionCodeKey;
    }

    private final SharedPrefStore getPrefs() {
        return (SharedPrefStore) this.prefs$delegate.getValue();
    }

    private final int getCurrentVersionCode() {
        return new CurrentVersionCodeProvider().readVersionCode();
    }

    public final void updateVersion() {
        ViewUtils.log("保存VersionCode:" + getCurrentVersionCode() + ",最新版本:" + latestVersion + ">>>" + this.key, "csx");
        // Only an exact match skips the update, so a stored code above latestVersion also runs the
        // tasks and ends with latestVersion written back.
        if (getCurrentVersionCode() == latestVersion) {
            return;
        }
        pendingTasks.clear();
        collectTasks(pendingTasks);
        CollectionsKt.sortWith(pendingTasks, VersionComparator.INSTANCE);
        Iterator<VersionTask> taskIterator = pendingTasks.iterator();
        while (taskIterator.hasNext()) {
            // The stored code does not change until after the loop, so every task is checked
            // against the same old value; with a stored code of 2 and tasks 1, 3 and 4, only 3 and
            // 4 run.
            taskIterator.next().applyIfNewer(getCurrentVersionCode());
        }
        // The code is saved only after all tasks have run, so if a task throws, the old code stays
        // and the tasks run again on the next call.
        getPrefs().putInt2(this.versionCodeKey, latestVersion);
        pendingTasks.clear();
    }

    public final int getLatestVersion() {
        return this.latestVersion;
    }

    @NonNull
    public final String getKey() {
        return this.key;
    }
}
