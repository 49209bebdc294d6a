/*
 * Sends log lines from every module through whichever Logger Billing currently holds, always under
 * the single tag "MTGBilling", with the module and message each wrapped in square brackets.
 */
package billing.core;

import app.util2.StringUtils;

/**
 * 把各个模块的日志统一整合到调度入口
 */
public class BillingLog {

    private static final String TAG = "MTGBilling";

    private static final String LEFT_BRACKET = "[";
    private static final String RIGHT_BRACKET = "]";

    /**
     * 输出 debug 日志
     */
    public static void debug(String module, String info) {
        // The logger is read on every call, so a later Billing.setLogger applies to every line
        // logged after it.
        Billing.getLogger().debug(TAG, format(module, info));
    }

    /**
     * 输出 error 日志
     */
    public static void error(String module, String info) {
        Billing.getLogger().error(TAG, format(module, info));
    }

    /**
     * 获取格式化消息
     */
    private static String format(String module, String info) {
        // For example, module "ProductStore" with info "init" gives "[ProductStore][init]".
        return StringUtils.concat(LEFT_BRACKET, module, RIGHT_BRACKET, LEFT_BRACKET, info, RIGHT_BRACKET);
    }


    /**
     * 输出 information 日志
     */
    public static void info(String module, String info) {
        Billing.getLogger().info(TAG, format(module, info));
    }


    /**
     * 输出 warning 日志
     */
    public static void warn(String module, String info) {
        Billing.getLogger().warn(TAG, format(module, info));
    }
}
