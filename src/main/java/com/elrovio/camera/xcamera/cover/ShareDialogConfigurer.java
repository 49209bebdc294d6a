/*
 * Configures the share preview dialog that ShareBitmapTask shows. invoke makes the config
 * cancelable, with a close button, a share button, the saved bitmap as the picture, and a centered
 * popup. Clicking share creates a delegate holder for the cover's activity, dispatches an image
 * share of the saved file, and dismisses the dialog. When sharing finishes, the AR material is
 * refreshed and the capture button is re-enabled. The owner chain, from click handler to
 * configurer to task to callback, gives access to the cover and the material.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.databinding.CoverCameraCaptureBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 配置分享对话框配置
 */
final class ShareDialogConfigurer extends Lambda implements Function1 {
    final ShareBitmapTask owner;
    final String shareImagePath;
    final Bitmap shareBitmap;

    ShareDialogConfigurer(ShareBitmapTask owner, String shareImagePath, Bitmap shareBitmap) {
        super(1);
        this.owner = owner;
        this.shareImagePath = shareImagePath;
        this.shareBitmap = shareBitmap;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.enter(34544);
        // Casts the generic argument and delegates to the typed invoke, returning Unit as
        // Function1 requires.
        invoke((VideoPictureTipsDialogConfig) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(34544);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig config) {
        ANRTrace.enter(34544);
        Intrinsics.checkNotNullParameter(config, "$receiver");
        config.setCancelable(true);
        config.setShowClose(true);
        String shareText = ResourceUtil.getString(ResSTRING.share);
        Intrinsics.checkNotNullExpressionValue(shareText, "ResourcesUtils.getString(R.string.share)");
        // The label comes from the share string resource; the click handler keeps a reference to
        // this configurer to reach the path and the cover.
        XDialogKt.addPositiveButton(config, shareText, new ShareDialogClickHandler(this));
        // Only the bitmap and the 1.0f value are set here; the other picture fields are null.
        config.setPictureConfig(new PictureConfig(null, null, shareBitmap, 1.0f, null));
        XDialogKt.popupCenter(config);
        ANRTrace.exit(34544);
    }

    /**
     * 分享对话框点击事件处理器
     */
    private final class ShareDialogClickHandler extends Lambda implements Function1 {
        final ShareDialogConfigurer owner;

        ShareDialogClickHandler(ShareDialogConfigurer owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object p1) {
            ANRTrace.enter(22862);
            invoke((DelegateDialogFragment) p1);
            Unit unit = Unit.INSTANCE;
            ANRTrace.exit(22862);
            return unit;
        }

        public final void invoke(@NonNull DelegateDialogFragment _dialog) {
            ANRTrace.enter(22862);
            Intrinsics.checkNotNullParameter(_dialog, "_dialog");
            DelegateHolder delegateHolder = new DelegateHolder(((AbsBaseCover) owner.owner.callback.cover).getCoverGroup().getMActivity());
            String shareImagePath = owner.shareImagePath;
            Intrinsics.checkNotNullExpressionValue(shareImagePath, "shareImagePath");
            // The anonymous delegate is created with the saved file path; its onShareFinished
            // reaches the cover and the material through the owner chain.
            delegateHolder.dispatch(new ImageShareDelegate(shareImagePath) {
                @Override
                public void onShareFinished() {
                    ANRTrace.enter(4825);
                    // Refreshes the material used for this capture, then re-enables the capture
                    // button once sharing has finished.
                    ArGroupDownloader.getInstance().refreshMaterial(ShareDialogClickHandler.this.owner.owner.callback.material);
                    View view = ((CoverCameraCaptureBinding) ((AbsCover) ShareDialogClickHandler.this.owner.owner.callback.cover).getMViewBinding()).cb;
                    Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.cb");
                    view.setEnabled(true);
                    ANRTrace.exit(4825);
                }
            });
            ((CommonDialog) _dialog).dismiss();
            ANRTrace.exit(22862);
        }
    }
}
