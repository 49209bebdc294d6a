/*
 * Describes one upload: a log type, optional payload bytes, an optional attachment list and
 * whether uploadAsync should run it on the thread pool. Each request creates its own
 * UploadCancelToken, and cancel and isCanceled delegate to it. ApmImpl hands that same token to
 * its UploadTask, so cancelling the request can reach a running upload. Builder collects the
 * values and copies them into a new request in build().
 */
package com.renvozo.library.optimus.apm;

import com.renvozo.library.optimus.apm.File.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadRequest implements CancelToken {
    private boolean async;
    /**
     * Package-private so ApmImpl can pass this token straight to the tasks it creates.
     */
    UploadCancelToken cancelToken;
    private byte[] data;
    private List<UploadFileInfo> files;

    private String logType;

    public static class Builder {
        private boolean async;
        private byte[] data;
        private List<UploadFileInfo> files;

        private String logType;

        public Builder(String logType) {
            this.logType = logType;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        /**
         * A null object leaves any previously set data unchanged; otherwise the JSON text is
         * encoded with the platform default charset.
         */
        public Builder setJsonData(JSONObject jo) {
            if (jo == null) {
                return this;
            }
            setData(jo.toString().getBytes());
            return this;
        }

        /**
         * The list is created on the first add; a later setFiles call replaces it, including files
         * added before.
         */
        public Builder addFile(UploadFileInfo file) {
            if (this.files == null) {
                this.files = new ArrayList();
            }
            this.files.add(file);
            return this;
        }

        /**
         * The list is kept by reference, so later changes by the caller show up in the built
         * request.
         */
        public Builder setFiles(List<UploadFileInfo> files) {
            this.files = files;
            return this;
        }

        public Builder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public UploadRequest build() {
            UploadRequest request = new UploadRequest(this.logType);
            request.setData(this.data);
            request.setFiles(this.files);
            request.setAsync(this.async);
            return request;
        }
    }

    public UploadRequest(String logType) {
        this.logType = logType;
        this.cancelToken = new UploadCancelToken();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setFiles(List<UploadFileInfo> files) {
        this.files = files;
    }

    public List<UploadFileInfo> getFiles() {
        return this.files;
    }

    public String getLogType() {
        return this.logType;
    }

    @Override
    public void cancel() {
        this.cancelToken.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.cancelToken.isCanceled();
    }

    public boolean isAsync() {
        return this.async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
