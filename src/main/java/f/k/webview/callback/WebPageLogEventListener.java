package f.k.webview.callback;

import android.app.Activity;

import java.util.HashMap;

/**
 * Takes the statistics events a page sends (MTCommandCountScript), with the page's event type.
 */
public interface WebPageLogEventListener {
    /**
     * The only method, so a lambda can implement it.
     */
    void onLogEvent(Activity activity, String eventId, HashMap<String, String> attributes, String type);
}
