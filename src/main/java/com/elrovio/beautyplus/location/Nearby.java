/*
 * Serializable model of a nearby-places response: a code, a message and a list of waypoints, each
 * with a name, hint, distance, location and node ids. getValidWaypointNames turns the waypoints
 * into distinct non-empty names, while getTestWaypointNames supplies a fixed list of names
 * instead. Both getters fill and return the same validWaypointNames field, so whichever runs first
 * decides the list both return afterwards.
 */
package com.elrovio.beautyplus.location;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Nearby implements Serializable {

    private String code;
    private String message;
    private List<WaypointsBean> waypoints;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Lazily built cache; once non-null it is returned unchanged, even if setWaypoints is called
     * later.
     */
    private List<String> validWaypointNames;

    public List<String> getTestWaypointNames() {

        if(validWaypointNames != null){
            return validWaypointNames;
        }

        // Hard-coded names, returned without looking at the waypoints field.
        validWaypointNames = new ArrayList<>();
        validWaypointNames.add("软件园二期");
        validWaypointNames.add("正莲寺桥");
        validWaypointNames.add("望海路8号");
        validWaypointNames.add("望海路6号");
        validWaypointNames.add("国道43号");
        validWaypointNames.add("望海路18号");
        validWaypointNames.add("示例科技");
        validWaypointNames.add("佰翔酒店");
        validWaypointNames.add("中国移动咪咕动漫有限公司");
        validWaypointNames.add("厦门市软件园");
        validWaypointNames.add("腾讯众创空间（厦门）");
        validWaypointNames.add("厦门大学出版社");
        validWaypointNames.add("软件园二期篮球场");
        validWaypointNames.add("中国移动公司");
        validWaypointNames.add("厦门吉比特网络技术股份有限公司");
        validWaypointNames.add("四三九九网络股份有限公司");
        validWaypointNames.add("吉联");
        validWaypointNames.add("美亚柏科大厦");
        validWaypointNames.add("吉比特大厦");
        validWaypointNames.add("星巴克（厦门软件园分店）");
        validWaypointNames.add("四季酒家");
        return validWaypointNames;
    }

    public List<String> getValidWaypointNames() {

        if(validWaypointNames != null){
            return validWaypointNames;
        }

        validWaypointNames = new ArrayList<>();
        // With no waypoints an empty list, not null, is cached and returned.
        if(waypoints == null || waypoints.isEmpty()){
            return validWaypointNames;
        }


        for(WaypointsBean waypointsBean : waypoints){
            String name = waypointsBean.getName();
            // Example: names "A", "", "A", "B" give ["A", "B"]; null and empty names are skipped
            // and first-seen order is kept, with contains scanning the list on each waypoint.
            if(!TextUtils.isEmpty(name)){
                if(!validWaypointNames.contains(name)){
                    validWaypointNames.add(name);
                }
            }

        }
        return validWaypointNames;
    }

    public List<WaypointsBean> getWaypoints() {
        return waypoints;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWaypoints(List<WaypointsBean> waypoints) {
        this.waypoints = waypoints;
    }

    /**
     * One waypoint entry; location and nodes hold the lists they are given, with no checks on
     * their sizes.
     */
    public static class WaypointsBean implements Serializable {

        private String hint;
        private String name;
        private double distance;
        private List<Double> location;
        private List<Long> nodes;

        public double getDistance() {
            return distance;
        }

        public String getHint() {
            return hint;
        }

        public List<Double> getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public List<Long> getNodes() {
            return nodes;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodes(List<Long> nodes) {
            this.nodes = nodes;
        }
    }
}
