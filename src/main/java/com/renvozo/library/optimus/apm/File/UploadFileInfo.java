/*
 * Holds the mutable state of one file queued for upload: its File, a type string, a size, a
 * finished flag, a cache flag, a request token bean and an id. The constructor fills only the type
 * and the file, so the size starts at 0, both flags start false, and the token bean and id stay
 * null until their setters run. Every getter and setter wraps its single field access in
 * ANRTrace.begin and end, each with its own number. Nothing is synchronized, so callers that share
 * one instance across threads must order their access themselves.
 */
package com.renvozo.library.optimus.apm.File;

import com.renvozo.mtuploader.bean.MtUploadRequestTokenBean;
import com.res.ANRTrace;

import java.io.File;

public class UploadFileInfo {

    /**
     * These are the intended fileType values, but the constructor and setFileType accept any
     * string, including null, without checking it.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_LOG_APM = "logApm";

    private File file;
    private String fileType;
    private boolean finished;
    /**
     * Stays 0 until setFileSize is called; nothing here reads the file's actual length.
     */
    private long fileSize = 0L;
    private boolean useCache = false;
    private MtUploadRequestTokenBean requestTokenBean;
    private String id;

    public UploadFileInfo(String fileType, File file) {
        this.file = file;
        this.fileType = fileType;
    }

    public File getFile() {
        ANRTrace.begin(55374);
        // The field is read into a local first so that ANRTrace.end runs before the method
        // returns.
        File file = this.file;
        ANRTrace.end(55374);
        return file;
    }

    public MtUploadRequestTokenBean getRequestTokenBean() {
        ANRTrace.begin(55384);
        MtUploadRequestTokenBean requestTokenBean = this.requestTokenBean;
        ANRTrace.end(55384);
        return requestTokenBean;
    }

    public long getFileSize() {
        ANRTrace.begin(55380);
        long fileSize = this.fileSize;
        ANRTrace.end(55380);
        return fileSize;
    }

    public String getFileType() {
        ANRTrace.begin(55376);
        String fileType = this.fileType;
        ANRTrace.end(55376);
        return fileType;
    }

    public String getId() {
        ANRTrace.begin(55386);
        String id = this.id;
        ANRTrace.end(55386);
        return id;
    }

    public boolean isUseCache() {
        ANRTrace.begin(55382);
        boolean useCache = this.useCache;
        ANRTrace.end(55382);
        return useCache;
    }

    public boolean isFinished() {
        ANRTrace.begin(55378);
        boolean finished = this.finished;
        ANRTrace.end(55378);
        return finished;
    }

    public void setUseCache(boolean useCache) {
        ANRTrace.begin(55383);
        this.useCache = useCache;
        ANRTrace.end(55383);
    }

    public void setFile(File file) {
        ANRTrace.begin(55375);
        this.file = file;
        ANRTrace.end(55375);
    }

    public void setFinished(boolean finished) {
        ANRTrace.begin(55379);
        this.finished = finished;
        ANRTrace.end(55379);
    }

    public void setRequestTokenBean(MtUploadRequestTokenBean requestTokenBean) {
        ANRTrace.begin(55385);
        this.requestTokenBean = requestTokenBean;
        ANRTrace.end(55385);
    }

    public void setFileSize(long fileSize) {
        ANRTrace.begin(55381);
        this.fileSize = fileSize;
        ANRTrace.end(55381);
    }

    public void setFileType(String fileType) {
        ANRTrace.begin(55377);
        this.fileType = fileType;
        ANRTrace.end(55377);
    }

    public void setId(String id) {
        ANRTrace.begin(55387);
        this.id = id;
        ANRTrace.end(55387);
    }

}
