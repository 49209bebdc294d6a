/*
 * Decides whether the montage materials need unlocking and shows the purchase prompt that unlocks
 * them. shouldShowPurchase is true only when there is no subscription, no purchase and no watched
 * ad for UNLOCK_KEY, and the loaded montage group has more than one material. showPurchaseDialog
 * creates or reuses a single dialog, and the host must pass its activity results to
 * handleActivityResult so that dialog receives them.
 */
package com.elrovio.camera.montage;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.widget.dialog.PurchasePromptDialog;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import app.settings.CameraConfig2;
import app.settings.SubscribeManager;

public class MontageHelper {

    /**
     * The same key serves as the in-app purchase id and as the key for the purchased and watched
     * checks.
     */
    public static final String UNLOCK_KEY = "com.elrovio.beautyplus.unlock_animeme";

    /**
     * This stays null until showPurchaseDialog runs, so handleActivityResult does nothing before
     * then.
     */
    private PurchasePromptDialog dialog;

    private static boolean hasMultipleMaterials() {
        // The LiveData value is null until the group has loaded, which yields false; with 1
        // material the result is false and with 2 it is true.
        ArMaterialGroup liveData = ArGroupDownloader.getInstance().getMontageGroupLiveData().getValue();
        if (liveData != null) {
            return liveData.getMaterials().size() > 1;
        }
        return false;
    }

    private static boolean isNotPurchased() {
        // Any one of the three unlock routes is enough to make this false.
        return !SubscribeManager.isSubscribed() && !CameraConfig2.isPurchased(UNLOCK_KEY) && !CameraConfig2.isWatched(UNLOCK_KEY);
    }

    public static boolean shouldShowPurchase() {
        return isNotPurchased() && hasMultipleMaterials();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (dialog != null) {
            dialog.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    public void showPurchaseDialog(FragmentActivity activity, PurchaseCallback callback) {
        if (activity != null && !activity.isFinishing()) {
            // A dialog kept by the fragment manager under the tag is reused before a new one is
            // built. The callback from the call that builds the dialog is the one its listener
            // reports to.
            if (dialog == null) {
                dialog = (PurchasePromptDialog) activity.getSupportFragmentManager().findFragmentByTag("MONTAGE-PURCHASE");
                if (dialog == null) {
                    dialog = new PurchasePromptDialog.PurchasePromptBuilder().setIapId(UNLOCK_KEY).setAdId(ResSTRING.ad_slot_mengtaiqi_rewardedvideo_ad).setBlingEnabled(false).setFirstFrameRes(ResDRAWABLE.selfie_montage_model_img).setListener(result -> deliverResult(callback, result)).build();
                }
            }
            // This check keeps a second show from running while the fragment is already added.
            if ((!dialog.isAdded() && !dialog.isVisible()))
                dialog.show(activity.getSupportFragmentManager(), "MONTAGE-PURCHASE");

        }

    }

    static void deliverResult(PurchaseCallback callback, boolean result) {
        callback.onResult(result);
    }

    public interface PurchaseCallback {
        void onResult(boolean unlocked);
    }


}
