/*
 * A FrameLayout that plays one video path through a MediaPlayer drawing into a TextureView, and
 * reports state numbers and progress to a listener. setDataSource stores the path, and the first
 * SurfaceTexture the TextureView offers is kept and starts a dedicated HandlerThread. Work for the
 * player is posted to that thread, while MediaPlayer callbacks and view changes are sent to the
 * main thread through MainThread2. The player must be built by prepare after the surface exists,
 * because prepareMediaPlayer wraps the kept SurfaceTexture in its output Surface. release hands
 * the player and the thread to a posted task and clears the player and surface references, so the
 * next available surface starts a fresh thread.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import com.elrovio.util.MainThread2;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.storage.IoUtils;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTVideoView extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Path from setDataSource; prepareMediaPlayer passes it straight to the player when it names
     * an existing file or a network URL, and otherwise opens it as an asset name.
     */
    private String dataSource;
    private TextureView textureView;
    /**
     * Set by the first onSurfaceTextureAvailable, which also starts the player thread; release
     * sets it back to null.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Built anew by each prepareMediaPlayer call and nulled by release once its release is queued;
     * while it is null, most methods return defaults or do nothing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds one of the PlayState values; each change here is followed by notifyStateChanged.
     */
    private int currentState = PlayState.STATE_IDLE;
    /**
     * Applied with setLooping only when the next player is built, so changing it does not affect a
     * player already prepared.
     */
    private boolean needLoop = true;
    /**
     * When false, dispatchVideoSize drops size reports and the TextureView keeps filling this
     * view.
     */
    private boolean needChangeViewSize = true;
    private OnPlayStateChangeListener playStateListener;

    /**
     * These two are set together in startPlayerThread and are not cleared afterwards; once the
     * thread quits, postToPlayerThread drops posts by checking isAlive.
     */
    private HandlerThread playerThread;
    private Handler playerHandler;
    /**
     * Posted first on each new player thread, and removed from the handler by release.
     */
    Runnable progressTask = new ProgressRunnable(this);
    /**
     * The remembered mute choice, which prepareMediaPlayer reads so that a player built later
     * starts at volume 0 or 1 to match.
     */
    private boolean muted;

    public MTVideoView(Context context) {
        super(context, null);
    }

    public MTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the current TextureView; only setDataSourceInternal with true swaps in a new one.
     */
    public void setDataSource(String path) {
        ANRTrace.enter(25947);
        setDataSourceInternal(path, false);
        ANRTrace.exit(25947);
    }

    /**
     * The old player is released before the state becomes IDLE, and a requested new TextureView is
     * added last, so the listener sees IDLE and then RESET.
     */
    public void setDataSourceInternal(String path, boolean resetTexture) {
        ANRTrace.enter(25948);
        dataSource = path;
        release();
        currentState = PlayState.STATE_IDLE;
        notifyStateChanged();
        if (resetTexture) {
            resetTextureView();
        }
        ANRTrace.exit(25948);
    }

    public void setNeedLoop(boolean needLoop) {
        ANRTrace.enter(25949);
        this.needLoop = needLoop;
        ANRTrace.exit(25949);
    }

    /**
     * 设置是否根据视频大小进行自己的大小改变
     *
     * @param changeViewSize true：根据视频大小进行自己的大小改变
     */
    public void setNeedChangeViewSize(boolean changeViewSize) {
        ANRTrace.enter(25950);
        this.needChangeViewSize = changeViewSize;
        ANRTrace.exit(25950);
    }

    /**
     * Builds a fresh TextureView at full size with centered gravity, which is what adjustVideoSize
     * later shrinks on one side. This view becomes its listener, so the new surface reaches
     * onSurfaceTextureAvailable.
     */
    private void resetTextureView() {
        ANRTrace.enter(25951);
        currentState = PlayState.STATE_RESET;
        notifyStateChanged();
        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new TextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity
                .CENTER);
        addView(textureView, layoutParams);
        ANRTrace.exit(25951);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ANRTrace.enter(25946);
        // On the first surface the texture is kept and the player thread started. When a texture
        // is already held, it is put back into the TextureView so the player's Surface stays
        // attached to the same texture.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            startPlayerThread();
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
        ANRTrace.exit(25946);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ANRTrace.enter(25953);
        // do nothing
        ANRTrace.exit(25953);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ANRTrace.enter(25954);
        // do nothing
        ANRTrace.exit(25954);
        // Returning false tells the TextureView not to release the SurfaceTexture, which keeps the
        // kept texture valid for reuse.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        ANRTrace.enter(25955);
        // This runs for every new frame, and each call posts a task to the main thread.
        notifyFrameUpdate();
        ANRTrace.exit(25955);
    }

    public void play() {
        startPlayback();
    }

    private void postToPlayerThread(Runnable runnable) {
        ANRTrace.enter(25940);
        // A post is dropped silently before startPlayerThread has run or after the thread has
        // quit. playerThread is non-null whenever playerHandler is, because both are set together.
        if (playerHandler == null || !playerThread.isAlive()) {
            ANRTrace.exit(25940);
            return;
        }
        playerHandler.post(runnable);
        ANRTrace.exit(25940);
    }

    public void refresh() {
        ANRTrace.enter(25941);
        // In the IDLE state the call releases instead of posting; otherwise a refresh task goes to
        // the player thread once that thread exists.
        if (currentState == PlayState.STATE_IDLE) {
            release();
            ANRTrace.exit(25941);
            return;
        }
        if (playerHandler == null) {
            ANRTrace.exit(25941);
            return;
        }
        postToPlayerThread(new RefreshTask(this));
        ANRTrace.exit(25941);
    }

    public boolean isPlaying() {
        ANRTrace.enter(25942);
        boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
        ANRTrace.exit(25942);
        return playing;
    }

    public void release() {
        ANRTrace.enter(25943);
        // Acts only when the handler, the thread and a player all exist; a second call finds
        // mediaPlayer null and returns.
        if (playerHandler != null && playerThread != null && mediaPlayer != null) {
            // Pending progress posts are cancelled before the release is queued.
            playerHandler.removeCallbacks(progressTask);
            // Clearing the texture makes the next available surface start a new player thread.
            surfaceTexture = null;
            // The player and the thread are handed to the task by reference, so nulling the field
            // on the next line does not affect the queued release.
            postToPlayerThread(new ReleasePlayerTask(mediaPlayer, playerThread));
            mediaPlayer = null;
            // The old TextureView stops reporting to this view and leaves the hierarchy;
            // resetTextureView adds a new one.
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
                removeView(textureView);
            }
        }
        ANRTrace.exit(25943);
    }


    public void progress() {
        reportProgress();
    }

    public void notifyPlayer() {
        ANRTrace.enter(25944);
        if (playerHandler == null) {
            ANRTrace.exit(25944);
            return;
        }
        postToPlayerThread(new NotifyTask(this));
        ANRTrace.exit(25944);
    }

    /**
     * Posts the seek to the player thread; seekTo is the direct variant, which calls the player on
     * the current thread.
     */
    public void seek(int msec) {
        ANRTrace.enter(25945);
        if (mediaPlayer != null && playerHandler != null) {
            postToPlayerThread(new SeekTask(this, msec));
            ANRTrace.exit(25945);
            return;
        }
        ANRTrace.exit(25945);
    }

    /**
     * Called from the first onSurfaceTextureAvailable, and the progress task is the first work
     * posted on the new looper.
     */
    private void startPlayerThread() {
        ANRTrace.enter(25935);
        playerThread = new HandlerThread("VideoView");
        playerThread.start();
        playerHandler = new Handler(playerThread.getLooper());
        postToPlayerThread(progressTask);
        ANRTrace.exit(25935);
    }

    /**
     * enableMute and disableMute store the flag even while there is no thread, so
     * prepareMediaPlayer still applies it; the volume task is posted only once the thread exists.
     */
    public void enableMute() {
        ANRTrace.enter(25937);
        muted = true;
        if (playerHandler == null) {
            ANRTrace.exit(25937);
            return;
        }
        postToPlayerThread(new MuteTask(this));
        ANRTrace.exit(25937);
    }

    public void disableMute() {
        ANRTrace.enter(25938);
        muted = false;
        if (playerHandler == null) {
            ANRTrace.exit(25938);
            return;
        }
        postToPlayerThread(new UnmuteTask(this));
        ANRTrace.exit(25938);
    }

    /**
     * The listener is called synchronously on whichever thread changed the state.
     */
    private void notifyStateChanged() {
        ANRTrace.enter(25939);
        if (playStateListener != null) {
            playStateListener.onStateChanged(currentState);
        }
        ANRTrace.exit(25939);
    }

    /**
     * Each MediaPlayer callback here hands its work to the main thread.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        ANRTrace.enter(25952);
        MainThread2.runOnMainThread(new CompletionTask(this));
        ANRTrace.exit(25952);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ANRTrace.enter(25961);
        MainThread2.runOnMainThread(new ErrorTask(this));
        ANRTrace.exit(25961);
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ANRTrace.enter(25936);
        MainThread2.runOnMainThread(new PreparedTask(this));
        ANRTrace.exit(25936);
    }

    private void notifyFrameUpdate() {
        ANRTrace.enter(25958);
        MainThread2.runOnMainThread(new FrameUpdateTask(this));
        ANRTrace.exit(25958);
    }

    /**
     * Requires surfaceTexture to be set. prepare() is synchronous and blocks the calling thread
     * until the source is ready.
     */
    private void prepareMediaPlayer() {
        ANRTrace.enter(25974);
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // Volume, looping and listeners are set while the player is still idle, before a
            // source is attached.
            mediaPlayer = new MediaPlayer();
            if (muted) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }
            mediaPlayer.setLooping(needLoop);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // anything that is neither a file nor a network URL is read from the assets
            if (FileUtils.isFileExist(dataSource) || URLUtil.isNetworkUrl(dataSource)) {
                mediaPlayer.setDataSource(dataSource);
            } else {
                // An asset is read through a descriptor with an offset and a length because its
                // data lies inside the app package; the descriptor is closed in finally, after
                // setDataSource has returned.
                assetFileDescriptor = getContext().getAssets().openFd(dataSource);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            }
            mediaPlayer.setOnVideoSizeChangedListener(
                    new VideoSizeListener(this));
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(assetFileDescriptor);
            ANRTrace.exit(25974);
        }
    }

    public void initialize() {
        setStateInitialized();
    }

    private void setStateInitialized() {
        ANRTrace.enter(25973);
        currentState = PlayState.STATE_INITIALIZED;
        notifyStateChanged();
        ANRTrace.exit(25973);
    }

    // fits the texture view to the video's aspect ratio inside this view
    private void adjustVideoSize(int width, int height) {
        ANRTrace.enter(25976);
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // A zero width or height, which the player reports when the size is unknown, leaves the
        // layout unchanged and avoids dividing by zero.
        if (width == 0 || height == 0) {
            ANRTrace.exit(25976);
            return;
        }
        // Example: a view of 1080x1920 with a video of 1920x1080 gives 1.78 > 0.56, so the height
        // becomes 1080*1080/1920 = 607 and the width stays full. A view of 1080x600 with a video
        // of 1280x720 gives 1.78 < 1.8, so the width becomes 600*1280/720 = 1066.
        if ((width / (double) height) > (viewWidth / (double) viewHeight)) {
            layoutParams.height = viewWidth * height / width;
        } else {
            layoutParams.width = viewHeight * width / height;
        }
        textureView.setLayoutParams(layoutParams);
        ANRTrace.exit(25976);
    }

    public void prepare() {
        prepareMediaPlayer();
    }

    private void dispatchVideoSize(MediaPlayer mp, int width, int height) {
        ANRTrace.enter(25975);
        // Skips when needChangeViewSize is false; otherwise the resize moves to the main thread,
        // where layout params may be changed.
        if (!needChangeViewSize) {
            ANRTrace.exit(25975);
            return;
        }
        MainThread2.runOnMainThread(new VideoSizeTask(this, width, height));
        ANRTrace.exit(25975);
    }

    public void handleVideoSizeChanged(MediaPlayer mp, int width, int height) {
        dispatchVideoSize(mp, width, height);
    }

    public void onVideoSizeChange(int width, int height) {
        adjustVideoSize(width, height);
    }

    private void startPlayback() {
        ANRTrace.enter(25966);
        // Starts the player on the calling thread only when a player and the thread handler exist,
        // then posts a task to the main thread.
        if (mediaPlayer != null && playerHandler != null) {
            mediaPlayer.start();
            MainThread2.runOnMainThread(new StartPlaybackTask(this));
        }
        ANRTrace.exit(25966);
    }

    private void pausePlayer(){
        ANRTrace.enter(25969);
        // Only a playing player is paused, so a repeated pause posts nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            MainThread2.runOnMainThread(new PauseTask(this));
        }
        ANRTrace.exit(25969);
    }

    public void pause(){
        pausePlayer();
    }

    private void seekPlayer(int msec) {
        ANRTrace.enter(25965);
        if (mediaPlayer == null) {
            ANRTrace.exit(25965);
            return;
        }
        mediaPlayer.seekTo(msec);
        ANRTrace.exit(25965);
    }

    public void seekTo(int msec) {
        seekPlayer(msec);
    }

    /**
     * muteVolume and restoreVolume call the player without a null check, so callers need a live
     * player.
     */
    private void muteVolume() {
        ANRTrace.enter(25972);
        mediaPlayer.setVolume(0, 0);
        ANRTrace.exit(25972);
    }

    private void restoreVolume() {
        ANRTrace.enter(25971);
        mediaPlayer.setVolume(1, 1);
        ANRTrace.exit(25971);
    }

    public void mute() {
        muteVolume();
    }

    public void unmute() {
        restoreVolume();
    }

    /**
     * Releases the player before quitting the looper, and quit() drops any messages still queued.
     * When the player is null, the thread is not quit either.
     */
    static void releasePlayer(MediaPlayer mediaPlayer, HandlerThread playerThread) {
        ANRTrace.enter(25968);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            playerThread.quit();
        }
        ANRTrace.exit(25968);
    }

    private void setStateSurfaceReady() {
        ANRTrace.enter(25967);
        currentState = PlayState.STATE_SURFACE_READY;
        // Entering SURFACE_READY also paints this view's background white.
        setBackgroundColor(Color.WHITE);
        notifyStateChanged();
        ANRTrace.exit(25967);
    }

    public void surfaceReady() {
        setStateSurfaceReady();
    }

    public void notifyPrepared() {
        setStatePrepared();
    }

    private void setStatePrepared() {
        ANRTrace.enter(25970);
        currentState = PlayState.STATE_PREPARED;
        notifyStateChanged();
        ANRTrace.exit(25970);
    }

    private void setStateStopped() {
        ANRTrace.enter(25964);
        currentState = PlayState.STATE_STOPPED;
        notifyStateChanged();
        ANRTrace.exit(25964);
    }

    public void stop() {
        setStateStopped();
    }

    private void setStateCompleted() {
        ANRTrace.enter(25962);
        currentState = PlayState.STATE_COMPLETED;
        notifyStateChanged();
        ANRTrace.exit(25962);
    }

    public void complete() {
        setStateCompleted();
    }

    public int getDuration() {
        ANRTrace.enter(25956);
        // Returns 0 while no player exists; with a player the value comes from MediaPlayer, which
        // can be -1 when the duration is unknown.
        if (mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            ANRTrace.exit(25956);
            return duration;
        }
        ANRTrace.exit(25956);
        return 0;
    }

    public int getCurrentPosition() {
        ANRTrace.enter(25957);
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            ANRTrace.exit(25957);
            return currentPosition;
        }
        ANRTrace.exit(25957);
        return 0;
    }

    /**
     * 获取当前播放状态
     */
    public int getCurrentState() {
        ANRTrace.enter(25959);
        int state = currentState;
        ANRTrace.exit(25959);
        return state;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener onPlayStateChangeListener) {
        ANRTrace.enter(25960);
        playStateListener = onPlayStateChangeListener;
        ANRTrace.exit(25960);
    }

    private void reportProgress() {
        ANRTrace.enter(25963);
        if (playStateListener != null && mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            // A negative duration, which MediaPlayer reports when none is available, skips the
            // report. Otherwise the listener gets the total and then the current position, in
            // milliseconds.
            if (duration < 0) {
                ANRTrace.exit(25963);
                return;
            }
            if (mediaPlayer != null) {
                playStateListener.onProgressChanged(duration, mediaPlayer.getCurrentPosition());
            }
        }
        ANRTrace.exit(25963);
    }


    /**
     * Source retention lets lint check int arguments against these constants and leaves nothing at
     * runtime.
     */
    @IntDef(value = {PlayState.STATE_IDLE, PlayState.STATE_RESET, PlayState.STATE_INITIALIZED, PlayState.STATE_SURFACE_READY, PlayState.STATE_PREPARED, PlayState.STATE_STOPPED, PlayState
            .STATE_COMPLETED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {
        int STATE_IDLE = -1;
        int STATE_RESET = 0;
        int STATE_INITIALIZED = 1;
        int STATE_SURFACE_READY = 2;
        int STATE_PREPARED = 3;
        int STATE_STOPPED = 4;
        int STATE_COMPLETED = 5;
    }


    /**
     * Both callbacks run synchronously on the thread that changed the state or called progress.
     */
    public interface OnPlayStateChangeListener {
        void onStateChanged(@PlayState int state);

        /**
         * 播放进度变化
         *
         * @param total    总时长  毫秒
         * @param progress 当前时间 毫秒
         */
        void onProgressChanged(int total, int progress);
    }
}
