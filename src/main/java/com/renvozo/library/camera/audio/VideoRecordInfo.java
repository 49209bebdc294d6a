/*
 * Holds the state of one recording: video and camera type, whether hardware encoding, recording
 * and previewing are on, and, for a finished recording, the output file paths and two flags. It is
 * a plain holder with no checks; fields start at null or false and keep whatever the setters last
 * stored.
 */
package com.renvozo.library.camera.audio;

import com.res.ANRTrace;

public class VideoRecordInfo {
    /**
     * 视频类型
     */
    private String videoType;
    private String cameraType;
    //是否使用硬编
    private boolean hardwareEncoder;
    //是否正在录制
    private boolean recording;
    //是否正在预览
    private boolean previewing;

    /**
     * The accessors above the path fields wrap each read and write in ANRTrace enter and exit
     * calls, one fixed number per method; the accessors further down do not.
     */
    public String getVideoType() {
        ANRTrace.enter(44005);
        String str = videoType;
        ANRTrace.exit(44005);
        return str;
    }

    public String getCameraType() {
        ANRTrace.enter(44003);
        String str = cameraType;
        ANRTrace.exit(44003);
        return str;
    }

    public boolean isHardwareEncoder() {
        ANRTrace.enter(44007);
        boolean z = hardwareEncoder;
        ANRTrace.exit(44007);
        return z;
    }

    public boolean isRecording() {
        ANRTrace.enter(44009);
        boolean z = recording;
        ANRTrace.exit(44009);
        return z;
    }

    public boolean isPreviewing() {
        ANRTrace.enter(44002);
        boolean z = previewing;
        ANRTrace.exit(44002);
        return z;
    }

    public void setVideoType(String str) {
        ANRTrace.enter(44006);
        videoType = str;
        ANRTrace.exit(44006);
    }

    public void setHardwareEncoder(boolean z) {
        ANRTrace.enter(44008);
        hardwareEncoder = z;
        ANRTrace.exit(44008);
    }

    public void setRecording(boolean z) {
        ANRTrace.enter(44010);
        recording = z;
        ANRTrace.exit(44010);
    }

    public void setPreviewing(boolean z) {
        ANRTrace.enter(44001);
        previewing = z;
        ANRTrace.exit(44001);
    }

    public void setCameraType(String str) {
        ANRTrace.enter(44004);
        cameraType = str;
        ANRTrace.exit(44004);
    }

    // What a finished recording hands its listeners: the files written and how.
    private String videoPath;
    private String audioPath;
    private boolean audioSeparated;
    private boolean maxRecordTime;

    /**
     * Alias of setHardwareEncoder; both write the same hardwareEncoder field.
     */
    public void setHardwareEncode(boolean hardwareEncode) {
        setHardwareEncoder(hardwareEncode);
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Same value as getVideoPath; both read videoPath.
     */
    public String getVideoFile() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /** True when the audio was saved to its own file beside the video. */
    public boolean isAudioSeparated() {
        return audioSeparated;
    }

    public void setAudioSeparated(boolean audioSeparated) {
        this.audioSeparated = audioSeparated;
    }

    /** True when the recording stopped because it reached the longest time allowed. */
    public boolean isMaxRecordTime() {
        return maxRecordTime;
    }

    public void setMaxRecordTime(boolean maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }
}
