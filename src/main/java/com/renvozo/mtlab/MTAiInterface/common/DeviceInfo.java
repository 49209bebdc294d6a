package com.renvozo.mtlab.MTAiInterface.common;

public class DeviceInfo {
    public static int ANRTrace;
}
