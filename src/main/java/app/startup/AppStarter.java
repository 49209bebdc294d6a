/*
 * On start, creates a CacheWarmer for the stored context and calls its sync method.
 */
package app.startup;

import android.content.Context;

import com.res.ANRTrace;

public class AppStarter implements Startable {

    private Context context;

    public AppStarter(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        ANRTrace.e(62488);
        new CacheWarmer(context).sync();

        ANRTrace.a(62488);
    }
}
