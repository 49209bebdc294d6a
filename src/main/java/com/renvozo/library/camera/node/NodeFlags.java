/*
 * Defines single-bit node flags and a test for whether a flag word contains them.
 */
package com.renvozo.library.camera.node;

import com.res.ANRTrace;

/**
 * 节点标记位
 */

public class NodeFlags {

    /**
     * 空标记位
     */
    public static final int FLAG_NONE = 0;

    /**
     * 比较常用的功能标记位
     */
    public static final int FLAG_FIRST = 1;

    /**
     * 比较常用的功能标记位
     */
    public static final int FLAG_SECOND = 1 << 1;

    /**
     * 是否包含指定功能标记位
     */
    public static boolean hasFlag(int flags, int flag) {
        ANRTrace.e(45767);
        // True only when every bit of flag is set in flags: flags 3 with flag 2 gives 3&2 = 2, so
        // true; FLAG_NONE always tests true.
        boolean result = (flags & flag) == flag;
        ANRTrace.a(45767);
        return result;
    }
}
