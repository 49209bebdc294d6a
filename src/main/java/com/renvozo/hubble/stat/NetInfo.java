/*
 * Plain holder for network state: whether it is connected, the connection type and the carrier,
 * with toString for logging.
 */
package com.renvozo.hubble.stat;

public class NetInfo {
    // network is connected
    public boolean connected; // 网络是否可用

    public String type; // 联网类型

    public String carrier; // 运营商

    @Override
    public String toString() {
        return "NetInfo{" +
                "isConnected=" + connected +
                ", type='" + type + '\'' +
                ", carrier='" + carrier + '\'' +
                '}';
    }
}
