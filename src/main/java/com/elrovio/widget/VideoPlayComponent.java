/*
 * Plays a video from a file path, network URL or asset onto a TextureView, with a full-size cover
 * ImageView stacked above it. play() records the path and lazily creates the MediaPlayer and a
 * HandlerThread. Opening waits until the TextureView surface exists: whichever of play() or
 * onSurfaceTextureAvailable comes second calls startPlayback. Opening, pause, resume and stop run
 * as tasks posted to the play thread. State changes, progress and the first-frame callback go
 * through MainThread2.runOnMainThread to the listener. release() queues teardown on the play
 * thread, which finally quits that thread, so a later play() rebuilds both.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.util.Debug.Debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 基于TextureView的视频播放组件，支持循环播放、暂停、恢复、停止等操作，播放相关操作在独立的线程中执行。
 */
public final class VideoPlayComponent extends FrameLayout implements TextureView.SurfaceTextureListener, MediaPlayer.OnErrorListener {

    /**
     * 播放状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE, ElementType.FIELD, ElementType.PARAMETER})
    public @interface PlayState {
        // Plain int constants checked only at source level; STATE_RESET is the starting value of a
        // new component and the first state play() dispatches.
        int STATE_RESET = -1;
        int STATE_INITIAL = 0;
        int STATE_PREPARED = 1;
        int STATE_STARTED = 2;
        int STATE_PAUSED = 3;
        int STATE_STOPPED = 4;
        int STATE_COMPLETED = 5;
        int STATE_ERROR = 6;
    }

    private TextureView textureView;
    private ImageView coverView;
    private boolean videoLoop;
    /**
     * Written only through setCurrentState, which dispatchState runs inside a MainThread2
     * runnable, so it can lag behind the play-thread action that dispatched the change.
     */
    private int currentState = PlayState.STATE_RESET;
    @Nullable
    private String videoPath;
    @Nullable
    private OnPlayListener onPlayListener;
    @Nullable
    private Function0<Unit> onStartRenderCallback;
    /**
     * Set when the texture becomes available and cleared by openSource once the Surface is handed
     * to the player, so the player receives the surface only on the first open after each
     * availability.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * Created by initPlayer and set to null only by the teardown in release(); every use here
     * checks it for null first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * startPlayback does nothing until this is true.
     */
    private boolean surfaceReady;
    private HandlerThread playThread;
    /**
     * Created together with the player; postToPlayThread drops actions while either this or the
     * thread is missing or the thread is dead.
     */
    private Handler playHandler;
    /**
     * Set by play() possibly before the surface exists, so onSurfaceTextureAvailable knows a
     * playback request is pending.
     */
    private boolean prepared;
    private boolean started;

    /**
     * Built once in the constructor, so every MediaPlayer that initPlayer creates gets the same
     * listener instances.
     */
    private final MediaPlayer.OnPreparedListener preparedListener;
    private final MediaPlayer.OnCompletionListener completionListener;

    public VideoPlayComponent(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(getContext());
        textureView.setBackground(null);
        textureView.setSurfaceTextureListener(this);
        // The texture view is added before the cover, so the cover draws over the video at the
        // same full size.
        addView(textureView, new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        coverView = new ImageView(getContext());
        ViewUtils.initCover(coverView);
        addView(coverView, new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        preparedListener = new PreparedListener(this);
        completionListener = new CompletionListener(this);
    }

    /**
     * Invoked by the task startPlayback posts, so openSource and its blocking prepare run on the
     * play thread rather than the UI thread.
     */
    public static void openVideo(VideoPlayComponent component, String videoPath) {
        component.openSource(videoPath);
    }

    public static void releaseOnPlayThread(VideoPlayComponent component) {
        component.releaseThread();
    }

    /**
     * Usable from the play thread or the main thread alike; it only forwards to dispatchState.
     */
    public static void notifyStateOnPlayThread(VideoPlayComponent component, int state) {
        component.dispatchState(state);
    }


    private void initPlayer() {
        // The player and its thread are created together only when no player exists, so repeated
        // play() calls reuse both; after release() nulls the player, the next call builds fresh
        // ones.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(this);
            // Uses videoLoop as it is now; openSource applies it again after each prepare, so a
            // later setVideoLoop takes effect on the next open.
            mediaPlayer.setLooping(videoLoop);

            playThread = new HandlerThread("VideoPlayComponent");
            playThread.start();
            // Bound to the new thread's looper, so everything posted through playHandler runs in
            // order on that single thread.
            playHandler = new Handler(playThread.getLooper());
        }
    }

    /**
     * 如果视频地址是从asset中读取，需路径不以'/'开头.
     *
     * @param videoPath 播放的视频的资源路径。
     */
    private void openSource(String videoPath) {
        // A null or empty path returns at once with no state change.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // The player is given the Surface only when a texture has arrived since the last open;
            // clearing surfaceTexture keeps later reopens from setting it again.
            if (surfaceTexture != null) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
                surfaceTexture = null;
            }

            // stop then reset returns a previously used player to the idle state so a new data
            // source can be set.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }

            // Existing files and network URLs go straight to setDataSource; any other path is
            // opened through AssetManager.openFd, and that descriptor is closed in the finally
            // block.
            if (FileUtils.exists(videoPath) || URLUtil.isNetworkUrl(videoPath)) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(videoPath);
                }
            } else {
                Context context = getContext();
                AssetManager assetManager = context.getAssets();
                assetFileDescriptor = assetManager.openFd(videoPath);
                if (mediaPlayer != null) {
                    // The asset can sit inside a larger packaged file, so the start offset and
                    // length bound the region the player reads.
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                            assetFileDescriptor.getLength());
                }
            }
            if (mediaPlayer != null) {
                // prepare is synchronous and blocks the calling thread until the source is ready.
                mediaPlayer.prepare();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(videoLoop);
            }
            if (mediaPlayer != null) {
                // STATE_STARTED is dispatched before start() is called, so listeners can see it
                // shortly before frames appear.
                notifyStateOnPlayThread(this, PlayState.STATE_STARTED);
                started = true;
                mediaPlayer.start();
            }
            // Left true after a successful open, so a later onSurfaceTextureAvailable starts
            // playback again.
            prepared = true;
        } catch (Exception e) {
            // Any failure, such as a missing asset or a failed prepare, is only logged here; no
            // STATE_ERROR is dispatched from this path.
            Debug.printException(e);
        } finally {
            // Runs on success and on failure, so an asset descriptor opened above is closed either
            // way.
            IoUtils.closeQuietly(assetFileDescriptor);
        }
    }

    private void startPlayback() {
        // STATE_INITIAL is dispatched at once; the posted task reads the path when it runs, not
        // when it is posted.
        if (surfaceReady) {
            dispatchState(PlayState.STATE_INITIAL);
            postToPlayThread(new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    openVideo(VideoPlayComponent.this, getVideoPath());
                    return Unit.INSTANCE;
                }

            });
        }
    }


    /**
     * 释放PlayThread的方法
     */
    private void releaseThread() {
        if (playHandler != null) {
            // Pending tasks are dropped before quitting, so anything queued behind the release
            // task never runs.
            playHandler.removeCallbacksAndMessages(null);
        }
        if (playThread != null) {
            playThread.quit();
        }
        // Nulling both makes postToPlayThread and release() no-ops until initPlayer builds a new
        // thread.
        playThread = null;
        playHandler = null;
    }


    /**
     * 向Play thread投递消息
     */
    private void postToPlayThread(Function0<Unit> action) {
        // Actions are silently dropped when the thread was never created or has been released.
        if (playThread == null || !playThread.isAlive() || playHandler == null) {
            return;
        }
        playHandler.post(action != null ? new FunctionRunnable(action) : null);
    }

    private void dispatchState(@PlayState final int state) {
        // The state write and listener call happen inside a MainThread2 runnable, and the listener
        // gets getCurrentState() as read at that moment, whichever thread dispatched the change.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                setCurrentState(state);
                OnPlayListener onPlayListener = getOnPlayListener();
                if (onPlayListener != null) {
                    onPlayListener.onStateChanged(getCurrentState());
                }
            }
        });
    }

    private void notifyPlayProgress() {
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getOnPlayListener() == null) {
                    return;
                }
                // -1 marks that no player exists, and any negative position is not reported.
                int progress = -1;
                MediaPlayer mp = mediaPlayer;
                if (mp != null) {
                    progress = mp.getCurrentPosition();
                }
                if (progress < 0) {
                    return;
                }
                OnPlayListener playListener = getOnPlayListener();
                if (playListener != null) {
                    playListener.onProgress(progress);
                }
            }
        });
    }


    /**
     * 设置播放状态
     */
    public final void setCurrentState(@PlayState int currentState) {
        this.currentState = currentState;
    }

    /**
     * 获取播放状态
     */
    public final int getCurrentState() {
        return currentState;
    }

    /**
     * 设置视频文件是否循环播放
     */
    public final void setVideoLoop(boolean loop) {
        this.videoLoop = loop;
    }

    /**
     * 获取视频是否循环播放
     */
    public final boolean getVideoLoop() {
        return videoLoop;
    }

    /**
     * 设置视频路径
     */
    public final void setVideoPath(@Nullable String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * 获取视频路径
     */
    @Nullable
    public final String getVideoPath() {
        return videoPath;
    }

    /**
     * 设置播放监听器
     */
    public final void setOnPlayListener(@Nullable OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * 获取播放监听器
     */
    @Nullable
    public final VideoPlayComponent.OnPlayListener getOnPlayListener() {
        return onPlayListener;
    }


    /**
     * 设置视频渲染开始后的回调
     */
    public final void setOnStartRenderCallback(@Nullable Function0<Unit> onStartRenderCallback) {
        this.onStartRenderCallback = onStartRenderCallback;
    }

    /**
     * 获取视频渲染开始后的回调
     */
    @Nullable
    public final Function0<Unit> getOnStartRenderCallback() {
        return onStartRenderCallback;
    }


    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        notifyPlayProgress();
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Function0<Unit> onStartRenderCallback = getOnStartRenderCallback();
                if (onStartRenderCallback != null) {
                    onStartRenderCallback.invoke();
                }
                setOnStartRenderCallback(null);
            }
        });
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, leaving its
        // lifetime to this component.
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        // A new Surface wraps each available texture; openSource passes it to the player on the
        // next open.
        this.surface = new Surface(surfaceTexture);
        this.surfaceReady = true;
        // Covers the case where play() ran before the surface existed.
        if (prepared) {
            startPlayback();
        }
    }

    @Override
    public boolean onError(@Nullable MediaPlayer mp, int what, int extra) {
        dispatchState(PlayState.STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }

    /**
     * 查看视频播放的状态
     */
    public final boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 暂停正在播放的视频
     */
    public final void pause() {
        // Acts only from STATE_STARTED as last stored on the main thread; the pause itself happens
        // later on the play thread.
        if (currentState != PlayState.STATE_STARTED) {
            return;
        }
        // The player reference is captured now, so the posted task acts on this player even if
        // release() later clears the field.
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {

            postToPlayThread(new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    notifyStateOnPlayThread(VideoPlayComponent.this, PlayState.STATE_PAUSED);
                    started = false;
                    mp.pause();
                    return Unit.INSTANCE;
                }

            });
        }
    }

    public final void resume() {
        // Acts only from STATE_PAUSED; the posted task dispatches STATE_STARTED and then restarts
        // the same player.
        if (currentState != PlayState.STATE_PAUSED) {
            return;
        }
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {

            postToPlayThread(new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    notifyStateOnPlayThread(VideoPlayComponent.this, PlayState.STATE_STARTED);
                    started = true;
                    mp.start();
                    return Unit.INSTANCE;
                }

            });
        }
    }


    /**
     * 停止正在播放的视频
     */
    public final void stop() {
        // Acts only from STATE_STARTED; a stopped player cannot resume, since resume() requires
        // STATE_PAUSED, so only another play() reopens it.
        if (currentState != PlayState.STATE_STARTED) {
            return;
        }
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {

            postToPlayThread(new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    notifyStateOnPlayThread(VideoPlayComponent.this, PlayState.STATE_STOPPED);
                    started = false;
                    mp.stop();
                    return Unit.INSTANCE;
                }

            });
        }

    }

    /**
     * 播放指定路径的视频
     */
    public final void play(@NonNull String videoPath) {
        // prepared is set before startPlayback so that, if the surface appears later,
        // onSurfaceTextureAvailable still starts this video.
        dispatchState(PlayState.STATE_RESET);
        started = false;
        this.videoPath = videoPath;
        initPlayer();
        prepared = true;
        startPlayback();
    }

    public final void release() {
        // With no play thread nothing happens; otherwise teardown queues behind tasks already
        // posted, so an open in progress finishes first.
        if (playHandler != null) {
            playHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = null;
                    if (surface != null) {
                        surface.release();
                    }
                    surface = null;
                    // Quitting the thread comes last and runs on that thread itself, after the
                    // player and surface have been freed.
                    releaseOnPlayThread(VideoPlayComponent.this);
                }

            });
        }
    }

    /**
     * 视频播放的回调
     */
    public interface OnPlayListener {

        /**
         * Reached from the MainThread2 runnable in dispatchState, with the PlayState value just
         * stored.
         */
        void onStateChanged(@PlayState int state);

        /**
         * Receives MediaPlayer.getCurrentPosition in milliseconds, once per rendered frame, and
         * only when it is not negative.
         */
        void onProgress(int progress);
    }
}
