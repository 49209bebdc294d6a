package com.renvozo.mtlab.MTAiInterface.common;

/**
 * The CPU and GPU the AI engine found, made and filled by the native engine
 * (MeituAiEngine.getCpuAndGpuInfo).
 */
public class DeviceInfo {
    /**
     * Both are null until the engine fills them.
     */
    public String cpuInfo;
    public String gpuInfo;
}
