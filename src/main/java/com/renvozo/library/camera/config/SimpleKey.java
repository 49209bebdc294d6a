/*
 * A strategy key scoped only by module and function, with no size; its key is the prefix plus the
 * key suffix.
 */
package com.renvozo.library.camera.config;

public class SimpleKey extends StrategyKey {

    private static final String TYPE_NAME = "simpleKey";
    public static final SimpleKey DEFAULT = new SimpleKey();

    public SimpleKey() {
        super(TYPE_NAME);
    }

    public SimpleKey(String module, String function) {
        super(TYPE_NAME, module, function);
    }

    @Override
    public String toKey(String prefix) {
        return prefix + getKeySuffix();
    }
}
