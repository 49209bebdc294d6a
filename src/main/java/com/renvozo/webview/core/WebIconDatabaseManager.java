/*
 * Wraps the process-wide WebIconDatabase in a lazily created singleton and passes each call
 * straight through to it, delivering icons through a local callback interface.
 */
package com.renvozo.webview.core;

import android.graphics.Bitmap;
import android.webkit.WebIconDatabase;

import com.res.ANRTrace;

public class WebIconDatabaseManager {

    /**
     * Created on the first getInstance call, and read and written only under the class lock.
     */
    private static WebIconDatabaseManager instance;
    private WebIconDatabase database;

    private WebIconDatabaseManager() {
        // The platform database is fetched once and reused by every method.
        database = WebIconDatabase.getInstance();
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static WebIconDatabaseManager getInstance() {
        // Locking on the class makes concurrent first calls share one instance.
        synchronized (WebIconDatabaseManager.class) {
            ANRTrace.enter(60221);
            if (instance == null) {
                instance = new WebIconDatabaseManager();
            }
            ANRTrace.exit(60221);
            return instance;
        }
    }

    public void close() {
        ANRTrace.enter(60223);
        database.close();
        ANRTrace.exit(60223);
    }

    public void open(String path) {
        ANRTrace.enter(60222);
        database.open(path);
        ANRTrace.exit(60222);
    }

    public void releaseIcon(String pageUrl) {
        ANRTrace.enter(60227);
        database.releaseIconForPageUrl(pageUrl);
        ANRTrace.exit(60227);
    }

    public void removeAllIcons() {
        ANRTrace.enter(60224);
        database.removeAllIcons();
        ANRTrace.exit(60224);
    }

    /**
     * The icon arrives later through the listener; a null callback is allowed, and the icon is
     * then dropped.
     */
    public void requestIcon(String pageUrl, final PageIconCallback callback) {
        ANRTrace.enter(60225);
        database.requestIconForPageUrl(pageUrl, new WebIconDatabase.IconListener() {
            @Override
            public void onReceivedIcon(String url, Bitmap icon) {
                ANRTrace.enter(60411);
                if (callback != null) {
                    callback.onReceivedIcon(url, icon);
                }
                ANRTrace.exit(60411);
            }
        });
        ANRTrace.exit(60225);
    }

    public void retainIcon(String pageUrl) {
        ANRTrace.enter(60226);
        database.retainIconForPageUrl(pageUrl);
        ANRTrace.exit(60226);
    }

    /**
     * Receives the page URL and bitmap that the database reports.
     */
    public interface PageIconCallback {
        void onReceivedIcon(String url, Bitmap icon);
    }
}
