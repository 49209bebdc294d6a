package com.elrovio.beautyplus.setting.abtest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The A/B tests the app knows. Each test has a reference group (_REF) and one or more test
 * groups; a group's code is what the A/B test service hands out, and the tests of one experiment
 * share a group name, which the test settings page lists them under.
 */
public enum ABTestDataEnum {

    CAMERA2_SWITCH_ON(8001, "Camera2 on", "Camera2"),
    V2_CAMERA_REF(8011, "camera v2 ref", "Camera v2"),
    V2_CAMERA_TEST(8012, "camera v2 test", "Camera v2"),
    V2_HOME_STARTUP_REF(8021, "home startup ref", "Home startup v2"),
    V2_HOME_STARTUP_TEST(8022, "home startup test", "Home startup v2"),
    V2_SUB_STARTUP_REF(8031, "subscribe startup ref", "Subscribe startup v2"),
    V2_SUB_STARTUP_TEST(8032, "subscribe startup test", "Subscribe startup v2"),
    AR_FACE_CONFIG_REF(8041, "ar face config ref", "AR face config"),
    AR_FACE_CONFIG_TEST(8042, "ar face config test", "AR face config"),
    FILTER_GID_REF(8051, "filter gid ref", "Filter by gid"),
    FILTER_GID_TEST_A(8052, "filter gid test A", "Filter by gid"),
    FILTER_GID_TEST_B(8053, "filter gid test B", "Filter by gid"),
    BEAUTY_MAKEUP_GID_REF(8061, "makeup gid ref", "Makeup by gid"),
    BEAUTY_MAKEUP_GID_TEST_A(8062, "makeup gid test A", "Makeup by gid"),
    BEAUTY_MAKEUP_GID_TEST_B(8063, "makeup gid test B", "Makeup by gid"),
    BEAUTY_SUB_SORT_TEST(8071, "beauty items sorted for subscribers", "Beauty sort"),
    SUBSCRIBE_PRICE_REF(8081, "subscribe price ref", "Subscribe price"),
    SUBSCRIBE_PRICE_TEST(8082, "subscribe price test", "Subscribe price"),
    SUBSCRIBE_TIP_REF(8091, "subscribe tip ref", "Subscribe tip"),
    SUBSCRIBE_TIP_TEST(8092, "subscribe tip test", "Subscribe tip");

    private final int code;
    private final String name;
    private final String groupName;
    /** Local tests that show a dialog are built from this class; online tests have none. */
    private final Class<?> cClass;
    private final boolean needSDialog;
    private final boolean onLine;

    /**
     * Every test here is online: no dialog class, no dialog. getcClass is therefore always null
     * and isOnLine always true.
     */
    ABTestDataEnum(int code, String name, String groupName) {
        this.code = code;
        this.name = name;
        this.groupName = groupName;
        this.cClass = null;
        this.needSDialog = false;
        this.onLine = true;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public Class<?> getcClass() {
        return cClass;
    }

    public boolean isNeedSDialog() {
        return needSDialog;
    }

    public boolean isOnLine() {
        return onLine;
    }

    /**
     * @return the test with this code, or null
     */
    public static ABTestDataEnum findAbTextByCode(int code) {
        for (ABTestDataEnum value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    /**
     * The tests of one experiment, in declaration order; empty when none has this group name.
     */
    public static List<ABTestDataEnum> findABTestByGroupName(String groupName) {
        List<ABTestDataEnum> list = new ArrayList<>();
        for (ABTestDataEnum value : values()) {
            if (value.groupName.equals(groupName)) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * All tests grouped by experiment, groups in order of their first test; no group is empty.
     */
    public static List<List<ABTestDataEnum>> divide2Groups() {
        Map<String, List<ABTestDataEnum>> groups = new LinkedHashMap<>();
        for (ABTestDataEnum value : values()) {
            List<ABTestDataEnum> group = groups.get(value.groupName);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(value.groupName, group);
            }
            group.add(value);
        }
        return new ArrayList<>(groups.values());
    }
}
