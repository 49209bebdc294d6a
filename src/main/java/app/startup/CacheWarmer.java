package app.startup;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.List;

/**
 * Brings the app's dynamic shortcuts up to date with the running app (labels and icons after an
 * update or a language change).
 */
public class CacheWarmer {

    private final Context context;

    public CacheWarmer(Context context) {
        // Keeps the application context, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    /** Re-publishes the current dynamic shortcuts; false when there were none or it failed. */
    public boolean sync() {
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context);
        // With no dynamic shortcuts nothing is updated; updateShortcuts also returns false when
        // the system rate-limits the call.
        return !shortcuts.isEmpty() && ShortcutManagerCompat.updateShortcuts(context, shortcuts);
    }
}
