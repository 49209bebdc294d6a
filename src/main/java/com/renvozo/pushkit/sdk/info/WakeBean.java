/*
 * Describes one wake-up target: method selects SERVICE or ACTIVITY, alongside class, action,
 * package, interval and minimum version. clearExceptionTask filters a list of these by method.
 */
package com.renvozo.pushkit.sdk.info;

import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;

public class WakeBean {

    public static final int SERVICE = 1;
    public static final int ACTIVITY = 2;
    public int method;
    public String clazz;
    public String action;
    public String pkg;
    public long interval;
    public int min_version;

    /**
     * 清除 唤活类型中有异常的部分
     *
     * @return 清除异常之后的List
     */
    public static List<WakeBean> clearExceptionTask(List<WakeBean> list, int errorTaskType) {
        // Always returns a new list, empty for null or empty input, and leaves the input
        // untouched; elements must be non-null. Methods [1, 2, 1] with errorTaskType 1 give [2].
        ANRTrace.e(47635);
        List<WakeBean> result = new LinkedList<WakeBean>();
        if (list == null || list.size() == 0) {
            ANRTrace.a(47635);
            return result;
        }
        for (WakeBean tmp : list) {
            if (tmp.method != errorTaskType) {
                result.add(tmp);
            }
        }
        ANRTrace.a(47635);
        return result;
    }

}
