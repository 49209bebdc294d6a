/*
 * Describes one filter rule as type, subtype, name, timestamp, flag bits and a list of key/value
 * entries; isRequired reads only the lowest flag bit.
 */
package com.renvozo.library.analytics.intent;

import com.renvozo.library.analytics.app.util.StringUtil;
import com.res.ANRTrace;

public class IntentFilterRule {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_EXCLUSIVE = 1;
    private static final String PREFIX = "$";
    private static final char SEPARATOR = (char) 0x07;
    public final int type;
    public final int subtype;
    public final String name;
    public final RuleEntry[] rules;
    public final long timestamp;
    public final int flags;

    public IntentFilterRule(int type,
                            int subtype,
                            String name,
                            long timestamp,
                            int flags,
                            RuleEntry... rules) {
        this.type = type;
        this.subtype = subtype;
        this.name = name;
        this.rules = rules;
        this.timestamp = timestamp;
        this.flags = flags;
    }


    public boolean isRequired() {
        ANRTrace.e(54844);
        // Only bit 0 is tested, so flags 3 gives true and flags 2 gives false.
        boolean required = (flags & 0x01) == 0x01;
        ANRTrace.a(54844);
        return required;
    }

    public static class RuleEntry {
        public final String key;
        public final String value;

        /**
         * With exactly two String arguments Java picks this constructor over the varargs one, so
         * the key gets no prefix.
         */
        public RuleEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Prefixes the key with "$" and hands all values plus SEPARATOR to StringUtil.join, so key
         * "a" with values x and y stores key "$a".
         */
        public RuleEntry(String key, String... value) {
            this.key = PREFIX + key;
            this.value = StringUtil.join(value, SEPARATOR);
        }
    }

}
