package app.crash;

import com.res.provider.ResSTRING;

/**
 * The strings CrashReporter reads: the name of the marker frame it appends to crash stack traces,
 * and the default name used when the first is empty.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class StringIds {
        public static final int FINGERPRINT_ELEMENT = ResSTRING.crash_fingerprint_element;
        public static final int FINGERPRINT_ELEMENT_DEFAULT = ResSTRING.crash_fingerprint_element_default;
    }
}
