/*
 * Static helpers for app-wide system tasks: reading the app's version code and name from the
 * package manager of ValnoVia's application, starting activities from any Context, and setting
 * status bar and navigation bar flags according to the running API level. The two version fields
 * are shared and are filled together by loadPackageInfo, which the getters call lazily.
 */
package app.valnovia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import valnovia.ValnoVia;

import com.res.ANRTrace;

public class SystemUtils2 {

    /**
     * Throwing here blocks instantiation even through reflection, so the class is only used
     * through its static methods.
     */
    private SystemUtils2() {
        throw new UnsupportedOperationException();
    }


    /**
     * Starts at -1, which getVersionCode treats as "not loaded"; a failed lookup leaves it at -1,
     * so the next call tries again.
     */
    private static int versionCode;
    private static String versionName;

    static {
        ANRTrace.e(51557);
        versionCode = -1;
        ANRTrace.a(51557);
    }

    public static int getVersionCode() {
        ANRTrace.e(51551);
        // Only the first successful call reaches the package manager; after it stores, say, 42,
        // later calls return 42 straight from the field.
        if (versionCode < 0) {
            loadPackageInfo();
        }
        int i = versionCode;
        ANRTrace.a(51551);
        return i;
    }

    /**
     * The returned name is the one stored by loadPackageInfo during this call; if that lookup
     * throws, the previously stored value is returned, which is null if no lookup has ever
     * succeeded.
     */
    public static String getVersionName() {
        ANRTrace.e(51552);
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }
        loadPackageInfo();
        String str = versionName;
        ANRTrace.a(51552);
        return str;
    }

    /**
     * Sets both fields from a single PackageInfo. Any exception, such as the package name not
     * being found, is logged, and both fields keep their old values.
     */
    private static void loadPackageInfo() {
        ANRTrace.e(51553);
        try {
            PackageInfo packageInfo = ValnoVia.getInstance().getApplication().getPackageManager().
                    getPackageInfo(ValnoVia.getInstance().getApplication().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            Logger2.error("SystemUtils", "Exception", ex);
        }
        ANRTrace.a(51553);
    }



    public static void startActivitySafely(Context context, Intent intent) {
        ANRTrace.e(51554);
        // A Context that is not an Activity has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; without the flag, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ANRTrace.a(51554);
        
    }

    public static void setTranslucentStatusBar(Activity activity) {
        ANRTrace.e(51555);
        // Turning off fitsSystemWindows on the first child of the content frame lets the layout
        // extend under the status bar. If the frame or its child is missing, this step is skipped.
        ViewGroup contentViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentView;
        if (contentViewGroup != null) {
            contentView = contentViewGroup.getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(false);
            }
        }
        Window window = activity.getWindow();
        if (window == null) {
            ANRTrace.a(51555);
            return;
        }

        // Below KitKat there is no translucent status flag, so the code falls back to fullscreen,
        // which hides the status bar entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ANRTrace.a(51555);
            return;
        }

        // On M and later, the window draws the bar background itself and the layout flags put
        // content under the bar, which is then made transparent below. KitKat through 5.1 get the
        // translucent flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ANRTrace.a(51555);

    }

    /**
     * Hides the navigation bar and enters sticky immersive mode where supported.
     *
     * @param activity may be null, then nothing happens
     */
    public static void hideBottomUIMenu(Activity activity) {
        ANRTrace.e(51556);
        if (activity == null) {
            ANRTrace.a(51556);
            return;
        }
        // At API 11 and below, neither branch applies and nothing changes.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 11 && sdkInt < 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (sdkInt >= 19) {
            // Sticky immersive mode keeps the bars hidden; a swipe shows them only briefly, and
            // they hide again without the app resetting these flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        ANRTrace.a(51556);
    }

}
