/*
 * Answers cross-process call() requests for A/B data: the absdk_getAbInfo action returns the A/B
 * info string from ABTestingManager, and absdk_enterResult reads test codes, a default code and a
 * dry-run flag from the extras and returns the code ABTestingManager reports as entered. The
 * query, insert, update, delete and getType methods return only null or 0, so call() is the one
 * path that carries data. The action and key strings match those in AbSdkCallHandler, which serves
 * the same two actions through TeemoContext.
 */
package com.renvozo.library.abtest.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.abtest.log.Logger;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AbSdkContentProvider extends ContentProvider {
    /**
     * The tag is the simple class name, used by the debug log in call().
     */
    private final String logTag = AbSdkContentProvider.class.getSimpleName();

    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static final String EVENT_DB_PROVIDER_SUFFIX = ".analytics.EventDbProvider";

    public static final String ACTION_GET_AB_INFO = "absdk_getAbInfo";
    public static final String KEY_RESULT_ABINFO = "RESULT_KEY_ABINFO";

    public static final String ACTION_ENTER_RESULT = "absdk_enterResult";
    public static final String KEY_ALL_CODES_IN_ONE_TEST = "EXTRA_KEY_ALL_CODES_IN_ONE_TEST";
    public static final String KEY_DEFAULT_CODE          = "EXTRA_KEY_DEFAULT_CODE";
    public static final String KEY_DRY_RUN               = "EXTRA_KEY_DRY_RUN";
    public static final String KEY_RESULT_ENTERED_CODE   = "RESULT_KEY_ENTERED_CODE";

    /**
     * Returning true tells the platform the provider loaded successfully.
     */
    @Override
    public boolean onCreate() {
        ANRTrace.e(50431);
        String eventDbAuthority = getContext().getPackageName() + EVENT_DB_PROVIDER_SUFFIX;

        ANRTrace.a(50431);
        return true;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        ANRTrace.e(50432);
        ANRTrace.a(50432);
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        ANRTrace.e(50433);
        ANRTrace.a(50433);
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        ANRTrace.e(50434);
        ANRTrace.a(50434);
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        ANRTrace.e(50435);
        ANRTrace.a(50435);
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        ANRTrace.e(50436);
        ANRTrace.a(50436);
        return 0;
    }

    /**
     * Unknown actions fall through to a null result, as does absdk_enterResult with no extras, so
     * callers must treat null as no answer.
     */
    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        ANRTrace.e(50437);
        // Every call is logged with its method name, including calls that match neither action.
        Logger.debug(logTag, "call method: " + method);
        if (ACTION_GET_AB_INFO.equals(method)) {
            Bundle result = new Bundle();
            result.putString(KEY_RESULT_ABINFO, ABTestingManager.getAbInfo(getContext()));
            ANRTrace.a(50437);
            return result;
        } else if (ACTION_ENTER_RESULT.equals(method)) {
            if (extras == null) {
                ANRTrace.a(50437);
                return null;
            }
            // Missing keys read as defaults: the code array is null, the default code 0 and dry
            // run false, and these values reach getEnteredCode unchanged.
            int[] allCodeInOneTest = extras.getIntArray(KEY_ALL_CODES_IN_ONE_TEST);
            int defaultCode = extras.getInt(KEY_DEFAULT_CODE);
            boolean dryRun = extras.getBoolean(KEY_DRY_RUN);
            Bundle result = new Bundle();
            result.putInt(KEY_RESULT_ENTERED_CODE,
                    ABTestingManager.getEnteredCode(getContext(), allCodeInOneTest, defaultCode, dryRun));
            ANRTrace.a(50437);
            return result;
        }
        ANRTrace.a(50437);
        return null;
    }
}
