/*
 * Watches one file for a FileHelper. On each event where the file's modification time differs from
 * the helper's cached value, it pushes the helper's change check back so that it runs three
 * seconds later on AnalyticsExecutor.
 */
package com.renvozo.library.analytics.file;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.res.ANRTrace;

class FileChangeObserver extends FileObserver {
    final FileHelper owner;

    FileChangeObserver(FileHelper owner, String path, int mask) {
        super(path, mask);
        this.owner = owner;
    }

    public void onEvent(int event, @Nullable String path) {
        ANRTrace.begin(54874);
        // Debounce: re-schedule the change check so bursts of events are reported once
        if (this.owner.lastModified != this.owner.file.lastModified()) {
            AnalyticsExecutor.getInstance().removeCallbacks(this.owner.changeChecker);
            AnalyticsExecutor.getInstance().postDelayed(this.owner.changeChecker, 3000L);
        }
        ANRTrace.end(54874);
    }
}
