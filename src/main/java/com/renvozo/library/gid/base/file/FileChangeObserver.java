/*
 * Receives MODIFY events for the helper's file and debounces them into one delayed
 * modificationCheck run on GidThreadExecutor.
 */
package com.renvozo.library.gid.base.file;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.renvozo.library.gid.base.thread.GidThreadExecutor;

class FileChangeObserver extends FileObserver {

    final FileHelper owner;

    FileChangeObserver(FileHelper helper, String path, int mask) {
        super(path, mask);
        owner = helper;
    }

    /**
     * 接收文件更改事件回调
     *
     * @param event 事件类型
     * @param path  文件路径
     */
    @Override
    public void onEvent(int event, @Nullable String path) {
        if (owner.getLastModified() != owner.getFile()
                .lastModified()) {
            // Cancelling before reposting turns a burst of events into one check 3000 ms after the
            // last; events arriving while the stamps match schedule nothing.
            GidThreadExecutor.getInstance()
                    .removeCallbacks(owner.getModificationCheck());
            GidThreadExecutor.getInstance()
                    .postDelayed(owner.getModificationCheck(), 3000L);
        }
    }
}
