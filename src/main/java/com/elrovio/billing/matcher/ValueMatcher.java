/*
 * Base for matchers that hold one value and test strings against it.
 */
package com.elrovio.billing.matcher;

public abstract class ValueMatcher<T> {

    protected T value;

    public ValueMatcher(T value) {
        this.value = value;
    }

    public abstract boolean matches(String s);

}
