/*
 * Exposes the prefs file as read-only storage for a secondary process. Every put method ignores
 * its input and returns this. The instance watches the file and reloads when it changes.
 */
package com.renvozo.library.abtest.storage;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.FileHelper;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SubProcessStorage extends BaseStorage implements StorageEditor, FileHelper.ChangeListener {
    private static final String TAG = "SubProcessStorage";

    SubProcessStorage(ABTestCore abTestCore) {
        super(abTestCore.getPrefsFile());

        // Registration follows the super call because storageFile is set by BaseStorage; each
        // later change arrives in onChanged.
        storageFile.watch(this);
    }

    @Override
    public StorageEditor putString(String key, String value) {
        ANRTrace.enter(50525);
        // 子进程不能修改
        ANRTrace.exit(50525);
        // Returning this keeps chained editor calls working although nothing is stored.
        return this;
    }

    @Override
    public StorageEditor putBoolean(String key, boolean value) {
        ANRTrace.enter(50528);
        // 子进程不能修改
        ANRTrace.exit(50528);
        return this;
    }


    @Override
    public StorageEditor putInt(String key, int value) {
        ANRTrace.enter(50526);
        // 子进程不能修改
        ANRTrace.exit(50526);
        return this;
    }

    @Override
    public StorageEditor putLong(String key, long value) {
        ANRTrace.enter(50527);
        // 子进程不能修改
        ANRTrace.exit(50527);
        return this;
    }

    @Override
    public void onChanged(FileHelper file) {
        ANRTrace.enter(50529);
        Logger.info(TAG, "Start reload on file changed:" + file.getAbsolutePath());
        // The path is logged before the inherited loadJson runs, so each reload can be tied to the
        // file that triggered it.
        loadJson();
        ANRTrace.exit(50529);
    }
}
