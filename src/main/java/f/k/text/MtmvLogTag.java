/*
 * Holds a public log tag string set once in the static initializer.
 */
package f.k.text;

import com.res.ANRTrace;

public class MtmvLogTag {
    public static String TAG;

    static {
        ANRTrace.enter(56888);
        TAG = "[MTMVCore]";
        ANRTrace.exit(56888);
    }
}
