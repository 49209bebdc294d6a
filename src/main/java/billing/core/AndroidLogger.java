/*
 * Sends each of the five log levels straight to the matching android.util.Log call, passing tag
 * and message through unchanged; Billing uses it as the default Logger.
 */
package billing.core;

import android.util.Log;

public class AndroidLogger implements Logger {

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }
}
