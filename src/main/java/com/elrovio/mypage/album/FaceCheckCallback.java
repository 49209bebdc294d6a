/*
 * Handles the result of a face-detection check on an album image and hands the image to the album
 * setting's image-select callback. The deleting flag is cleared first. Work only proceeds when
 * state is 0 and the activity is not finishing. With no faces it shows a failure toast. When the
 * setting requires one face and several are found, it shows a too-many-faces toast or opens a
 * MultiFaceDialog and forwards the face index the user picks; otherwise it forwards index 0.
 */
package com.elrovio.mypage.album;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.elrovio.camera.multiface.MultiFaceDialog;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.renvozo.core.types.FaceData;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

final class FaceCheckCallback implements AlbumImageUtils.FaceImageCheckCallback {

    final Activity activity;
    final BpAlbumViewModel viewModel;
    final CAImageInfo imageInfo;
    final Activity resultActivity;
    final boolean autoSelect;

    FaceCheckCallback(Activity activity, BpAlbumViewModel viewModel, CAImageInfo imageInfo, Activity resultActivity, boolean autoSelect) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.imageInfo = imageInfo;
        this.resultActivity = resultActivity;
        this.autoSelect = autoSelect;
    }

    @Override
    public final void onResult(int state, @Nullable String message, @Nullable FaceData faceData, int processWidth, int processHeight) {
        ANRTrace.enter(15060);
        // Posted before any check, so the flag is cleared on every result, including failures and
        // a finishing activity; postValue allows the call from a background thread.
        viewModel.getDeleting().postValue(false);
        if (state == 0 && !activity.isFinishing()) {
            if (faceData == null || faceData.getFaceCount() == 0) {
                ToastUtils.postShortFormatted(activity.getString(ResSTRING.montage_upload_photo_failed_tip));
                // This early return must close the trace itself, because the exit at the end of
                // the method is skipped.
                ANRTrace.exit(15060);
                return;
            }
            if (viewModel.getAlbumSetting().getNeedOnlyOneFace() && faceData.getFaceCount() > 1) {
                // Example: 5 faces always give the toast; 3 faces open the dialog unless the
                // no-one-face alert setting is on.
                if (faceData.getFaceCount() > 4 || viewModel.getAlbumSetting().getNoOneFaceAlert()) {
                    ToastUtils.postShortFormatted(activity.getString(ResSTRING.montage_too_many_face));
                } else {
                    // Let the user pick one of the detected faces.
                    MultiFaceDialog multiFaceDialog = new MultiFaceDialog(activity);
                    multiFaceDialog.setFaceData(imageInfo.getImagePath(), faceData);
                    multiFaceDialog.setCallback(new MultiFaceDialog.FaceSelectCallback() {
                        @Override
                        public void onValueSelected(int index) {
                            ANRTrace.enter(37953);
                            OnImageSelectCallback callback = viewModel.getAlbumSetting().getOnImageSelectCallback();
                            if (callback != null) {
                                // The selected index tells the jump info which detected face to
                                // use; the extras bundle from the launching intent is passed
                                // through unchanged.
                                callback.onImageSelect(resultActivity, new AlbumJumpInfo(viewModel.getAlbumSetting(), imageInfo, activity.getIntent().getBundleExtra("EXTRA_BUNDLE"), index));
                            }
                            ANRTrace.exit(37953);
                        }

                        @Override
                        public void onCancelled() {
                            ANRTrace.enter(37954);
                            // Cancelling forwards nothing, so the image-select callback is not
                            // called.
                            ANRTrace.exit(37954);
                        }
                    });
                    // The dialog gets the image's own width and height, not processWidth and
                    // processHeight.
                    multiFaceDialog.setFaceParams(imageInfo.getWidth(), imageInfo.getHeight());
                    multiFaceDialog.show();
                }
            } else {
                OnImageSelectCallback callback = viewModel.getAlbumSetting().getOnImageSelectCallback();
                if (callback != null) {
                    // Reached when one face was found or multiple faces are allowed, so the first
                    // face, index 0, is used.
                    callback.onImageSelect(resultActivity, new AlbumJumpInfo(viewModel.getAlbumSetting(), imageInfo, activity.getIntent().getBundleExtra("EXTRA_BUNDLE"), 0));
                }
            }
        }
        ANRTrace.exit(15060);
    }
}
