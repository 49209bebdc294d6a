/*
 * Decides whether the device may use ARCore features and drives the ARCore install request.
 * requestArCoreInstall first checks isArCoreBlockedByOs, then asks ArCoreApk to install and maps
 * the resulting availability to one of the STATUS_ constants. Along the way it stores a persistent
 * NO_SUPPORT_AR_CORE setting, which later blocked-by-OS checks read. isArCoreSupported combines a
 * bundled product-name whitelist, an online whitelist and a hard-coded model blacklist, loading
 * the two local lists lazily into static fields on first use. The material and icon checks build
 * on isArCoreSupported, and several public methods are plain aliases of the others.
 */
package com.elrovio.widget;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.ar.ArWhiteListConfig;
import com.elrovio.util.Stopwatch;
import com.google.ar.core.ArCoreApk;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArCoreChecker {
    private static final String TAG = "ARCoreUtils";
    private static final String DEVICES_FILE ="ar_core_devices.json";

    /**
     * Return codes of requestArCoreInstall; callers compare results against these values.
     */
    public static final int STATUS_SUPPORTED = 0;
    public static final int STATUS_NEEDS_UPDATE = 1;
    public static final int STATUS_UNKNOWN = 2;
    public static final int STATUS_UNSUPPORTED = 3;
    public static final int STATUS_NOT_INSTALLED = 4;

    /**
     * Product names matched against Build.PRODUCT, read from the bundled JSON asset. The field
     * stays null until loadWhiteList succeeds, so a failed parse is retried on the next
     * isArCoreSupported call.
     */
    public static List<String> whiteListDevices;
    /**
     * Upper-case model names matched against Build.MODEL; loadBlackList fills it.
     */
    private static List<String> blackListModels;

    /**
     * Asks ArCoreApk to install or update ARCore, passing userRequested through, and classifies
     * the outcome. Any install status other than INSTALLED yields STATUS_NOT_INSTALLED. That
     * includes an exception, because the INSTALL_REQUESTED default then stays in place.
     */
    public static int requestArCoreInstall(Activity activity, boolean userRequested) {
        ANRTrace.enter(9376);
        Stopwatch time = Stopwatch.createStarted();
        // A device below API level N, or one already marked as not capable, is answered without
        // touching ArCoreApk.
        if (isArCoreBlockedByOs()) {
            ANRTrace.exit(9376);
            return STATUS_UNSUPPORTED;
        }
        ArCoreApk.InstallStatus installStatus = ArCoreApk.InstallStatus.INSTALL_REQUESTED;
        try {
            installStatus = ArCoreApk.getInstance().requestInstall(activity, userRequested);
        } catch (Exception e) {
            Debug.logException(e);
        }
        if (installStatus == ArCoreApk.InstallStatus.INSTALLED) {
            ArCoreApk.Availability availability = ArCoreCamera.checkArCoreSupport(AppContext.getContext(), false);
            Debug.log("kmn","requestTimes:" + time.lap());
            switch (availability) {
                case UNSUPPORTED_DEVICE_NOT_CAPABLE:
                    // Persisting the flag makes every later isArCoreBlockedByOs call return true.
                    // From then on this method returns STATUS_UNSUPPORTED at the early exit.
                    AppSettings.setBooleanValueIfValid(activity, "NO_SUPPORT_AR_CORE", true);
                    ANRTrace.exit(9376);
                    return STATUS_UNSUPPORTED;
                case SUPPORTED_INSTALLED:
                    ANRTrace.exit(9376);
                    return STATUS_SUPPORTED;
                case SUPPORTED_APK_TOO_OLD:
                    // The flag is kept clear here, so later calls still reach the install request
                    // and can report STATUS_SUPPORTED once ARCore is updated.
                    AppSettings.setBooleanValueIfValid(activity, "NO_SUPPORT_AR_CORE", false);
                    ANRTrace.exit(9376);
                    return STATUS_NEEDS_UPDATE;
                // Remaining availabilities, such as the unknown-checking or
                // supported-not-installed states, map to STATUS_UNKNOWN.
                default:
                    ANRTrace.exit(9376);
                    return STATUS_UNKNOWN;
            }
        } else {
            Debug.log("kmn","requestTimes:" + time.lap());
            ANRTrace.exit(9376);
            return STATUS_NOT_INSTALLED;
        }
    }

    /**
     * Decides device eligibility from three lists. With a network connection only the online
     * whitelist counts; offline, either the bundled or the online whitelist is enough; the
     * blacklist overrides both. Example: a product that is in the bundled list but not the online
     * one is supported offline and rejected online.
     */
    public static boolean isArCoreSupported(){
        ANRTrace.enter(9378);
        // The lazy load normally primes both lists at once, because loadWhiteList also rebuilds
        // the blacklist.
        if (whiteListDevices == null){
            loadWhiteList();
        }
        if (blackListModels == null){
            loadBlackList();
        }
        String productName = Build.PRODUCT;
        // Upper-casing matters because the blacklist entries are stored in upper case; the product
        // name is compared exactly as reported.
        String modelName = Build.MODEL.toUpperCase();
        boolean isInWhiteListLocal = whiteListDevices != null && whiteListDevices.contains(productName);
        boolean isInWhiteListOnline = ArWhiteListConfig.getInstance().isInWhiteList();
        boolean isInBlackList = blackListModels != null && blackListModels.contains(modelName);
        Debug.e("pqr", "productName: " + productName + ", modelName: " + modelName);
        Debug.e("pqr", "isInWhiteListLocal: " + isInWhiteListLocal);
        Debug.e("pqr", "isInWhiteListOnline: " + isInWhiteListOnline);
        Debug.e("pqr", "isInBlackList: " + isInBlackList);
            // Connectivity is checked on each call, so the same device can get different answers
            // as the network comes and goes.
            if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                ANRTrace.exit(9378);
                    return isInWhiteListOnline && !isInBlackList;
                } else {
                ANRTrace.exit(9378);
                    return (isInWhiteListLocal || isInWhiteListOnline) && !isInBlackList;
                }
    }

    /**
     * True only for a non-null material whose show flag equals 1 on a supported device. The device
     * check comes last, so a null or unflagged material never triggers list loading.
     */
    public static boolean shouldShowArCoreIcon(ArMaterial arMaterial) {
        ANRTrace.enter(9382);
        boolean result = arMaterial != null && arMaterial.getShowArCoreIcon() == 1 && isArCoreSupported();
        ANRTrace.exit(9382);
        return result;
    }



    /**
     * A material qualifies only when it carries ARCore content and the device passes
     * isArCoreSupported; a null material gives false.
     */
    public static boolean isArMaterialSupported(ArMaterial arMaterial) {
        ANRTrace.enter(9381);
        if (arMaterial != null) {
            if (!ArMaterialUtils.hasArCore(arMaterial)) {
                ANRTrace.exit(9381);
                return false;
            } else if (!isArCoreSupported()) {
                ANRTrace.exit(9381);
                return false;
            } else {
                ANRTrace.exit(9381);
                return true;
            }
        }
        ANRTrace.exit(9381);
        return false;
    }


    /** Same as {@link #isArCoreSupported}. */
    public static boolean isSupported() {
        return isArCoreSupported();
    }

    /** Same as {@link #requestArCoreInstall}. */
    public static int requestInstall(Activity activity, boolean userRequested) {
        return requestArCoreInstall(activity, userRequested);
    }

    /** Whether the ARCore services app is on the device. */
    public static boolean isInstalled() {
        return com.elrovio.util.AppLauncherUtil.isPackageInstalled(AppContext.getContext(), "com.google.ar.core");
    }

    /** Same as {@link #isArMaterialSupported}. */
    public static boolean isArCoreAvailable(ArMaterial arMaterial) {
        return isArMaterialSupported(arMaterial);
    }

    /** Same as {@link #shouldShowArCoreIcon}. */
    public static boolean showArCoreMark(ArMaterial arMaterial) {
        return shouldShowArCoreIcon(arMaterial);
    }

    /** Same as {@link #shouldShowArCoreIcon}. */
    public static boolean isArCoreMark(ArMaterial arMaterial) {
        return shouldShowArCoreIcon(arMaterial);
    }

    /** Same as {@link #shouldShowArCoreIcon}. */
    public static boolean hasArCoreIcon(ArMaterial arMaterial) {
        return shouldShowArCoreIcon(arMaterial);
    }

    /** The ARCore type reported with a material's events: 1 for an ARCore material, else 0. */
    public static int getArCoreType(ArMaterial arMaterial) {
        return arMaterial != null && ArMaterialUtils.hasArCore(arMaterial) ? 1 : 0;
    }

    /**
     * Blocked when the OS is below API level N, or when requestArCoreInstall earlier stored
     * NO_SUPPORT_AR_CORE as true. The setting is read again on every call.
     */
    public static boolean isArCoreBlockedByOs () {
        ANRTrace.enter(9377);
        boolean result = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                   || AppSettings.getBooleanValue(AppContext.getContext(), "NO_SUPPORT_AR_CORE");
        ANRTrace.exit(9377);
        return result;
    }

    @WorkerThread
    public static void loadWhiteList() {
        ANRTrace.enter(9379);
        Stopwatch time = Stopwatch.createStarted();
        //加载白名单
        try {
            String deviceListJson = FileUtils.readAssetText(AppContext.getContext(), DEVICES_FILE);
            // The anonymous TypeToken subclass keeps the generic List<String> type, which Gson
            // needs in order to produce a list of strings.
            Type listType = new TypeToken<List<String>>() {}.getType();
            whiteListDevices = GsonUtils.getGson().fromJson(deviceListJson, listType);
        } catch (Exception e) {
            Debug.logException(e);
        }
        TraceHelper.log("ARCore白名单：" + time.lap());
        loadBlackList();
        ANRTrace.exit(9379);
    }

    /**
     * Builds a fresh list on each call and assigns it only when complete, replacing any earlier
     * list.
     */
    private static void loadBlackList(){
        ANRTrace.enter(9380);
        List<String> models = new ArrayList<>();
        models.add("MOTO G (5S) PLUS");
        models.add("MOTO G(6)");
        models.add("SO-01K");
        models.add("SO-05K");
        models.add("SO-04J");
        models.add("SO-03K");
        models.add("G8142");
        models.add("F8132");
        blackListModels = models;
        ANRTrace.exit(9380);
    }

    /**
     * Whether the device can run the AR materials' own (inertial sensor) tracking, the way left
     * for a device without ARCore: it needs both a gyroscope and an accelerometer.
     */
    public static boolean isSupportIS() {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager)
                AppContext.getContext().getSystemService(android.content.Context.SENSOR_SERVICE);
        // A missing sensor service also counts as unsupported.
        return sensors != null
                && sensors.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE) != null
                && sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER) != null;
    }
}
