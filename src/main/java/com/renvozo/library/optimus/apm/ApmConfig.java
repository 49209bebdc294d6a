package com.renvozo.library.optimus.apm;

/**
 * The app's APM credentials: app key, password and RSA public key, and the APM protocol version.
 */
public class ApmConfig {
    /**
     * Kept as given, with no checks. ApmEngine reads them through the getters and answers empty
     * strings when it has no config.
     */
    private final String appKey;
    private final String password;
    private final String rsaKey;
    /**
     * Protocol version 1 unless setApmVersion changes it.
     */
    private int apmVersion = 1;

    public ApmConfig(String appKey, String password, String rsaKey) {
        this.appKey = appKey;
        this.password = password;
        this.rsaKey = rsaKey;
    }

    public void setApmVersion(int apmVersion) {
        this.apmVersion = apmVersion;
    }

    public int getApmVersion() {
        return apmVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPassword() {
        return password;
    }

    public String getRsaKey() {
        return rsaKey;
    }
}
