package com.renvozo.remote.config;

import java.nio.charset.Charset;

/**
 * One remote config value: the text the server (or the defaults) gave, read as the type asked
 * for, and where it came from.
 */
public class ConfigValue {

    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_REMOTE = 2;

    protected final String value;
    protected final int source;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    /**
     * Null gives 0; any other text that is not a whole number, after trimming, throws
     * NumberFormatException.
     */
    public long asLong() {
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    /**
     * Null gives 0; text Double.parseDouble rejects throws NumberFormatException.
     */
    public double asDouble() {
        return value == null ? 0d : Double.parseDouble(value.trim());
    }

    /** "1", "true", "yes", "on" read as true; "0", "false", "no", "off", "" as false. */
    public boolean asBoolean() {
        // The match ignores case and surrounding space, so " TRUE " reads as true.
        String v = asString().trim().toLowerCase();
        if (v.equals("1") || v.equals("true") || v.equals("yes") || v.equals("on")) {
            return true;
        }
        if (v.isEmpty() || v.equals("0") || v.equals("false") || v.equals("no") || v.equals("off")) {
            return false;
        }
        // Any other text, such as "2" or "maybe", fails here.
        throw new IllegalArgumentException("[Value: " + value + "] cannot be read as a boolean");
    }

    public byte[] asByteArray() {
        return asString().getBytes(Charset.forName("UTF-8"));
    }

    public int getSource() {
        return source;
    }

    @Override
    public String toString() {
        return asString();
    }
}
