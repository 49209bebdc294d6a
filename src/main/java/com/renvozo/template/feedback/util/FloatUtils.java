/*
 * Unboxes a Float and returns def when it is null; FeedbackChatManager uses this to turn a missing
 * chat id into 0.
 */
package com.renvozo.template.feedback.util;

import com.res.ANRTrace;

public class FloatUtils {
    public static float floatOrDefault(Float ref, float def) {
        ANRTrace.enter(7267);
        if (ref == null) {
            ANRTrace.exit(7267);
            return def;
        }
        float value = ref.floatValue();
        ANRTrace.exit(7267);
        return value;
    }
}
