package lib.common.abtest;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings: the web pages' "mtcommand://go2AppSetting" command
 * (StartTaskScript), so that the user can grant a permission that was refused for good.
 */
public class AbTestKey {

    private static final AbTestKey INSTANCE = new AbTestKey();

    private Activity activity;

    public static AbTestKey getInstance() {
        return INSTANCE;
    }

    public AbTestKey with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void start() {
        Activity activity = this.activity;
        // The activity is taken and cleared before use, so the shared instance never keeps an
        // activity after start(). A second start() without a new with() returns at once.
        this.activity = null;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Opens the general settings page when no app details screen can handle the intent.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
