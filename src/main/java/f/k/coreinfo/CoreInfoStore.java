package f.k.coreinfo;

import android.content.Context;

import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class CoreInfoStore {
    /**
     * Create a package context with given package name.
     * 
     * @param context
     *            Context of running package.
     * @param pkgName
     *            Name of package to create context object.
     * @return The package context, or null if it cannot be created.
     */
    public static Context createContextFor(Context context, String pkgName) {
        // Any failure, such as an unknown package name, is reported as null rather than thrown.
        ANRTrace.enter(60467);
        Context result;
        try {
            result = context.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            ANRTrace.exit(60467);
            return null;
        }

        ANRTrace.exit(60467);
        return result;
    }

    /**
     * Get the shared core directory.
     * 
     * @param context
     *            Context object for loaded core.
     * @return The "core_share" directory, or null if it does not exist or context is null.
     */
    public static File getShareDir(Context context) {
        ANRTrace.enter(60468);
        if (context == null) {
            ANRTrace.exit(60468);
            return null;
        }

        // The directory is only returned when it already exists; it is not created here.
        File tbsDir = new File(context.getDir("tbs", Context.MODE_PRIVATE), "core_share");
        File r = null;
        if (tbsDir.isDirectory()) {
            r = tbsDir;
        }
        ANRTrace.exit(60468);
        return r;
    }

    /**
     * Get the file holding the core info.
     * 
     * @param context
     *            Context object for loaded core.
     * @return The "core_info" file inside the "share" directory.
     */
    public static File getCoreInfoFile(Context context) {
        ANRTrace.enter(60469);
        // Uses "share", not the "core_share" directory that getShareDir returns.
        File tbsDir = new File(context.getDir("tbs", Context.MODE_PRIVATE), "share");
        File ret = new File(tbsDir, "core_info");
        ANRTrace.exit(60469);
        return ret;
    }

    /**
     * Load stored core info.
     * 
     * @param context
     *            Context object for loaded core.
     * @return any details for core.
     */
    public static Properties loadCoreInfo(Context context) {
        // A missing or unreadable file yields empty or partly filled properties; errors are never
        // reported to the caller.
        ANRTrace.enter(60470);
        File coreInfoFile = getCoreInfoFile(context);
        Properties props = new Properties();
        FileInputStream is = null;
        try {
            if (!coreInfoFile.exists()) {
                ANRTrace.exit(60470);
                return props;
            }
            is = new FileInputStream(coreInfoFile);
            props.load(is);
        } catch (Throwable e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        ANRTrace.exit(60470);
        return props;
    }

    /**
     * Store core info.
     * 
     * @param context
     *            Context object for loaded core.
     * @param info
     *            Properties of loading info
     */
    public static void saveCoreInfo(Context context, Properties info) {
        // Overwrites the whole file; every failure, including a missing parent directory, is
        // ignored silently.
        ANRTrace.enter(60471);
        try {
            File file = getCoreInfoFile(context);
            FileOutputStream out = new FileOutputStream(file);
            try {
                info.store(out, "");
            } finally {
                out.close();
            }
        } catch (Throwable e) {
        }
        ANRTrace.exit(60471);
    }

}
