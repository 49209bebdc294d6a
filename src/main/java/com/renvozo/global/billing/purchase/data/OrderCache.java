package com.renvozo.global.billing.purchase.data;

import java.io.File;

import app.util2.AppContextHolder;
import app.util2.ObjectFileUtils;

/**
 * Keeps the user's orders (UserOrderInfo) in a file of the app, so they are known before the
 * store and the purchase server answer again.
 */
public final class OrderCache {

    private static final String FILE_NAME = "billing_user_orders";

    private OrderCache() {
    }

    private static String path() {
        // Stored in the app's internal files directory, which is removed with the app's data.
        return new File(AppContextHolder.getAppContext().getFilesDir(), FILE_NAME).getPath();
    }

    /** Null when nothing has been saved or the file cannot be read. */
    public static synchronized UserOrderInfo readUserOrderInfo() {
        // The instanceof check also turns null, or an object of another type, into null.
        Object o = ObjectFileUtils.readObjectFromFile(path());
        return o instanceof UserOrderInfo ? (UserOrderInfo) o : null;
    }

    /**
     * Synchronized with the read, so a read within this process never overlaps a write.
     */
    public static synchronized boolean writeUserOrderInfo(UserOrderInfo info) {
        return ObjectFileUtils.writeObjectToFile(path(), info);
    }
}
