package com.renvozo.library.camera.config;

/**
 * A key a strategy setting is read under: its type (ratio, simple key, ...) and, when given, the
 * module and function that read it. Keys of one type from different modules or functions differ.
 */
public abstract class StrategyKey {
    private final String type;
    private final String module;
    private final String function;

    protected StrategyKey(String type) {
        this(type, "", "");
    }

    protected StrategyKey(String type, String module, String function) {
        this.type = type;
        // A null module or function becomes empty, so equals, hashCode and the key suffix never
        // see null for them.
        this.module = module == null ? "" : module;
        this.function = function == null ? "" : function;
    }

    public abstract String toKey(String prefix);

    public String getType() {
        return type;
    }

    public String getModule() {
        return module;
    }

    public String getFunction() {
        return function;
    }

    /** The module and the function under the names the size strategies read. */
    public String getPrimaryKey() {
        return module;
    }

    public String getSecondaryKey() {
        return function;
    }

    /** Type, module and function together, e.g. "ratio-camera-preview-". */
    public String getIdentity() {
        return type + "-" + module + "-" + function + "-";
    }

    /** What a config key adds for the module and function: empty when neither is given. */
    protected String getKeySuffix() {
        if (module.isEmpty() && function.isEmpty()) {
            return "";
        }
        // With module "camera" and no function this gives "-camera-". The function part is kept
        // even when it is empty.
        return "-" + module + "-" + function;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so keys of different subclasses are never equal, even
        // with the same fields.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        StrategyKey other = (StrategyKey) obj;
        return type.equals(other.type) && module.equals(other.module) && function.equals(other.function);
    }

    @Override
    public int hashCode() {
        // Hashes the identity string. This agrees with equals, because equal keys have the same
        // type, module and function.
        return getIdentity().hashCode();
    }
}
