/*
 * Mutable holder for one upload's statistics: sizes, mode, start, end and upload times, result,
 * domain, token source and time, progress, error code, url and a chunked flag. The first twelve
 * fields each have a getter and a setter that read or write the field between an ANRTrace.e and an
 * ANRTrace.a call carrying the same number. StatisticUploadUtil.toJson serializes exactly those
 * twelve fields. The url and chunked accessors have no trace calls and are not part of that JSON.
 */
package com.renvozo.mtuploader.statistic;

import com.res.ANRTrace;

public class StatisticUploadBean {
    /**
     * Fields start at 0 or null. toJson reports a numeric field that was never set as 0, while a
     * null string field leaves its key out of the JSON.
     */
    private long fileSize;
    private int chunkSize;
    private int mode;
    /**
     * startTime, endTime and uploadTime are each set on their own; nothing in this class derives
     * one from the others.
     */
    private long startTime;
    private long endTime;
    private long uploadTime;
    /**
     * result is an int, while errorCode is a String; the bean restricts neither value.
     */
    private int result;
    private String domain;
    private String tokenApp;
    private long tokenTime;
    private int progress;
    private String errorCode;

    /**
     * Trace numbers come in pairs: a getter uses an odd number and its setter the next even one,
     * for example 55953 and 55954 for chunkSize.
     */
    public int getChunkSize() {
        ANRTrace.e(55953);
        int chunkSize = this.chunkSize;
        ANRTrace.a(55953);
        return chunkSize;
    }

    public String getDomain() {
        ANRTrace.e(55965);
        String domain = this.domain;
        ANRTrace.a(55965);
        return domain;
    }

    public long getEndTime() {
        ANRTrace.e(55959);
        long endTime = this.endTime;
        ANRTrace.a(55959);
        return endTime;
    }

    public String getErrorCode() {
        ANRTrace.e(55973);
        String errorCode = this.errorCode;
        ANRTrace.a(55973);
        return errorCode;
    }

    public long getFileSize() {
        ANRTrace.e(55951);
        long fileSize = this.fileSize;
        ANRTrace.a(55951);
        return fileSize;
    }

    public int getMode() {
        ANRTrace.e(55955);
        int mode = this.mode;
        ANRTrace.a(55955);
        return mode;
    }

    public int getProgress() {
        ANRTrace.e(55971);
        int progress = this.progress;
        ANRTrace.a(55971);
        return progress;
    }

    public int getResult() {
        ANRTrace.e(55963);
        int result = this.result;
        ANRTrace.a(55963);
        return result;
    }

    public long getStartTime() {
        ANRTrace.e(55957);
        long startTime = this.startTime;
        ANRTrace.a(55957);
        return startTime;
    }

    public String getTokenApp() {
        ANRTrace.e(55967);
        String tokenApp = this.tokenApp;
        ANRTrace.a(55967);
        return tokenApp;
    }

    public long getTokenTime() {
        ANRTrace.e(55969);
        long tokenTime = this.tokenTime;
        ANRTrace.a(55969);
        return tokenTime;
    }

    public long getUploadTime() {
        ANRTrace.e(55961);
        long uploadTime = this.uploadTime;
        ANRTrace.a(55961);
        return uploadTime;
    }

    public void setChunkSize(int chunkSize) {
        ANRTrace.e(55954);
        this.chunkSize = chunkSize;
        ANRTrace.a(55954);
    }

    public void setDomain(String domain) {
        ANRTrace.e(55966);
        this.domain = domain;
        ANRTrace.a(55966);
    }

    public void setEndTime(long endTime) {
        ANRTrace.e(55960);
        this.endTime = endTime;
        ANRTrace.a(55960);
    }

    public void setErrorCode(String errorCode) {
        ANRTrace.e(55974);
        this.errorCode = errorCode;
        ANRTrace.a(55974);
    }

    public void setFileSize(long fileSize) {
        ANRTrace.e(55952);
        this.fileSize = fileSize;
        ANRTrace.a(55952);
    }

    public void setMode(int mode) {
        ANRTrace.e(55956);
        this.mode = mode;
        ANRTrace.a(55956);
    }

    public void setProgress(int progress) {
        ANRTrace.e(55972);
        this.progress = progress;
        ANRTrace.a(55972);
    }

    public void setResult(int result) {
        ANRTrace.e(55964);
        this.result = result;
        ANRTrace.a(55964);
    }

    public void setStartTime(long startTime) {
        ANRTrace.e(55958);
        this.startTime = startTime;
        ANRTrace.a(55958);
    }

    public void setTokenApp(String tokenApp) {
        ANRTrace.e(55968);
        this.tokenApp = tokenApp;
        ANRTrace.a(55968);
    }

    public void setTokenTime(long tokenTime) {
        ANRTrace.e(55970);
        this.tokenTime = tokenTime;
        ANRTrace.a(55970);
    }

    public void setUploadTime(long uploadTime) {
        ANRTrace.e(55962);
        this.uploadTime = uploadTime;
        ANRTrace.a(55962);
    }

    /** Upload address the configuration resolved to. */
    private String url;
    /** 1 when the file goes up in chunks, else 0. */
    private int chunked;

    /**
     * Plain accessors with no ANRTrace bracket around them.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getChunked() {
        return chunked;
    }

    /**
     * Any int is stored here; nothing enforces the 1-or-0 rule given in the field comment.
     */
    public void setChunked(int chunked) {
        this.chunked = chunked;
    }
}
