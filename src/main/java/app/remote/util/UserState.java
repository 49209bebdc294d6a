/*
 * Reports whether the current user's storage is unlocked.
 */
package app.remote.util;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

@RestrictTo(Scope.LIBRARY_GROUP)
public class UserState {

    private UserState() {
        // Utils.
    }

    public static boolean isUserUnlocked(Context context) {
        // Below API 24 the check is skipped and the user counts as unlocked, since
        // UserManager.isUserUnlocked only exists from that level.
        return Build.VERSION.SDK_INT < 24
                || context.getSystemService(UserManager.class).isUserUnlocked();
    }

}
