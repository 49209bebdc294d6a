package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the update notices already handled: those raised on the home page (load ids), and
 * whether a notice is the one that last came as a push.
 */
public class PushIdPrefs extends SharedPrefStore {

    private static final String CONFIG_NAME = "PUSH_ID";
    private static final String KEY_LOAD_PUSH_IDS = "KEY_LOAD_PUSH_IDS";

    private static PushIdPrefs instance;

    public PushIdPrefs(Context context, String name) {
        super(context, name);
    }

    private static PushIdPrefs prefs(Context context) {
        synchronized (PushIdPrefs.class) {
            if (instance == null) {
                instance = new PushIdPrefs(context.getApplicationContext(), CONFIG_NAME);
            }
            return instance;
        }
    }

    /** Whether the notice with this id is the one the last push brought. */
    public static boolean isPushId(Context context, int id) {
        // Compares with the last push id only; nothing is stored here.
        return AppSettings.getLastPushResId(context) == id;
    }

    public static boolean isLoadPushId(Context context, int id) {
        return loadIds(context).contains(String.valueOf(id));
    }

    public static void addLoadPushId(Context context, int id) {
        Set<String> ids = loadIds(context);
        ids.add(String.valueOf(id));
        // The set is kept as one comma-joined string; duplicates collapse and the order is
        // whatever the set gives.
        prefs(context).putString2(KEY_LOAD_PUSH_IDS, android.text.TextUtils.join(",", ids));
    }

    private static Set<String> loadIds(Context context) {
        Set<String> ids = new HashSet<>();
        String stored = prefs(context).getString2(KEY_LOAD_PUSH_IDS, "");
        // An empty store splits into one empty piece, which is skipped, so no ids gives an empty
        // set.
        for (String id : stored.split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }
}
