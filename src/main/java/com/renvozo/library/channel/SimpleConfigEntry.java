/*
 * Immutable-in-practice holder for one configuration entry: a resource type, a key, an untyped
 * value and an enabled flag reported as validity. Equality and hashing cover all four fields, so
 * two entries match only when every one of them is equal.
 */
package com.renvozo.library.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

class SimpleConfigEntry implements ChannelResources.ResourceEntry {
    private String type;
    private String key;
    private Object value;
    /**
     * Returned by isValid and also part of equality, so otherwise equal entries differing only
     * here are unequal.
     */
    private boolean enabled;

    SimpleConfigEntry(@NonNull final String type,
                      @NonNull final String key,
                      @Nullable final Object value,
                      final boolean enabled) {
        this.type = type;
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public String getKey() {
        ANRTrace.e(53453);
        final String result = key;
        ANRTrace.a(53453);
        return result;
    }

    @Override
    public String getType() {
        ANRTrace.e(53452);
        final String result = type;
        ANRTrace.a(53452);
        return result;
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a mismatch fails at the caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getValue() {
        ANRTrace.e(53454);
        final Object result = value;
        ANRTrace.a(53454);
        return (T) result;
    }

    @Override
    public boolean isValid() {
        ANRTrace.e(53455);
        final boolean result = enabled;
        ANRTrace.a(53455);
        return result;
    }

    /**
     * Exact class match is required, so subclasses never equal a SimpleConfigEntry. Type and key
     * are dereferenced directly, so they must be non-null as the constructor demands.
     */
    @Override
    public boolean equals(Object o) {
        ANRTrace.e(53456);
        if (this == o) {
            ANRTrace.a(53456);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            ANRTrace.a(53456);
            return false;
        }

        SimpleConfigEntry that = (SimpleConfigEntry) o;

        if (enabled != that.enabled) {
            ANRTrace.a(53456);
            return false;
        }
        if (!type.equals(that.type)) {
            ANRTrace.a(53456);
            return false;
        }
        if (!key.equals(that.key)) {
            ANRTrace.a(53456);
            return false;
        }
        //noinspection RedundantIfStatement
        if (value != null ? !value.equals(that.value) : that.value != null) {
            ANRTrace.a(53456);
            return false;
        }

        ANRTrace.a(53456);
        return true;
    }

    /**
     * Folds type, key, value and enabled in the same fields equals compares, multiplying by 31 at
     * each step; a null value counts as 0 and enabled counts as 1 or 0, so equal entries hash
     * equally.
     */
    @Override
    public int hashCode() {
        ANRTrace.e(53457);
        int result = type.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        ANRTrace.a(53457);
        return result;
    }
}
