/*
 * Stand-in for the Qiniu cloud storage SDK (com.qiniu.android), which no registry serves: the
 * members the app calls. There is no storage server here: an upload never starts, and its
 * completion handler hears a network failure on the main thread, as from the real SDK.
 */
package com.qiniu.android.storage.persistent;

import com.qiniu.android.storage.Recorder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Only deletes records; the SDK's FileRecorder also sets and gets them.
 */
public final class FileRecorder implements Recorder {
    private final File dir;

    public FileRecorder(String directory) throws IOException {
        File dir = new File(directory);
        this.dir = dir;
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdir failed: " + directory);
        }
        if (!dir.isDirectory()) {
            throw new IOException("does not mkdir: " + directory);
        }
    }

    /** Each key's record is a file of the directory, named by the key. */
    @Override
    public void del(String key) {
        try {
            new File(dir, URLEncoder.encode(key, "UTF-8")).delete();
        } catch (UnsupportedEncodingException ignored) {
            // UTF-8 is always there.
        }
    }
}
