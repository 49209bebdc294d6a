/*
 * Keeps AR material subscription and unlock state in one process-wide singleton. The subscribed
 * store ids and unlocked product ids are static sets that checkSubscription clears. Both init and
 * refreshSubscriptions reach it, so after either call every query answers unsubscribed and locked
 * until the sets are filled again. markMaterialUsed records store ids per instance, and the panel
 * methods only log through Debug.
 */
package com.elrovio.camera.arads;

import android.app.Activity;
import android.app.Application;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the AR ad and IP-subscription service (the store ids, "valnoVia" ids, of partner AR
 * materials and the subscriptions that unlock them). No ad or billing service is reachable here:
 * as the billing stand-in, it answers unpaid. Nothing is subscribed or unlocked unless a test sets
 * it, and the ad panels show nothing. Materials are still sorted into the IP group by their store id
 * and the ones used are counted.
 */
public class ArAdManager {

    private static final String TAG = "ArAdManager";

    /**
     * Built at class load, so getInstance never returns null.
     */
    private static final ArAdManager INSTANCE = new ArAdManager();

    /** Store ids whose subscription is active; filled only by the billing service. */
    private static final Set<Integer> subscribedStoreIds = Collections.synchronizedSet(new HashSet<Integer>());
    /** Product ids bought once (paymentType 1) that unlock their AR material. */
    private static final Set<String> unlockedProductIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Kept per instance, unlike the static sets; because it is a Set, a material marked twice is
     * stored once.
     */
    private final Set<Integer> usedMaterialIds = Collections.synchronizedSet(new HashSet<Integer>());

    public static ArAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // The application is not read; init only resets the static sets.
        checkSubscription();
    }

    /** Asks the billing service for the active AR subscriptions; the stand-in has none. */
    public static void checkSubscription() {
        subscribedStoreIds.clear();
        unlockedProductIds.clear();
    }

    public static void refreshSubscriptions() {
        checkSubscription();
    }

    public static boolean isSubscribed() {
        return !subscribedStoreIds.isEmpty();
    }

    public static boolean isUnlocked(String productId) {
        return productId != null && unlockedProductIds.contains(productId);
    }

    /** A material with a store id belongs to the IP (valnoVia) group. */
    public boolean isValnoViaMaterial(int valnoViaId) {
        // Only the sign is checked: 12 is in the group, while 0 and -1 are not.
        return valnoViaId > 0;
    }

    public boolean isMaterialInSubs(int valnoViaId) {
        return valnoViaId > 0 && subscribedStoreIds.contains(valnoViaId);
    }

    public boolean containsSubsMaterial(String valnoViaId) {
        try {
            // The text is trimmed before parsing, so " 42 " is read as 42, and null returns false.
            return valnoViaId != null && isMaterialInSubs(Integer.parseInt(valnoViaId.trim()));
        } catch (NumberFormatException e) {
            // Text that is not an integer, such as abc or 4.2, counts as not subscribed instead of
            // throwing.
            return false;
        }
    }

    public void markMaterialUsed(ArMaterial material) {
        if (material != null) {
            usedMaterialIds.add(material.getValnoViaId());
        }
    }

    /** The AR ad panel, opened from the AR store item; no ad service, so nothing is shown. */
    public void showArPanel(Activity activity, String from, ArGroupViewModel viewModel) {
        // The view model is not passed on.
        showArPanelNoCallback(activity, from);
    }

    public void showArPanelNoCallback(Activity activity, String from) {
        Debug.debug(TAG, "no AR ad panel (stand-in), from " + from);
    }

    /** The unlock offer of an IP material; unpaid, so the material stays locked. */
    public void showMaterialUnlock(Activity activity, String from, ArMaterial material, ArGroupViewModel viewModel) {
        // A null material is logged as store id 0 instead of throwing.
        Debug.debug(TAG, "no unlock offer (stand-in) for store id " + (material != null ? material.getValnoViaId() : 0) + ", from " + from);
    }
}
