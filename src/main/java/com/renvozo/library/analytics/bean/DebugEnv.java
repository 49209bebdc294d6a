package com.renvozo.library.analytics.bean;

/**
 * The debug settings the debug tool app shares, as JSON: server debug mode on/off and whether the
 * app key's test environment is used.
 */
public class DebugEnv {
    /**
     * Both flags are false until set.
     */
    public boolean debug_mode;
    public boolean app_key_env;
}
