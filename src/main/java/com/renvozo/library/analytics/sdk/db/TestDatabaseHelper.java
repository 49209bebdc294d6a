/*
 * Provides a second, separate singleton helper that uses the same schema and migrations but the
 * file "teemoTest.db". When TeemoContext.isTestDbEnabled() is true at construction,
 * CustomPathDatabaseContext places the file in the external Teemo directory. Building it
 * overwrites the shared logTag with this class's tag.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.Context;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

public class TestDatabaseHelper extends EventDatabaseHelper {
    protected static final String TEST_DATABASE_NAME = "teemoTest.db";
    private static TestDatabaseHelper testInstance;

    protected TestDatabaseHelper(Context context, String name) {
        // The context is chosen in a static method because it must be computed before the super
        // constructor runs.
        super(getDatabaseContext(context), name);
    }

    /**
     * Being static, this hides the base getInstance rather than overriding it, so the database you
     * get depends on the class named in the call.
     */
    static EventDatabaseHelper getInstance(Context context) {
        synchronized (TestDatabaseHelper.class) {
            ANRTrace.e(54548);
            if (testInstance == null) {
                testInstance = new TestDatabaseHelper(context, TEST_DATABASE_NAME);
            }

            ANRTrace.a(54548);
            return testInstance;
        }
    }

    private static Context getDatabaseContext(Context context) {
        ANRTrace.e(54549);
        if (context == null) {
            ANRTrace.a(54549);
            return null;
        }
        if (TeemoContext.isTestDbEnabled()) {
            // logTag still holds the tag of a previously built helper, or null, because the super
            // constructor has not run yet.
            AnalyticsLog.debug(logTag, "new CustomPathDataBaseContext");
            CustomPathDatabaseContext databaseContext = new CustomPathDatabaseContext(context);
            ANRTrace.a(54549);
            return databaseContext;
        } else {
            ANRTrace.a(54549);
            return context;
        }
    }

    @Override
    protected String getTag() {
        ANRTrace.e(54547);
        ANRTrace.a(54547);
        return "EventDatabaseTestHelper";
    }
}
