/*
 * Mutable holder for a directory path, a cache name and extra string parameters. Each accessor is
 * wrapped in ANRTrace begin/end calls. The extra-parameter map is stored and returned as the same
 * instance the caller passed in. WebFileUtils reads the directory path to choose where photos and
 * videos go.
 */
package com.renvozo.webview.mtscript;

import com.res.ANRTrace;

import java.util.HashMap;

public class H5Config {
    private String dirPath;
    private String cacheName;
    private HashMap<String, String> extraParams;

    public String getDirPath() {
        ANRTrace.begin(60215);
        String dirPath = this.dirPath;
        ANRTrace.end(60215);
        return dirPath;
    }

    public HashMap<String, String> getExtraParams() {
        ANRTrace.begin(60217);
        HashMap extraParams = this.extraParams;
        ANRTrace.end(60217);
        return extraParams;
    }

    public String getCacheName() {
        ANRTrace.begin(60213);
        String cacheName = this.cacheName;
        ANRTrace.end(60213);
        return cacheName;
    }

    public void setDirPath(String dirPath) {
        ANRTrace.begin(60216);
        this.dirPath = dirPath;
        ANRTrace.end(60216);
    }

    public void setExtraParams(HashMap<String, String> extraParams) {
        ANRTrace.begin(60218);
        this.extraParams = extraParams;
        ANRTrace.end(60218);
    }

    public void setCacheName(String cacheName) {
        ANRTrace.begin(60214);
        this.cacheName = cacheName;
        ANRTrace.end(60214);
    }
}
