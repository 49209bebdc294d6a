/*
 * Adds no state of its own. Each short accessor forwards to the matching ConfigValue conversion
 * and returns exactly what that conversion gives.
 */
package com.renvozo.remote.config;

/**
 * A ConfigValue under the short accessor names the camera configuration reads: a() the text,
 * d() the number, f() the switch.
 */
public class ConfigValueImpl extends ConfigValue {

    public ConfigValueImpl(String value, int source) {
        super(value, source);
    }

    public String a() {
        return asString();
    }

    public Long d() {
        return asLong();
    }

    public Boolean f() {
        return asBoolean();
    }
}
