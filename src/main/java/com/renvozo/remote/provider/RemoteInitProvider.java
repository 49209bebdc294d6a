/*
 * A ContentProvider that the platform creates at app startup, used only as an initialization hook.
 * attachInfo first checks that the manifest authority is the package name plus
 * ".remoteinitprovider", then onCreate calls ServiceRegistry.initialize with the provider's
 * context and logs whether it returned null. All the data operations do nothing and return fixed
 * values.
 */
package com.renvozo.remote.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.res.ANRTrace;

import app.remote.ServiceRegistry;

/**
 * 用于初始化RemoteApp的ContentProvider
 *
 * @see RestrictTo
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RemoteInitProvider extends ContentProvider {

    /**
     * 日志的TAG
     */
    private static final String TAG = "InitProvider";

    /**
     * 应用包名+ ".remoteinitprovider"
     */
    @VisibleForTesting
    static final String AUTHORITY_FORMAT = "%s.remoteinitprovider";

    /**
     * 校验清单中provider的authority是否为 应用包名 + ".remoteinitprovider"
     *
     * @param ctx 应用上下文
     * @param info 当前provider的信息
     */
    private static void verifyAuthority(Context ctx, @NonNull ProviderInfo info) {
        ANRTrace.e(53036);
        // The match must be exact. For package p, the authority has to be the string p +
        // ".remoteinitprovider".
        if (!String.format(AUTHORITY_FORMAT, ctx.getPackageName())
                .equals(info.authority)) {
            IllegalStateException stateExcept = new IllegalStateException(
                    "Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle."
            );

            ANRTrace.a(53036);
            throw stateExcept;
        }
        ANRTrace.a(53036);
    }

    @Override
    public void attachInfo(@NonNull Context ctx, @NonNull ProviderInfo info) {
        ANRTrace.e(53034);
        // The check runs before super.attachInfo, so a wrong authority throws out of attachInfo
        // before the provider is attached.
        verifyAuthority(ctx, info);
        super.attachInfo(ctx, info);
        ANRTrace.a(53034);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        ANRTrace.e(53038);
        ANRTrace.a(53038);
        return 0;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        ANRTrace.e(53037);
        ANRTrace.a(53037);
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        ANRTrace.e(53039);
        // insert returns Uri.EMPTY rather than null, while query and getType return null and
        // delete and update report 0 rows.
        Uri emptyUri = Uri.EMPTY;
        ANRTrace.a(53039);
        return emptyUri;
    }

    /**
     * 初始化RemoteApp并记录结果
     * @return 始终为false
     */
    @Override
    public boolean onCreate() {
        ANRTrace.e(53035);
        // A null result counts as failure. It is only logged and never thrown, and the return
        // value below is the same either way.
        if (ServiceRegistry.initialize(getContext()) == null) {
            Log.i(TAG, "RemoteApp initialization unsuccessful");
        } else {
            Log.i(TAG, "RemoteApp initialization successful");
        }
        ANRTrace.a(53035);
        return false;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        ANRTrace.e(53040);
        ANRTrace.a(53040);
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        ANRTrace.e(53041);
        ANRTrace.a(53041);
        return 0;
    }
}
