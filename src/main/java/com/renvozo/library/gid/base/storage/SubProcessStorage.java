/*
 * Read-only view of the same data file for a secondary process. All four put methods drop their
 * arguments and return this, so they never mark the store dirty and the inherited idle save does
 * not write. Changes made by the main process arrive through the file watcher, which reloads the
 * whole file.
 */
package com.renvozo.library.gid.base.storage;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.file.FileHelper;
import com.res.ANRTrace;

class SubProcessStorage extends JsonStorage implements KeyValueStorage,
        FileHelper.ChangeListener {

    private static final String TAG12 = "SubProcessStorage";

    SubProcessStorage(GidContext context) {
        super(context.getDataDir());
        // Watching starts here, before init; a change event calls loadJson, which works whether or
        // not init has run.
        super.file.startWatching(this);
    }

    // 子进程
    @Override
    public KeyValueStorage putBoolean(final String key, final boolean value) {
        ANRTrace.methodEnter(49989);
        ANRTrace.methodExit(49989);
        return this;
    }

    @Override
    public KeyValueStorage putInt(final String key, final int value) {
        ANRTrace.methodEnter(49987);
        ANRTrace.methodExit(49987);
        return this;
    }

    @Override
    public KeyValueStorage putLong(final String key, final long value) {
        ANRTrace.methodEnter(49988);
        ANRTrace.methodExit(49988);
        return this;
    }

    @Override
    public KeyValueStorage putString(final String key, final String value) {
        ANRTrace.methodEnter(49986);
        ANRTrace.methodExit(49986);
        return this;
    }

    @Override
    public void onChanged(final FileHelper file) {
        ANRTrace.methodEnter(49990);
        Logger.debug(TAG12, "Start reload on file changed:" + file.getFilePath());
        // Replaces the editor with a fresh parse; a failed read leaves an empty store until the
        // next change.
        loadJson();
        ANRTrace.methodExit(49990);
    }
}
