/*
 * Gson model for an AR filter config. The top-level "PlistDataArray" JSON array maps to a list of
 * items, each carrying one "ConfigPath" string. Both getters return the stored references, which
 * stay null when the matching key is absent.
 */
package com.elrovio.beautyplus.util;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * AR滤镜的json配置
 */
public class ArJsonConfigUtil implements Serializable {
    /***
     * json的配置文件路径
     */
    @SerializedName(value = "PlistDataArray")
    private ArrayList<ConfigPathItem> plistArrayParams;

    /**
     * Returns the list itself, so changes made by the caller alter this object.
     */
    public ArrayList<ConfigPathItem> getPlistArray() {
        ANRTrace.e(25614);
        ArrayList<ConfigPathItem> currentActivity = plistArrayParams;
        ANRTrace.a(25614);
        return currentActivity;
    }

    public void setPlistArray(ArrayList<ConfigPathItem> plistArrayParams) {
        ANRTrace.e(25615);
        this.plistArrayParams = plistArrayParams;
        ANRTrace.a(25615);
    }

    public static class ConfigPathItem {
        /**
         * 配置 path
         */
        @SerializedName(value = "ConfigPath")
        private String configPath;

        public String getConfigPath() {
            ANRTrace.e(6208);
            String currentActivity = configPath;
            ANRTrace.a(6208);
            return currentActivity;
        }

        public void setConfigPath(String configPath) {
            ANRTrace.e(6209);
            this.configPath = configPath;
            ANRTrace.a(6209);
        }
    }
}
