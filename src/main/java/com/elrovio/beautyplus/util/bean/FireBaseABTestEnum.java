package com.elrovio.beautyplus.util.bean;

/**
 * A Firebase A/B test group: the test's code, the group's code within it, and the key under which
 * the assigned flow is cached (see AbTestCache, which matches release codes "code_group" and the
 * cached flow's group against these).
 */
public enum FireBaseABTestEnum {
    ;

    private final int code;
    private final int groupCode;
    private final String flowKey;

    FireBaseABTestEnum(int code, int groupCode, String flowKey) {
        this.code = code;
        this.groupCode = groupCode;
        this.flowKey = flowKey;
    }

    public int getCode() {
        return code;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public String getFlowKey() {
        return flowKey;
    }
}
