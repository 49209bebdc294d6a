/*
 * Records microphone audio into one fixed AMR-WB file under an "audio" folder in the app cache.
 * Each new instance clears any earlier file at that path. start configures and launches a
 * MediaRecorder, and stop or stopAndGetPath ends and frees it. The recording flag makes a second
 * stop do nothing, and since start builds a fresh recorder each time, every successful start
 * should be paired with a stop.
 */
package com.elrovio.util.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import com.elrovio.util.PermissionUtil;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.io.File;

public class AudioRecorder {

    private MediaRecorder recorder;
    private String outputPath;
    /**
     * Volatile so that a stop called on another thread sees the flag set by start.
     */
    private volatile boolean recording = false;

    {
        StringBuilder builder = new StringBuilder();
        builder.append(AppContext.getContext().getCacheDir().getAbsolutePath()).append(File.separator)
                .append("audio");
        String parent = builder.toString();
        File pathFile = new File(parent);
        if (!pathFile.exists()) pathFile.mkdirs();
        builder.append(File.separator).append("BeautyPlusAudio.amr");
        outputPath = builder.toString();
        if (com.renvozo.library.storage.FileUtils.fileExists(outputPath)) {
            com.renvozo.library.storage.FileUtils.deleteFileByPath(outputPath);
        }
    }

    public AudioRecorder() {

    }

    public void stop() {
        ANRTrace.e(3139);

        if (!recording){
            ANRTrace.a(3139);
            return;
        }

        recording = false;

        if (null != recorder) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
                // catching it here keeps the release below from being skipped.
                recorder.stop();
            } catch (RuntimeException e) {
                Debug.printStackTrace(e);
            }
            recorder.release();
            recorder = null;
        }
        ANRTrace.a(3139);
    }

    public boolean start(Context context) {
        ANRTrace.e(3137);
        if (PermissionUtil.checkPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager
                .PERMISSION_GRANTED) {
            ANRTrace.a(3137);
            return false;
        }
        // The audio source is set before the output format and encoder, the order MediaRecorder
        // requires.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        // The file is deleted again in case an earlier session on this instance left one behind
        // after construction.
        if (com.renvozo.library.storage.FileUtils.fileExists(outputPath)) {
            com.renvozo.library.storage.FileUtils.deleteFileByPath(outputPath);
        }

        recorder.setOutputFile(outputPath);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(16000);
        recording = true;

        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Debug.printStackTrace(e);
            // On failure the recorder is released and dropped, so no half-prepared instance is
            // kept.
            recorder.release();
            recorder = null;
            ANRTrace.a(3137);
            return false;
        }
        ANRTrace.a(3137);
        return true;
    }

    public String stopAndGetPath() {
        ANRTrace.e(3138);
        // The path is returned even if nothing was recorded, so callers must check the file
        // themselves.
        stop();
        String path = outputPath;
        ANRTrace.a(3138);
        return path;
    }
}
