/*
 * Hosts a video preview and export pipeline inside a fragment. On view creation it reads the path,
 * size, loop and filter-config arguments, initialises the core application and a
 * TextureView-backed GL view, and wraps the core player in a PlayerManager that reports back to
 * this fragment. As that player's PlaybackListener, the fragment posts most callbacks to the main
 * thread through helper runnables and forwards the rest to the attached activity when it
 * implements PlaybackListener or PlaybackHost. Saving either copies or exports the source file
 * (sound on) or re-renders the timeline through the player (sound off). On Android 11 and later,
 * rendered output goes to a cache file that is exported to a MediaStore entry and then deleted.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.puzzle.patchedworld.support.util.MediaStoreUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.MainThread2;
import com.elrovio.util.StorageUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.LoadingDialog;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.media.mtmvcore.MTITrack;
import com.renvozo.media.mtmvcore.MTMVConfig;
import com.renvozo.media.mtmvcore.MTMVGroup;
import com.renvozo.media.mtmvcore.MTMVTimeLine;
import com.renvozo.media.mtmvcore.MTMVTrack;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;
import com.renvozo.mtmvcore.application.MTMVPlayer;
import com.renvozo.mtmvcore.backend.android.AndroidApplicationConfiguration;
import com.renvozo.mtmvcore.backend.android.AndroidFragmentApplication;
import com.renvozo.mtmvcore.backend.android.AndroidFragmentGraphics;
import com.renvozo.mtmvcore.backend.android.FragmentGraphicsHost;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import app.toast.ToastUtils;
import app.core.context.AppContext;
import android.annotation.SuppressLint;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class MTMVCoreFragment extends Fragment implements PlayerManager.PlaybackListener, FragmentGraphicsHost {

    /**
     * Optional callbacks into the activity, stored by bindHost. isHostPaused gates autoplay in
     * onResume, onHostStopped is sent before a save starts, and onHostReady is sent after a save
     * finishes.
     */
    public interface PlaybackHost {
        boolean isHostPaused();

        void onHostDone();

        void onHostStopped();

        void onHostReady();
    }

    public static final String TAG = MTMVCoreFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onViewCreated; the two methods must use
     * the same keys.
     */
    public static final String ARG_FILE_PATH = "init_file_path";
    public static final String ARG_WIDTH = "init_width";
    public static final String ARG_HEIGHT = "init_height";
    public static final String ARG_LOOP = "init_loop";
    public static final String ARG_FILTER_CONFIG_NAME = "init_filter_config_name";

    /**
     * Used only when the arguments lack the width or height key; newInstance always writes both.
     */
    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 640;


    private String filePath;
    private int width;
    private int height;
    /**
     * onViewCreated overwrites this with getBoolean(ARG_LOOP), which gives false when the key is
     * absent, so the true here lasts only until the view is created.
     */
    private boolean loop = true;
    /**
     * Zero until initTimeLine opens the source; it then sets the group and track length and the
     * duration passed to the MediaStore insert.
     */
    private long durationMs;
    private String filterConfigName;
    private Activity activity;
    private ImageView thumbView;

    private AndroidFragmentGraphics playerView;
    private PlayerManager player;
    private MTMVGroup group;
    private MTMVTimeLine timeLine;
    private MTITrack track;
    private PlayerManager.PlaybackListener playbackListener;
    private PlaybackHost host;
    /**
     * Chooses the save route in saveVideo: true copies or exports the source as is, false
     * re-renders the timeline through the player.
     */
    private boolean soundEnabled = true;
    /**
     * Destination given to saveVideo. Before Android 11 the render goes straight here;
     * exportVideoTo always uses it as the MediaStore target.
     */
    private String savePath;
    /**
     * Direct buffer of width × height × 4 bytes, allocated on the first muted save and reused
     * after that; at 480 × 640 it is 1,228,800 bytes.
     */
    private ByteBuffer frameBuffer = null;
    /**
     * Cache file for the Android 11+ render route, set when a save is prepared or started and
     * cleared once onSaveEnded2 has exported and deleted it.
     */
    private String tempPath;

    protected LoadingDialog progressDialog = null;

    //视频处理相关的类
    private MTMVCoreApplication mtmvApplication;
    /**
     * Holds only tasks passed to executeTask with retainReference true, so that onDestroy can
     * cancel them.
     */
    private ArrayList<AsyncTask<?, ?, ?>> asyncTasks;
    /**
     * Created with the fragment so that onAttach can attach the activity and host before any view
     * exists.
     */
    private AndroidFragmentApplication<MTMVCoreFragment> glView = new AndroidFragmentApplication<>();


    //保存视频完成
    @Override
    public void onSaveEnded2() {
        // A surviving cache file means the save rendered to tempPath, so it must be copied into
        // MediaStore before success is reported. Otherwise success is posted at once.
        if (!TextUtils.isEmpty(tempPath) && com.renvozo.library.storage.FileUtils.fileExists(tempPath)) {
            // The export and delete are file I/O, so on the main thread they move to TaskExecutor;
            // on any other thread they run inline.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                TaskExecutor.execute(new NamedTask("saveVideo") {
                    @Override
                    public void execute() {
                        exportVideoTo(tempPath);
                        com.renvozo.library.storage.FileUtils.deleteFileByPath(tempPath);
                        // Cleared so a later call does not try to export a file that has already
                        // been deleted.
                        tempPath = null;
                        postSaveDone();
                    }
                });
            } else {
                exportVideoTo(tempPath);
                com.renvozo.library.storage.FileUtils.deleteFileByPath(tempPath);
                tempPath = null;
                postSaveDone();
            }

        } else {
            postSaveDone();
        }


    }

    @Override
    public void onSaveBegan() {
        // Forwarded on whatever thread the player reports from, not posted to the main thread.
        if (playbackListener != null) {
            playbackListener.onSaveBegan();
        }
    }

    @Override
    public void onCompletion(MTMVPlayer mediaPlayer) {
        if (playbackListener != null) {
            playbackListener.onCompletion(mediaPlayer);
        }
    }

    @Override
    public void onSeekStarted() {
        // Reapplies the volume from soundEnabled each time a seek starts, giving 0 while muted and
        // 1 otherwise.
        if (player != null) {
            player.setVolume(soundEnabled ? 1.0f : 0);
        }

    }

    @Override
    public void onPrepared() {
        // Posted to the main thread with this fragment; the handling itself lives in
        // OnlineMaterial.
        MainThread2.runOnMainThread(new OnlineMaterial(this));
    }

    @Override
    public void onVideoStart() {
        if (playbackListener != null) {
            playbackListener.onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (playbackListener != null) {
            playbackListener.onVideoPause();
        }
    }

    @Override
    public void onSaveCancelled() {
        // Like the other posted callbacks below, this passes the fragment (and any values) to a
        // runnable that runs on the main thread.
        MainThread2.runOnMainThread(new DigestField(this));
    }

    @Override
    public void onError() {
        // Only logs. The error is not forwarded, unlike the failure branch in saveVideoWithSound,
        // which calls playbackListener.onError itself.
        Debug.e("MTMVPlayerManager", "onVideoSaveError: ");

    }

    @Override
    public void onPlaybackProgress(long current, long total) {
        // current and total are passed unchanged to the runnable. dispatchProgress forwards the
        // same pair to the activity listener.
        MainThread2.runOnMainThread(new AdsorbentScrollListener(this, current, total));

    }

    @Override
    public void onRenderStart() {
        MainThread2.runOnMainThread(new DigestMethod(this));
    }

    @Override
    public void onStopped() {
        MainThread2.runOnMainThread(new DigestTarget(this));
    }

    @Override
    public void onFrameReady() {
        MainThread2.runOnMainThread(new ResultCallback(this));
    }

    @Override
    public void onSaveProgress(int progress) {
        // The progress value travels to the main thread inside the runnable. dispatchFrame
        // forwards it to the listener's onSaveProgress.
        MainThread2.runOnMainThread(new TextStyles(this, progress));
    }



    /**
     * Every setting goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment; onViewCreated reads them back.
     */
    public static MTMVCoreFragment newInstance(String filePath, int width, int height,
                                               boolean loop, String filterConfigName) {
        MTMVCoreFragment fragment = new MTMVCoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE_PATH, filePath);
        args.putInt(ARG_WIDTH, width);
        args.putInt(ARG_HEIGHT, height);
        args.putBoolean(ARG_LOOP, loop);
        args.putString(ARG_FILTER_CONFIG_NAME, filterConfigName);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        // In AndroidX, super.onAttach(context) also calls the onAttach(Activity) overload when the
        // host is an activity, so bindHost can run twice; its null check keeps the first activity.
        super.onAttach(context);
        bindHost(context);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Only this overload attaches the GL wrapper to the activity and registers this fragment
        // as its graphics host.
        bindHost(activity);
        glView.attachActivity(this, activity);
        glView.attachHost(this);
    }

    @Override
    public void setGraphics(AndroidFragmentGraphics playerView) {
        this.playerView = playerView;
    }

    @Override
    public AndroidFragmentGraphics getGraphics() {
        return playerView;
    }

    @Override
    public boolean isBusy() {
        // The host counts as busy whenever the fragment is not resumed.
        return !isResumed();
    }

    public void setDarkCornerFile(String file) {
        // Each timeline setter below does nothing until initTimeLine has built timeLine.
        if (timeLine != null) {
            timeLine.setDarkCornerFile(file, true);
        }
    }

    public void setBeautyEnabled(final boolean enable) {
        if (timeLine != null) {
            timeLine.setBeautyArea(enable);
        }
    }

    public void setDarkCorner(final boolean enable, final float radio) {
        if (timeLine != null) {
            timeLine.setEnableDarkCorner(enable, radio);
        }
    }

    public void setEnableBeauty(final boolean enableBeauty, final int argb) {
        if (timeLine != null) {
            timeLine.setEnableBeauty(enableBeauty, argb);
        }
    }

    public void setSoftFocus(final boolean enable) {
        if (timeLine != null) {
            timeLine.setEnableSoftFocus(enable);
            // The soft-focus mask is an asset path, set again every time this is called.
            timeLine.setSoftFocusMaskFile("style/softfocus_mask.png", false);
        }
    }

    /**
     * 指定输出画面边距.
     */
    public void setPreviewMargins(int availableWidth, int left, int top,
                                  int right, int bottom) {
        // With no view yet the call is dropped; it is not stored for later.
        if (getView() == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getView()
                .findViewById(ResID.content).getLayoutParams();
        if (lp != null) {
            // Negative margins push the content view past the fragment's edges by these amounts;
            // left = 20 extends it 20 px beyond the left edge.
            lp.setMargins(-left, -top, -right, -bottom);
            getView().findViewById(ResID.content).setLayoutParams(lp);
        }
    }

    /**
     * 显示 progressDialog
     */
    public void showProgress() {
        // No dialog is created for a missing or finishing activity, so progressDialog stays as it
        // was.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new LoadingDialog.LoadingDialogBuilder(activity).create();
        progressDialog.show();
    }

    /**
     * 隐藏 progressDialog
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so a second dismissProgress is a no-op.
            progressDialog = null;
        }
    }

    @Override
    public boolean getAllowEnterTransitionOverlap() {
        return super.getAllowEnterTransitionOverlap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(ResLAYOUT.fragment_mtmvcore, container, false);
        thumbView = view.findViewById(ResID.iv_video_thumb);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires arguments such as newInstance sets; without them getArguments() returns null
        // and this line throws.
        filePath = getArguments().getString(ARG_FILE_PATH);
        width = getArguments().getInt(ARG_WIDTH, DEFAULT_WIDTH);
        height = getArguments().getInt(ARG_HEIGHT, DEFAULT_HEIGHT);
        loop = getArguments().getBoolean(ARG_LOOP);
        filterConfigName = getArguments().getString(ARG_FILTER_CONFIG_NAME);
        Log.d(TAG, "MTMVCoreFragment filePath = " + filePath);
        initPlayer(view);
    }

    private void initPlayer(View view) {
        // The dialog stays up until showThumbnailIfNeeded dismisses it outside save mode.
        showProgress();

        if (AppTools.isTestFeatureDisabled()) {
            MTMVConfig.setLogLevel(0);
        }
        MTMVConfig.setAssetManager(view.getContext().getAssets());

        /*清除编解码资源池*/
        MTMVConfig.setEnableCleanCodecPools(true);

        //1.初始化应用程序
        mtmvApplication = MTMVCoreApplication.getInstance();
        // Core resources are initialised before the output size, bitrate and background colour are
        // configured below.
        mtmvApplication.attemptInitAllResource();

        // 设置资源文件的读取API接口
        MTMVConfig.setAssetManager(view.getContext().getAssets());

        //1.1、设置画面大小
        MTMVConfig.setMVSize(width, height);

        //1.2、设置输出视频的码率
        MTMVConfig.setVideoOutputBitrate(4000000L);


        //1.3、设置背景色
        mtmvApplication.setBackgroundColor(0xEC, 0xEC, 0xEC);

        //2、创建OpenGL渲染视图
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.viewType = AndroidApplicationConfiguration.GLViewType.TextureView;

        // mtmvApplication is passed both as the application and as the listener argument.
        View glView = this.glView.initializeForView(mtmvApplication, config, mtmvApplication);

        FrameLayout content = null;
        // If content is missing or has the wrong type, the exception is printed and the GL view is
        // not added, but the player is still created below.
        try {
            content = view.findViewById(ResID.content);
            // Index 0 puts the GL view first in the FrameLayout, so the layout's other children,
            // such as the thumbnail, draw above it.
            content.addView(glView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looping comes from the arguments, volume from soundEnabled, and callbacks come back to
        // this fragment.
        player = new PlayerManager(this.mtmvApplication.getPlayer());
        player.setLooping(loop);
        player.setVolume(soundEnabled ? 1.0f : 0);
        player.setPlaybackListener(this);
        mtmvApplication.setListener(new AppLifecycleListener(this));
    }

    private void initTimeLine(MTMVCoreApplication application) {
        //3、初始化一条视频
        Log.d(TAG, "initMTMVTimeLine");

        timeLine = new MTMVTimeLine();
        //3.1、初始化一个视频Group
        Context context = activity != null ? activity.getApplicationContext() : AppContext.getContext();
        com.renvozo.media.tools.editor.VideoEditor videoEditor = com.renvozo.media.tools.editor.VideoDecoderFactory.create(context);

        // If the decoder cannot open filePath, the new timeline stays empty and group, track and
        // durationMs keep their earlier values.
        if (videoEditor.open(filePath)) {
            int videoWidth = videoEditor.getShowWidth();
            int videoHeight = videoEditor.getShowHeight();
            // Seconds to milliseconds with truncation: 12.5 s becomes 12500 ms.
            durationMs = (long) (videoEditor.getVideoDuration() * 1000);
            videoEditor.close();

            group = MTMVGroup.newVideoGroup(durationMs);
            //3.2、创建视频轨道
            track = MTMVTrack.CreateVideoTrack(filePath, 0L, durationMs, 0L);
            track.setVolume(1.0f);
            track.setWidthAndHeight(application.getOutput_width(), application.getOutput_height());
            // The track fills the output and sits at its centre: a 720 × 1280 output gives the
            // centre (360, 640).
            track.setCenter(application.getOutput_width() / 2.0f, application.getOutput_height() / 2.0f);

            //3.3、将轨道添加到视频Group中


            try {
                // If adding the track throws, the group is never pushed, and the timeline stays
                // without it; the error is only logged.
                group.addTrackObject(track);
                //3.4、往timeLine里面添加一个Group
                timeLine.pushBackGroup(group);
            } catch (Exception e) {
                Debug.printThrowable(e);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay needs a PlaybackHost that is not paused, so with no host the player stays
        // paused after resume. During a save, playback is left alone.
        if (!isSaveMode() && host != null && !host.isHostPaused()) {
            player.start();
        }
        // The GL view resumes in every case, including during a save.
        glView.resume(this);
    }

    @Override
    public void onPause() {
        // During a save the player keeps running so rendering can finish.
        if (!isSaveMode()) {
            player.pause();
        }

        glView.pause(this);
        super.onPause();

        // Full teardown happens only when the activity is finishing; an ordinary pause keeps the
        // player and timeline.
        if (getActivity() != null && getActivity().isFinishing()) {

            // Stopping the player and releasing the timeline objects run through the core's
            // offscreen-thread call, before the listener is cleared and the player released.
            mtmvApplication.syncRunCallableInOffscreenThread(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    if (player != null) {
                        player.stop();
                    }
                    releaseResources();
                    return 0;
                }
            });
            if (mtmvApplication != null) {
                mtmvApplication.setListener(null);
            }
            pausePlayer();
        }
    }

    private void pausePlayer() {
        if (player != null) {
            // Despite the method's name, this releases the player rather than pausing it.
            player.release();
        }
    }

    protected void releaseResources() {
        // Releases in timeline, group, track order and leaves the fields set.
        if (timeLine != null) {
            timeLine.release();
        }
        if (group != null) {
            group.release();
        }
        if (track != null) {
            track.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only retained tasks are cancelled here. The thumbnail task is not retained and relies on
        // its own isAdded check.
        cancelAsyncTasks();
        glView.destroy(this);
        if (playbackListener != null) {
            playbackListener = null;
        }
        if (host != null) {
            host = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The graphics are detached before the wrapper itself.
        glView.detachGraphics(this);
        glView.detach();
    }

    public void pausePlayback() {
        // These playback controls do not check for null, so they must not be called before
        // initPlayer has run.
        player.pause();
    }

    public void stopPlayback() {
        player.stop();
    }

    public void applyTimeLine() {
        // Uses the current timeLine, so initTimeLine must have built it; the timeline is prepared
        // from its start.
        player.prepareFromStart(timeLine, true);
    }

    public void resumePlayback() {
        player.start();
    }

    public void setSoundEnabled(boolean soundEnabled) {
        // The flag is stored only when a player exists; before initPlayer this call changes
        // nothing.
        if (player != null) {
            this.soundEnabled = soundEnabled;
            player.setVolume(soundEnabled ? 1.0f : 0);
        }
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void saveVideo(String filePath) {
        // A second request during a running save is ignored.
        if (isSaveMode()) {
            return;
        }
        savePath = filePath;
        TraceHelper.log("点击保存视频");
        // Needs 50 MB free; otherwise a toast is posted and nothing else changes.
        if (!StorageUtils.hasFreeSpaceMb(50)) {
            ToastUtils.postShortRes(ResSTRING.sd_no_enough);
            return;
        }
        // The host is told playback stopped and the player is paused before either save route
        // starts.
        notifyHostPaused();
        player.pause();
        if (soundEnabled) {
            saveVideoWithSound(filePath);
        } else {
            if (frameBuffer == null) {
                // Sized from the MV size at first use; later saves reuse this buffer.
                frameBuffer = ByteBuffer.allocateDirect(MTMVConfig.getMVSizeWidth() * MTMVConfig.getMVSizeHeight() * 4).order(ByteOrder.LITTLE_ENDIAN);
            }
            // The frame grab and save preparation run on the GL wrapper's offscreen thread.
            glView.runOnOffscreenThread(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        // Requests 4 bytes per pixel (RGBA) for the whole MV frame.
                        player.getPlayer().getCurrentFrame(frameBuffer, MTMVConfig.getMVSizeWidth(), MTMVConfig.getMVSizeHeight(), 4);
                    }
                    final Bitmap bmp = Bitmap.createBitmap(MTMVConfig.getMVSizeWidth(), MTMVConfig.getMVSizeHeight(), Bitmap.Config.ARGB_8888);
                    // copyPixelsFromBuffer reads from the buffer's current position, so rewinding
                    // makes it start at byte 0.
                    frameBuffer.rewind();
                    bmp.copyPixelsFromBuffer(frameBuffer);
                    // On Android 11+ the render goes to a fresh cache file that onSaveEnded2 later
                    // exports; otherwise it goes straight to the destination.
                    if (StoragePaths.isAndroid11OrLater()) {
                        tempPath = StoragePaths.createCacheVideoPath();
                        player.prepareSave(timeLine, tempPath);
                    } else {
                        player.prepareSave(timeLine, filePath);
                    }
                    // The bitmap is handed to the main thread, which shows it as a still image
                    // during the save.
                    MainThread2.runOnMainThread(() -> showCapturedFrame(bmp));
                }

                private void showCapturedFrame(Bitmap bmp) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        thumbView.setImageBitmap(bmp);
                        showThumbnail();
                    }
                }

                public void onFrameCaptured(Bitmap bmp) {
                    showCapturedFrame(bmp);
                }
            });
        }
    }

    @SuppressLint("NewApi")
    public void executeTask(AsyncTask<Void, ?, ?> task, boolean retainReference) {
        // Retained tasks are cancelled in onDestroy. All tasks run on TaskExecutor's executor
        // rather than AsyncTask's default.
        if (retainReference) {
            if (asyncTasks == null) {
                asyncTasks = new ArrayList<>();
            }
            asyncTasks.add(task);
        }
        task.executeOnExecutor(TaskExecutor.getExecutor());
    }



    public MTMVCoreApplication getMTMVCoreApplication() {
        return mtmvApplication;
    }

    public long getDuration6() {
        return durationMs;
    }

    public boolean isPlaying2() {
        // False when the manager or its core player is null.
        return player != null && player.getPlayer() != null && player.getPlayer().isPlaying();
    }

    public boolean isSaveMode() {
        // False when the manager or its core player is null; that case counts as not saving.
        return player != null && player.getPlayer() != null && player.getPlayer().getSaveMode();
    }

    public void dispatchPause() {
        // The public methods from here on are thin wrappers; each calls the private helper with
        // the matching body further down.
        notifyPause();
    }

    public void notifyFrame(int progress) {
        dispatchFrame(progress);
    }

    public void finishSaveNotify() {
        // Ends up in the activity listener's onFrameReady.
        notifySaveError();
    }

    public void onSaveDone() {
        // Notifies the listener's onSaveEnded2 first, then the host's onHostReady.
        finishSaving();
    }

    public void onPlaybackProgressNotify(long totalProgress, long totalDur) {
        dispatchProgress(totalProgress, totalDur);
    }

    public void refreshThumb() {
        refreshThumbIfVisible();
    }

    public void prepareThumbnail() {
        showThumbnailIfNeeded();
    }

    public void prepareSave() {
        prepareSaveMode();
    }


    private void bindHost(Context context) {
        // Only the first non-null context is kept. The cast sits outside the try, so a Context
        // that is not an Activity throws here.
        if (activity == null && context != null) {
            activity = (Activity) context;
        }

        // The activity may implement either interface, or neither; each field is set only when it
        // does, and every use of these fields checks for null first.
        try {
            if (activity instanceof PlayerManager.PlaybackListener) {
                playbackListener = (PlayerManager.PlaybackListener) activity;
            }
            if (activity instanceof PlaybackHost) {
                host = (PlaybackHost) activity;
            }
        } catch (ClassCastException ignore) {
            // optional
        }
    }

    private void notifyPause() {
        if (playbackListener != null) {
            playbackListener.onStopped();
        }
    }

    private void dispatchFrame(int progress) {
        if (playbackListener != null) {
            playbackListener.onSaveProgress(progress);
        }
    }

    private void notifySaveError() {
        if (playbackListener != null) {
            playbackListener.onFrameReady();
        }
    }

    private void finishSaving() {
        if (playbackListener != null) {
            playbackListener.onSaveEnded2();
        }
        notifyHostSaved();
    }

    private void dispatchProgress(long current, long total) {
        if (playbackListener != null) {
            playbackListener.onPlaybackProgress(current, total);
        }
    }

    private void refreshThumbIfVisible() {
        // Skipped while the fragment is hidden or detached.
        if (isVisible()) {
            showThumbnail();
        }
    }

    private void showThumbnailIfNeeded() {
        // Outside save mode this hides the thumbnail, starts loading a fresh one and closes the
        // progress dialog opened by initPlayer.
        if (!isSaveMode()) {
            thumbView.setVisibility(View.GONE);
            loadThumbnail();
            dismissProgress();
        }
    }

    private void prepareSaveMode() {
        // Starts writing only when the player reports save mode. On Android 11+ every call creates
        // a new cache path.
        if (isSaveMode()) {
            if (StoragePaths.isAndroid11OrLater()) {
                tempPath = StoragePaths.createCacheVideoPath();
                player.startSave(timeLine, tempPath);
            } else {
                player.startSave(timeLine, savePath);
            }
        }
    }

    private void notifyHostSaved() {
        if (host != null) {
            host.onHostReady();
        }
    }

    private void notifyHostPaused() {
        if (host != null) {
            host.onHostStopped();
        }
    }

    /* Reached by InitTimeLineTask once the core application is created. */

    static MTMVCoreApplication getMtmvApp(MTMVCoreFragment fragment) {
        // These static helpers give package code access to private state without widening the
        // fields.
        return fragment.mtmvApplication;
    }

    static void initTimeLineFor(MTMVCoreFragment fragment, MTMVCoreApplication application) {
        fragment.initTimeLine(application);
    }

    static PlaybackHost getHost(MTMVCoreFragment fragment) {
        return fragment.host;
    }

    static PlayerManager getPlayer(MTMVCoreFragment fragment) {
        return fragment.player;
    }

    static MTMVTimeLine getTimeLine(MTMVCoreFragment fragment) {
        return fragment.timeLine;
    }

    private void postSaveDone() {
        // Always runs on the main thread, whichever thread reached the end of the save.
        MainThread2.runOnMainThread(new SaveDoneRunnable(this));
    }

    private void cancelAsyncTasks() {
        if (asyncTasks != null && !asyncTasks.isEmpty()) {
            for (AsyncTask<?, ?, ?> task : asyncTasks) {
                // Already-cancelled tasks are skipped; the rest are cancelled with interruption.
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
            asyncTasks.clear();
            // The list is dropped, so a later retained task creates a new one.
            asyncTasks = null;
        }
    }

    private void loadThumbnail() {
        executeTask(new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return saveVideoThumb();
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // Because this task is not retained, isAdded guards the view after the fragment
                // leaves; a null result leaves the image unchanged.
                if (isAdded() && result != null) {
                    thumbView.setImageBitmap(result);
                }
            }
        }, false);
    }

    /**
     * 保存当前帧图片
     */
    private Bitmap saveVideoThumb() {
        Bitmap bmp = null;
        // Runs only when the manager still holds a first-frame buffer.
        if (player != null && player.getFirstFrameBuffer() != null) {
            // 将最新帧保存成图片
            ByteBuffer bufRGBA = player.getFirstFrameBuffer();
            Debug.e(TAG, "saveVideoThumb");
            try {
                // Sized from the core output; 720 × 1280 needs 3,686,400 RGBA bytes from the
                // buffer.
                Bitmap frame = Bitmap.createBitmap(mtmvApplication.getOutput_width(), mtmvApplication.getOutput_height(), Bitmap.Config.ARGB_8888);
                //重置缓冲区的读取位置
                bufRGBA.rewind();
                //读到图片中
                frame.copyPixelsFromBuffer(bufRGBA);
                //保存到文件中
                BitmapUtils.saveBitmapToFile(frame, StoragePaths.getVideoCoverPath(), 100, Bitmap.CompressFormat.JPEG);
                bmp = frame;
                Debug.trace(TAG, "saveVideoThumb success");
            } catch (Exception e) {
                Debug.printThrowable(e);
            }
            // Runs after the try, so the buffer is freed whether conversion and saving worked or
            // threw.
            player.releaseFirstFrameBuffer();
        }
        return bmp;
    }

    public void showThumbnail() {
        String coverPath = StoragePaths.getVideoCoverPath();
        File coverFile = new File(coverPath);
        if (coverFile.exists()) {
            // Loads the cover file written by saveVideoThumb; with no file the view is still made
            // visible.
            GlideProxy.createBuilder(this).load(coverPath).into(thumbView);
            thumbView.setVisibility(View.VISIBLE);
        }
        thumbView.setVisibility(View.VISIBLE);
    }

    private void saveVideoWithSound(final String path) {
        // With either path empty the save stops silently, although saveVideo has already paused
        // the player and notified the host.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(filePath)) {
            return;
        }
        TaskExecutor.execute(new NamedTask("SaveVideoWithSoundTask") {
            @Override
            public void execute() {
                if (com.renvozo.library.storage.FileUtils.fileExists(path)) {
                    // Any existing file at the destination is deleted first.
                    com.renvozo.library.storage.FileUtils.deleteFileByPath(path);
                }
                try {
                    if (StoragePaths.isAndroid11OrLater()) {
                        // On Android 11+ the source is exported into MediaStore under savePath;
                        // earlier versions copy it to the destination path.
                        exportVideoTo(filePath);
                    } else {
                        com.renvozo.library.storage.FileUtils.copyFileByPath(filePath, path);
                    }
                } catch (IOException e) {
                    // On failure the listener's onError is posted to the main thread and
                    // onSaveEnded2 is never reached.
                    Debug.printThrowable(e);
                    MainThread2.runOnMainThread(() -> {
                        if (playbackListener != null) {
                            playbackListener.onError();
                        }
                    });
                    return;
                }
                // Success finishes through onSaveEnded2 on the main thread, the same end point as
                // the render route.
                MainThread2.runOnMainThread(() -> onTaskDone());
            }

            public void onTaskDone() {
                finishSave();
            }
        });
    }

    private void finishSave() {
        MTMVCoreFragment.this.onSaveEnded2();
    }

    private void exportVideoTo(String path) {
        // Inserts a MediaStore video for savePath with the duration in ms as an int and the
        // argument width and height, then copies the file at path into the returned Uri.
        com.renvozo.library.storage.FileUtils.exportFileToUri(path, MediaStoreUtil.insertVideo(savePath, (int) getDuration6(), new int[]{width, height}, AppContext.getContext()));
    }
}
