/*
 * Fills in the AR share tips dialog when invoked with its VideoPictureTipsDialogConfig: it makes
 * the dialog cancelable, adds a share button, sets the preview picture and enables the close
 * button. Tapping share builds a DelegateHolder on the activity reached through
 * observer.transaction, dispatches an ImageShareDelegate for shareImagePath and dismisses the
 * dialog at once. When sharing later finishes, the ArMaterial held as the pair's first value is
 * refreshed, the transaction's selected index is adjusted and the confirm view model saves with
 * that index. The constructor sets all four fields, and later code only reads them.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the AR share dialog: a share button and the watermarked preview picture.
 */
final class ArShareObserverShareDialogConfigurator extends Lambda implements Function1 {
    /**
     * The pair's first value is the ArMaterial; it is recorded as the shared material once sharing
     * finishes.
     */
    final Pair pair;
    /**
     * Used only as the dialog's preview; the share itself reads the file at shareImagePath.
     */
    final Bitmap shareBitmap;
    /**
     * Handed as is to ImageShareDelegate; nothing here checks that the file exists.
     */
    final String shareImagePath;
    final ArShareObserver observer;

    ArShareObserverShareDialogConfigurator(String shareImagePath, Bitmap shareBitmap, Pair pair,
            ArShareObserver observer) {
        super(1);
        this.shareImagePath = shareImagePath;
        this.shareBitmap = shareBitmap;
        this.pair = pair;
        this.observer = observer;
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.e(26877);
        // The untyped entry point casts its argument, so any object other than a
        // VideoPictureTipsDialogConfig throws ClassCastException.
        invoke((VideoPictureTipsDialogConfig) o);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(26877);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig config) {
        ANRTrace.e(26877);
        // The dialog can be closed by back or by a touch outside; in that case no share is
        // dispatched.
        config.setCancelable(true);
        config.setCanceledOnTouchOutside(true);
        String shareText = ResourceUtil.getString(ResSTRING.share);
        // Action for the positive button: shares the saved file through the host activity, then
        // closes the dialog.
        final class ShareButtonAction extends Lambda implements Function1 {
            final ArShareObserverShareDialogConfigurator owner;

            ShareButtonAction(ArShareObserverShareDialogConfigurator owner) {
                super(1);
                this.owner = owner;
            }

            @Override
            public Object invoke(Object o) {
                ANRTrace.e(4404);
                invoke((DelegateDialogFragment) o);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(4404);
                return unit;
            }

            public final void invoke(@NonNull DelegateDialogFragment dialog) {
                ANRTrace.e(4404);
                // The transaction is cast to AbsTransaction only to reach the cover group's
                // activity, which the holder dispatches through.
                DelegateHolder holder = new DelegateHolder(((AbsTransaction) this.owner.observer.transaction)
                        .getCoverGroup().getMActivity());
                String sharePath = this.owner.shareImagePath;
                // The callback runs after sharing, not when the button is tapped, so the dialog
                // may already be gone.
                holder.dispatch(new ImageShareDelegate(sharePath) {
                    @Override
                    public void onShareFinished() {
                        ANRTrace.e(7268);
                        // The pair's first value is cast to ArMaterial here, so a pair holding
                        // anything else throws when the share finishes.
                        ArGroupDownloader.getInstance().refreshMaterial((ArMaterial) ShareButtonAction.this.owner.pair.getFirst());
                        // Index 2 is turned into 0 before the result is saved, so 2 is never the
                        // index passed to saveResult.
                        if (ConfirmTransaction.accessSelectedIndex(ShareButtonAction.this.owner.observer.transaction) == 2) {
                            ConfirmTransaction.accessSetSelectedIndex(ShareButtonAction.this.owner.observer.transaction, 0);
                        }
                        // The index is read again after the possible reset: a selected index of 2
                        // becomes saveWithMode(0), while 1 stays saveWithMode(1).
                        ConfirmTransaction.accessConfirmViewModel(ShareButtonAction.this.owner.observer.transaction)
                                .saveWithMode(ConfirmTransaction.accessSelectedIndex(ShareButtonAction.this.owner.observer.transaction));
                        ANRTrace.a(7268);
                    }
                });
                ((CommonDialog) dialog).dismiss();
                // The dialog has already been dismissed here, right after the dispatch and before
                // sharing finishes. The dismiss cast throws if the fragment is not a CommonDialog.
                ANRTrace.a(4404);
            }
        }
        XDialogKt.positiveButton(config, shareText, new ShareButtonAction(this));
        // The watermarked bitmap is used as the dialog preview; 24 is the default bit mask for the
        // other fields left null.
        config.setPictureConfig(new PictureConfig(null, null, this.shareBitmap, 1.0f, null));
        XDialogKt.setCloseButton(config, true);
        ANRTrace.a(26877);
    }
}
