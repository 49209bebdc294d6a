/*
 * Forwards Android file-system events for one file to its FileHelper. Any event that finds the
 * file's timestamp different from the helper's recorded one reschedules the helper's check task 3
 * seconds out on the dispatcher, so a burst of writes leads to a single check.
 */
package com.renvozo.library.abtest.util;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.renvozo.library.abtest.thread.AnalyticsDispatcher;

class FileChangeObserver extends FileObserver {
    final FileHelper helper;


    FileChangeObserver(FileHelper helper, String path, int mask) {
        super(path, mask);
        this.helper = helper;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        if (helper.getLastModified() != helper.getFile().lastModified()) {
            // Debounce: reschedule the pending change check
            AnalyticsDispatcher.getInstance().removeCallbacks(helper.getCheckTask());
            // Removing the callback before posting keeps at most one check pending and restarts
            // its delay on each new event.
            AnalyticsDispatcher.getInstance().postDelayed(helper.getCheckTask(), 3000);
        }
    }
}
