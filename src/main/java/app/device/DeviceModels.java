/*
 * Decides whether an HD record-and-save feature is on for this device, using hardware switches and
 * a fixed list of excluded models. It also starts the periodic sync of those switches.
 * startPeriodicSync configures the HardwareSwitchAdapter singleton that isFeatureEnabled later
 * reads, and isFeatureEnabled caches its answer in a static field. Every exit path closes its
 * ANRTrace id.
 */
package app.device;

import android.os.Build;

import app.core.context.AppContext;
import app.hardware.config.HardwareSwitchAdapter;

import com.elrovio.util.AppTools;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class DeviceModels {
    private static final String[] SAMSUNG_MODELS;
    private static final String[] ASUS_MODELS;
    private static final String[] SONY_MODELS;
    /**
     * Null means not yet evaluated; it also stays null when evaluation throws, so the next
     * isFeatureEnabled call tries again.
     */
    private static Boolean cachedSupport;

    static {
        ANRTrace.begin(21503);
        SAMSUNG_MODELS = new String[]{
                "SM-G532G",
                "SM-G532F",
                "SM-G532M",
                "SM-G532MT"
        };
        ASUS_MODELS = new String[]{
                "ASUS_Z007",
                "ASUS_T00F",
                "ASUS_T00J",
                "ASUS_Z002",
                "ASUS_T00I"
        };
        SONY_MODELS = new String[]{
                "SO-01K",
                "SOV36",
                "SO-04J",
                "SO-02K",
                "701SO"
        };
        cachedSupport = null;
        ANRTrace.end(21503);
    }

    /**
     * 启动硬件特性适配更新
     */
    public static void startPeriodicSync() {
        ANRTrace.begin(21498);
        try {
            final HardwareSwitchAdapter la = HardwareSwitchAdapter.getInstance();
            la.setDebug(AppTools.isDebugMode());
            // one hour
            la.setRequestInterval(3600000L);
            // Any exception during setup is logged and swallowed rather than passed to the caller.
            la.init(104, false, AppContext.getContext());
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
        ANRTrace.end(21498);
    }

    private static boolean isSamsungModel() {
        ANRTrace.begin(21500);
        for (int i = 0; i < SAMSUNG_MODELS.length; i++) {
            // Matching is exact and case-sensitive against Build.MODEL, so a variant such as
            // "SM-G532FN" does not match.
            if (SAMSUNG_MODELS[i].contentEquals(Build.MODEL)) {
                ANRTrace.end(21500);
                return true;
            }
        }
        ANRTrace.end(21500);
        return false;
    }

    /**
     * Within this class the ASUS list is read only here; isFeatureEnabled does not consult it.
     */
    public static boolean isAsusModel() {
        ANRTrace.begin(21502);
        for (int i = 0; i < ASUS_MODELS.length; i++) {
            if (ASUS_MODELS[i].contentEquals(Build.MODEL)) {
                ANRTrace.end(21502);
                return true;
            }
        }
        ANRTrace.end(21502);
        return false;
    }

    private static boolean isSpecialCase() {
        ANRTrace.begin(21501);
        ANRTrace.end(21501);
        // Always reports false, so it never excludes a device in isFeatureEnabled.
        return false;
    }


    // Evaluated once from the hardware switches; the listed Samsung models are always excluded
    public static boolean isFeatureEnabled() {
        ANRTrace.begin(21499);
        if (cachedSupport == null) {
            try {
                // Because of short-circuit order, the model list is checked only when both HD
                // switches are enabled.
                cachedSupport = HardwareSwitchAdapter.getInstance().isHdRecordEnabled()
                        && HardwareSwitchAdapter.getInstance().isHdSaveEnabled()
                        && !isSamsungModel()
                        && !isSpecialCase();
            } catch (Exception e) {
                Debug.printThrowable(e);
            }
        }
        // A cache left null by a failed evaluation reads as disabled.
        boolean enabled = cachedSupport != null && cachedSupport;
        ANRTrace.end(21499);
        return enabled;
    }
}
