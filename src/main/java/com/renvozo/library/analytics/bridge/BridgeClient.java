/*
 * Implements RemoteBridge by querying a content provider at URIs from BridgeUris, one integer code
 * per value. Each getter runs a query for its code, reads column 0 of the first row and closes the
 * cursor in finally. An empty or null cursor, or any exception (which is logged), gives null, 0 or
 * false. The two switch-changing methods only log an error and change nothing.
 */
package com.renvozo.library.analytics.bridge;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.app.util.StreamUtil;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.core.remote.RemoteBridge;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BridgeClient implements RemoteBridge {

    private static final String TAG = "SubFClient";

    /**
     * Each code becomes the last path segment of the queried URI and selects which single value
     * the query returns.
     */
    private static final int CODE_SWITCHER = 401;
    private static final int CODE_STRING_VALUE = 402;
    private static final int CODE_INT_VALUE = 403;
    private static final int CODE_OAID = 404;

    private final Context context;

    public BridgeClient(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        ANRTrace.e(52230);
        Cursor cursor = null;
        try {
            // The device id is read through the string-value code, not a code of its own.
            cursor = context.getContentResolver().query(BridgeUris.buildUri(context, CODE_STRING_VALUE), null, null, null, null);
            // A null cursor (query returns null when no provider answers the URI) or an empty one
            // skips moveToFirst and yields null instead of throwing.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            AnalyticsLog.error(TAG, e.toString());
        } finally {
            // Runs on every path, including the returns inside try, so the cursor is always closed
            // after its value is read.
            StreamUtil.closeQuietly(cursor);
            ANRTrace.a(52230);
        }
        return null;
    }

    @Override
    public int getStatus() {
        ANRTrace.e(52232);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(BridgeUris.buildUri(context, CODE_INT_VALUE), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Both an empty result and a caught exception also give 0, so a caller cannot tell
                // a stored 0 from a failure.
                return cursor.getInt(0);
            }
            return 0;
        } catch (Exception e) {
            AnalyticsLog.error(TAG, e.toString());
        } finally {
            StreamUtil.closeQuietly(cursor);
            ANRTrace.a(52232);
        }
        return 0;
    }

    @Override
    public String getOaid() {
        ANRTrace.e(52231);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(BridgeUris.buildUri(context, CODE_OAID), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            AnalyticsLog.error(TAG, e.toString());
        } finally {
            StreamUtil.closeQuietly(cursor);
            ANRTrace.a(52231);
        }
        return null;
    }

    @Override
    public void turnOff(boolean async, Switcher... switchers) {
        ANRTrace.e(52229);
        // Switches cannot be changed through this bridge: both arguments are ignored and nothing
        // is thrown.
        AnalyticsLog.error(TAG, "s-off not supported !");
        ANRTrace.a(52229);
    }

    @Override
    public void turnOn(boolean async, Switcher... switchers) {
        ANRTrace.e(52228);
        AnalyticsLog.error(TAG, "s-on not supported !");
        ANRTrace.a(52228);
    }

    @Override
    public boolean isSwitcherOn(Switcher switcher) {
        ANRTrace.e(52227);
        Cursor cursor = null;
        try {
            // The switcher's name goes in the projection argument, not in a selection; a null
            // switcher throws here, is caught and gives false.
            cursor = context.getContentResolver().query(BridgeUris.buildUri(context, CODE_SWITCHER), new String[]{switcher.getName()}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Any non-zero int in column 0 counts as on, so 1 and -1 both give true.
                return cursor.getInt(0) != 0;
            }
            return false;
        } catch (Exception e) {
            AnalyticsLog.error(TAG, e.toString());
            return false;
        } finally {
            StreamUtil.closeQuietly(cursor);
            ANRTrace.a(52227);
        }
    }
}
