/*
 * Holds one value, the camera API number, which setCameraApi stores with no range check.
 */
package com.renvozo.library.engine.core.statistics.data;

public class StatisticsData {
    private int cameraApi;

    public void setCameraApi(int value) {
        this.cameraApi = value;
    }
}
