/*
 * Offers to save a leftover video after a crash, as the priority-7 entry of the home dialog chain.
 * canShow requires a recorded crash, a crash feedback type equal to 2, and an existing file at the
 * stored resume-video path. The dialog captures that path when it is built. Confirming copies the
 * file to a new camera video path, then deletes the original and dismisses. Cancelling sets the
 * dialog field to null, and isShowing2 or show3 rebuild it on demand. show3 clears the stored path
 * before showing the dialog.
 */
package com.elrovio.home.homepagedialog;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.puzzle.patchedworld.support.util.MediaStoreUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.media.tools.editor.VideoDecoderFactory;
import com.renvozo.media.tools.editor.VideoEditor;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.settings.AppSettings;
import app.core.context.AppContext;

import java.io.IOException;

public final class VideoSaveDialogHelper extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;
    /**
     * Not final: the cancel listener sets it to null, and isShowing2 or show3 create a new dialog
     * the next time they run.
     */
    private CommonDialog videoDialog;

    public VideoSaveDialogHelper(@NonNull BaseActivity context) {
        this.activity = context;
        videoDialog = createVideoDialog();
    }

    private CommonDialog createVideoDialog() {
        ANRTrace.e(2398);
        // The path is read once here and copied into VideoSaveAction, so the confirm action keeps
        // it after show3 clears the setting.
        String tempVideoUrl = AppSettings.getNeedResumeVideoPath();
        CommonDialog videoDialog = new CommonDialog.Builder()
                .setMessage(ResourceUtil.getString(ResSTRING.feed_back_prompt_save_video))
                .setPositiveText(ResourceUtil.getString(ResSTRING.confirm_save))
                .setPositiveListener(new VideoSaveAction(tempVideoUrl))
                .setCancelListener(obj -> {
                    ANRTrace.e(27944);
                    this.videoDialog = null;
                    ANRTrace.a(27944);
                })
                .setCancelOnTouch(false)
                .setNegativeText(ResourceUtil.getString(ResSTRING.cancel))
                .setNegativeListener(CloseAction.INSTANCE)
                .build();
        ANRTrace.a(2398);
        return videoDialog;
    }

    @Override
    public int getPriority() {
        ANRTrace.e(2396);
        ANRTrace.a(2396);
        return 7;
    }

    @Override
    public boolean canShow() {
        ANRTrace.e(2395);
        boolean canShow = AppSettings.isCrashOccur() && AppSettings.getCrashFeedbackType() == 2 && FileUtils.isFileExist(AppSettings.getNeedResumeVideoPath());
        ANRTrace.a(2395);
        return canShow;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.e(2399);
        // A dialog rebuilt here has not been shown yet, so isVisible() on it reports false.
        if (videoDialog == null) {
            videoDialog = createVideoDialog();
        }
        boolean showing = videoDialog != null && videoDialog.isVisible();
        ANRTrace.a(2399);
        return showing;
    }

    @Override
    public void show3() {
        ANRTrace.e(2397);
        if (videoDialog == null) {
            videoDialog = createVideoDialog();
        }
        if (!AppTools.isActivityDestroyed(activity)) {
            // The stored path is cleared only when the activity is alive, just before the dialog
            // is shown; the dialog's action still holds its own copy.
            AppSettings.setNeedResumeVideoPath(null);
            if (videoDialog != null) {
                videoDialog.showDialog();
            }
        }
        ANRTrace.a(2397);
    }


    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.e(2400);
        BaseActivity activity = this.activity;
        ANRTrace.a(2400);
        return activity;
    }

    /**
     * Holds the video path captured at build time. onClick copies the video, deletes the source
     * and dismisses the dialog.
     */
    static final class VideoSaveAction implements DialogClickListener {
        VideoSaveAction(String string) {
            this.videoPath = string;
        }

        @Override
        public final void onClick(BaseDialog<?> commonDialog) {
            ANRTrace.e(41395);
            try {
                // The destination path is created first, outside the version check, and both
                // branches use it.
                String CameraVideoPath = StoragePaths.createCameraVideoPath();
                if (StoragePaths.isAndroid11OrLater()) {
                    VideoEditor videoEditor = VideoDecoderFactory.createVideoEditor(AppContext.getContext());
                    // If open() fails, nothing is inserted or copied on this branch, but close()
                    // below still runs.
                    if (videoEditor.open(videoPath)) {
                        // The duration is narrowed from long to int. Width and height are packed
                        // into a two-element array for the MediaStore insert, whose returned Uri
                        // receives the file bytes.
                        int videoDuration = (int) videoEditor.getVideoDuration();
                        int videoWidth = videoEditor.getVideoWidth();
                        int videoHeight = videoEditor.getVideoHeight();
                        Uri insertVideo = MediaStoreUtil.insertVideo(CameraVideoPath, videoDuration, new int[]{videoWidth, videoHeight}, AppContext.getContext());
                        FileUtils.copyFileToUri(videoPath, insertVideo);
                    }
                    videoEditor.close();
                } else {
                    // Before Android 11 the video is copied straight to the destination path with
                    // no MediaStore entry.
                    FileUtils.copyFile(videoPath, CameraVideoPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after the try/catch, so the source is deleted on both the normal path and the
            // path where an IOException was caught and printed.
            FileUtils.deleteFile(videoPath);
            ((CommonDialog) commonDialog).dismiss();
            ANRTrace.a(41395);
        }

        final String videoPath;
    }

    /**
     * Stateless singleton created in the static initializer. It casts the dialog to CommonDialog
     * and dismisses it, leaving the file and settings untouched.
     */
    static final class CloseAction implements DialogActionListener {

        public static final CloseAction INSTANCE;

        static {
            ANRTrace.e(12186);
            VideoSaveDialogHelper.CloseAction instance = new VideoSaveDialogHelper.CloseAction();
            INSTANCE = instance;
            ANRTrace.a(12186);
        }

        @Override
        public final void onAction(@NonNull BaseDialog<?> obj) {
            CommonDialog it = (CommonDialog) obj;
            ANRTrace.e(12185);
            it.dismiss();
            ANRTrace.a(12185);
        }
    }
}
