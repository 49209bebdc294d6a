/*
 * Process-wide, reference-counted shutter sound. The first init creates the AudioManager and a
 * SoundPlayer and queues a LoadSoundTask on the camera executor; that task loads sound 0 and sets
 * loaded through the static accessors. playCaptureSound plays sound 0 only after loading has
 * finished and while the notification stream is audible. release tears everything down once every
 * init has been matched by a release. Public methods synchronize on the instance, while the loader
 * thread communicates with it through the volatile loaded flag.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.media.AudioManager;

import com.renvozo.library.camera.util.executor.CameraExecutor;
import com.renvozo.library.renderarch.arch.input.camerainput.SoundPlayer;

/**
 * A MediaActionSound  wrapper to play media action sound
 */
public class MediaActionSoundHelper {

    private static MediaActionSoundHelper instance;
    private AudioManager audioManager;
    private SoundPlayer soundPlayer;
    /**
     * Volatile because LoadSoundTask writes it from an executor thread without taking the instance
     * lock.
     */
    private volatile boolean loaded = false;
    // keep loadCaptureSound,releaseCaptureSound count as a pair.
    // loadCaptureSound ref++ and releaseCaptureSound ref--.
    // eg. 2 loadCaptureSound & 1 releaseCaptureSound = 1, not 0;
    // we only run real logic when releaseCaptureSound == 0
    private int refCount;

    /**
     * Package-level accessors used by LoadSoundTask; setLoaded returns the value it stored.
     */
    static SoundPlayer getSoundPlayer(MediaActionSoundHelper helper) {
        return helper.soundPlayer;
    }

    static boolean setLoaded(MediaActionSoundHelper helper, boolean loaded) {
        helper.loaded = loaded;
        return loaded;
    }

    public static MediaActionSoundHelper getInstance() {
        if (instance == null) {
            synchronized (MediaActionSoundHelper.class) {
                if (instance == null) {
                    instance = new MediaActionSoundHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        refCount++;
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(TAG, "loadCaptureSound init start:" + refCount);
        }
        // Only the first caller builds the player. For example, init, init, release leaves
        // refCount at 1, so the player stays alive until the second release.
        if (refCount <= 1) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            soundPlayer = new SoundPlayer();
            CameraExecutor.execute4(new LoadSoundTask(this, "load_default_shutter"));
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(TAG, "loadCaptureSound init complete");
            }

        } else {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(TAG, "loadCaptureSound init ignore");
            }
        }
    }

    public synchronized void playCaptureSound() {
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(TAG, "playCaptureSound");
        }
        // avoid unexpected exceptions
        try {
            AudioManager tempAudioManager = audioManager;
            SoundPlayer tempSoundPlayer = soundPlayer;
            // Before LoadSoundTask finishes, or after release, this skips playback silently
            // instead of playing a sound that isn't loaded.
            if (loaded && tempAudioManager != null && tempSoundPlayer != null) {
                int volume = tempAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                // A muted notification stream suppresses the shutter sound.
                if (volume != 0) {
                    tempSoundPlayer.play(0);
                }
            }
        } catch (Exception e) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.errorWithThrowable(TAG, "ignore exception", e);
            }
        }
    }

    public synchronized void release() {
        refCount--;
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(TAG, "releaseCaptureSound start:" + refCount);
        }
        // Only the release that matches the first init frees the player; earlier releases just
        // decrement the count.
        if (refCount == 0) {
            loaded = false;
            if (audioManager != null) {
                audioManager = null;
            }

            if (soundPlayer != null) {
                soundPlayer.release();
                soundPlayer = null;
            }

            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(TAG, "releaseCaptureSound complete");
            }

        } else {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(TAG, "releaseCaptureSound ignore");
            }
        }
    }

    private static final String TAG = "MediaActionSoundHelper";
}
