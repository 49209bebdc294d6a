package com.renvozo.pushkit;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 读取java format的系统build.prop
 *
 */

public class BuildProp {

    private final Properties props = new Properties();

    private BuildProp() throws IOException {
        // Reads build.prop under the system root on every construction. A missing or unreadable
        // file surfaces as an IOException.
        props.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
    }

    /**
     * Not a singleton: each call builds a new instance and reads the file again.
     */
    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }

    public boolean containsKey(final Object key) {
        return props.containsKey(key);
    }

    public boolean containsValue(final Object value) {
        return props.containsValue(value);
    }

    public Set<Map.Entry<Object, Object>> entries() {
        return props.entrySet();
    }

    public String getProperty(final String key) {
        return props.getProperty(key);
    }

    public String getProperty(final String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }

    public boolean isEmpty() {
        return props.isEmpty();
    }

    public Enumeration<Object> keyEnumeration() {
        return props.keys();
    }

    public Set<Object> keys() {
        return props.keySet();
    }

    public int size() {
        return props.size();
    }

    public Collection<Object> values() {
        return props.values();
    }
}
