/*
 * When a popup manager is posted, shows its popup over the transaction's activity for the saved
 * photo. It passes a BeautyResultListener that resets the view model when the popup ends. The
 * popup appears only if the manager, the photo data and a non-empty save path are all present.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import androidx.lifecycle.Observer;

import com.elrovio.camera.beauty.ArPopManager;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.res.ANRTrace;

final class BeautyResultObserver<T> implements Observer<ArPopManager> {
    final /* synthetic */ ConfirmTransaction transaction;

    BeautyResultObserver(ConfirmTransaction confirmTransaction) {
        this.transaction = confirmTransaction;
    }

    @Override
    public final void onChanged(ArPopManager arPopManager) {
        ANRTrace.e(30738);
        if (arPopManager != null) {
            SelfiePhotoData selfiePhotoData = ConfirmTransaction.accessConfirmViewModel(this.transaction).getSelfiePhotoData();
            if (selfiePhotoData != null) {
                CharSequence savePath = selfiePhotoData.getSavePath();
                // A null or empty path, for example "" with length 0, makes z false and clears
                // selfiePhotoData, so the check below skips the popup.
                boolean z = savePath != null && savePath.length() > 0;
                if (!z) {
                    selfiePhotoData = null;
                }
                if (selfiePhotoData != null) {
                    // The listener is given this observer so that it can reach the same
                    // transaction later.
                    arPopManager.showPopupWithDismiss(((AbsTransaction) this.transaction).getCoverGroup().getMActivity(), selfiePhotoData.getSavePath(), true, new BeautyResultListener(arPopManager, this));
                }
            }
        }
        ANRTrace.a(30738);
    }
}
