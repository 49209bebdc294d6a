package com.renvozo.webview.download;

/**
 * Told when an app download asked for by a page has been handed to the download manager, with
 * the file it will be saved to.
 */
public interface DownloadApkListener {
    /**
     * The file at filePath is still being downloaded when this is called.
     */
    void onDownloadStart(String url, String filePath);
}
