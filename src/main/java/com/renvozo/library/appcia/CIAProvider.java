/*
 * Uses the ContentProvider lifecycle to start the monitoring library automatically, since Android
 * creates declared providers when the app process starts, before Application.onCreate. onCreate
 * keeps the context in a static field and reads a manifest meta-data flag. Unless the flag is
 * false, it builds a CiaManager configuration with default settings and starts it. Every data
 * operation returns null or 0, so the provider serves no content.
 */
package com.renvozo.library.appcia;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public class CIAProvider extends ContentProvider {

    /**
     * Static so the context stays reachable after this provider instance. It is assigned in
     * onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    // Starts monitoring unless the manifest meta-data "APP_CIA_AUTO_INIT" is false.
    private void initIfEnabled(Context context) {
        ANRTrace.begin(51927);
        String pkgName = context.getPackageName();
        // Defaults to true, so any failure during the lookup below still leads to monitoring being
        // started.
        boolean enabled = true;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            // If the manifest declares no meta-data, this bundle is null. The exception from the
            // next line is then caught, and enabled stays true.
            Bundle bundle = ai.metaData;
            enabled = bundle.getBoolean("APP_CIA_AUTO_INIT", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (enabled) {
            // The builder is started with its defaults: level ERROR, the shared LaunchRecord sink,
            // and enabled false. start replaces any director that is already stored.
            CiaManager.INSTANCE.newBuilder((Application) context).start();
        }
        ANRTrace.end(51927);
    }

    @Override
    public boolean onCreate() {
        ANRTrace.begin(51926);
        appContext = getContext();
        initIfEnabled(appContext);
        ANRTrace.end(51926);
        // Returning true tells the system the provider loaded successfully.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        try {
            ANRTrace.begin(51928);
            // Queries are not served; the resolver receives no cursor.
            return null;
        } finally {
            ANRTrace.end(51928);
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        try {
            ANRTrace.begin(51929);
            return null;
        } finally {
            ANRTrace.end(51929);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        try {
            ANRTrace.begin(51930);
            return null;
        } finally {
            ANRTrace.end(51930);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        try {
            ANRTrace.begin(51931);
            return 0;
        } finally {
            ANRTrace.end(51931);
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        try {
            ANRTrace.begin(51932);
            return 0;
        } finally {
            ANRTrace.end(51932);
        }
    }
}
