/*
 * Stand-in for KOOM (com.kwai.koom.javaoom), a heap monitor that no registry serves: the members
 * the app calls. It dumps and analyses the heap through native code that is not here, so it keeps
 * its settings and never finds a heap to report.
 */
package com.kwai.koom.javaoom;

import android.app.Application;

import com.kwai.koom.javaoom.common.KConfig;

import java.io.File;

public final class KOOM {
    private static KOOM instance;
    private KConfig config;
    private HeapReportUploader heapReportUploader;

    private KOOM() {
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new KOOM();
        }
    }

    public static synchronized KOOM getInstance() {
        return instance;
    }

    public void setKConfig(KConfig config) {
        this.config = config;
    }

    public void setHeapReportUploader(HeapReportUploader uploader) {
        this.heapReportUploader = uploader;
    }

    public interface HeapReportUploader {
        void upload(File file);
    }
}
