/*
 * Plays short sound resources through one SoundPool on the music stream. loadSound starts loading
 * a resource and records its sample id. playSound plays that sample at the current music volume,
 * or, before any load has finished, leaves the request pending so the load-complete listener plays
 * it. The listener holds the player weakly and sets the shared loaded flag, which nothing clears.
 */
package com.elrovio.util.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

import com.res.ANRTrace;

import android.annotation.SuppressLint;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 声音播放工具类
 */
public class SoundPlayer {

    private SoundPool soundPool = null;
    /**
     * Maps the resource id given to loadSound to the sample id SoundPool.load returned.
     */
    private Map<Integer, Integer> streamIdMap = null;
    private AudioManager audioManager = null;
    private Context context = null;
    private boolean loaded = false;
    /**
     * Only one pending request is kept; a second playSound before any load finishes replaces
     * pendingStreamId.
     */
    private boolean playPending = false;
    private int pendingStreamId = 0;

    @SuppressLint("UseSparseArrays")
    public SoundPlayer(Context context, int maxStreams) {

        this.context = context;
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new LoadCompleteListener(this));
        streamIdMap = new HashMap<>(16);
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

    }

    /*
     * 加载需要播放的声音到SoundPlayer中
     */
    public void loadSound(int streamIdentifier) {
        ANRTrace.e(8621);
        streamIdMap.put(streamIdentifier, soundPool.load(context, streamIdentifier, 1));
        ANRTrace.a(8621);
    }

    /*
     * 播放SoundPlayer里的声音文件
     */
    public void playSound(int streamIdentifier) {
        ANRTrace.e(8622);
        pendingStreamId = streamIdentifier;
        playPending = true;
        // Current music level over its maximum, for example 5 of 15 gives about 0.333 for both
        // channels.
        float vol = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (loaded == true) {
            // An id never passed to loadSound makes get return null and intValue throw
            // NullPointerException.
            soundPool.play(streamIdMap.get(streamIdentifier).intValue(), vol, vol, 1, 0, 1.0f);
            playPending = false;
        }
        ANRTrace.a(8622);
    }

    static class LoadCompleteListener implements OnLoadCompleteListener {
        WeakReference<SoundPlayer> soundPlayerRef;

        private LoadCompleteListener(SoundPlayer soundPlayerRef) {
            this.soundPlayerRef = new WeakReference<SoundPlayer>(soundPlayerRef);
        }

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            ANRTrace.e(35377);
            if (soundPlayerRef != null && soundPlayerRef.get() != null) {
                // Set whatever status reports, on the first completed load of any sample.
                soundPlayerRef.get().loaded = true;
                if (soundPlayerRef.get().playPending == true) {//防止在SoundPool没有加载完就让它播放了
                    soundPlayerRef.get().playSound(soundPlayerRef.get().pendingStreamId);
                }
            }
            ANRTrace.a(35377);
        }
    }
}
