package com.renvozo.mtlab.MTAiInterface.common;

public class DeviceInfo {
    public static int ANRTrace;

    public String getOAID() {
        return null;
    }

    public String getAAID() {
        return null;
    }

    public String getVAID() {
        return null;
    }

    public int getStatusCode() {
        return 0;
    }
}
